/*
 * Inflates or wraps the activity_license_details layout and holds typed references to its license
 * text fields, containers, logo and QR images, an optional text view and a custom tab layout.
 * Inflation always ends in bind. bind fetches the required views in a fixed order and throws
 * naming the first absent id; only textView may come back null. The root is kept as a plain View
 * and never cast, so any root view type is accepted.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ActivityLicenseDetailsBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns View and bind passes the root through without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView licenseDetailsLogo;

  @NonNull
  public final TextView licenseDetailsNumber;

  @NonNull
  public final LinearLayout licenseDetailsNumberLayout;

  @NonNull
  public final TextView licenseDetailsOwner;

  @NonNull
  public final LinearLayout licenseDetailsOwnerLayout;

  @NonNull
  public final TextView licenseDetalistAddress;

  @NonNull
  public final TextView licenseDetalistCard;

  @NonNull
  public final TextView licenseDetalistEnd;

  @NonNull
  public final LinearLayout licenseDetalistInfo;

  @NonNull
  public final TextView licenseDetalistName;

  @NonNull
  public final TextView licenseDetalistPrice;

  @NonNull
  public final TextView licenseDetalistPurchaseDate;

  @NonNull
  public final ImageView licenseDetalistQr;

  @NonNull
  public final LinearLayout licenseDetalistQrButton;

  @NonNull
  public final TextView licenseDetalistRegulations;

  @NonNull
  public final TextView licenseDetalistRodo;

  @NonNull
  public final TextView licenseDetalistStart;

  @NonNull
  public final LinearLayout licenseDetalistTable;

  @NonNull
  public final TextView licenseDetalistUsername;

  /**
   * The only nullable field. Callers must check it before use, because bind stores whatever
   * findViewById returns for R.id.textView.
   */
  @Nullable
  public final TextView textView;

  /**
   * Looked up last in bind, after the optional textView; its absence still throws, with tab_layout
   * as the id.
   */
  @NonNull
  public final pl.nortalor.app.view.layout.TabLayout tabLayout;

  /**
   * Private, so bind is the only way to get an instance and its required-view checks cannot be
   * skipped.
   */
  private ActivityLicenseDetailsBinding(@NonNull View rootView,
      @NonNull ImageView licenseDetailsLogo, @NonNull TextView licenseDetailsNumber,
      @NonNull LinearLayout licenseDetailsNumberLayout, @NonNull TextView licenseDetailsOwner,
      @NonNull LinearLayout licenseDetailsOwnerLayout, @NonNull TextView licenseDetalistAddress,
      @NonNull TextView licenseDetalistCard, @NonNull TextView licenseDetalistEnd,
      @NonNull LinearLayout licenseDetalistInfo, @NonNull TextView licenseDetalistName,
      @NonNull TextView licenseDetalistPrice, @NonNull TextView licenseDetalistPurchaseDate,
      @NonNull ImageView licenseDetalistQr, @NonNull LinearLayout licenseDetalistQrButton,
      @NonNull TextView licenseDetalistRegulations, @NonNull TextView licenseDetalistRodo,
      @NonNull TextView licenseDetalistStart, @NonNull LinearLayout licenseDetalistTable,
      @NonNull TextView licenseDetalistUsername, @Nullable TextView textView,
      @NonNull pl.nortalor.app.view.layout.TabLayout tabLayout) {
    // Plain assignments with no checks; the @NonNull annotations hold only because bind has
    // already rejected missing views.
    this.rootView = rootView;
    this.licenseDetailsLogo = licenseDetailsLogo;
    this.licenseDetailsNumber = licenseDetailsNumber;
    this.licenseDetailsNumberLayout = licenseDetailsNumberLayout;
    this.licenseDetailsOwner = licenseDetailsOwner;
    this.licenseDetailsOwnerLayout = licenseDetailsOwnerLayout;
    this.licenseDetalistAddress = licenseDetalistAddress;
    this.licenseDetalistCard = licenseDetalistCard;
    this.licenseDetalistEnd = licenseDetalistEnd;
    this.licenseDetalistInfo = licenseDetalistInfo;
    this.licenseDetalistName = licenseDetalistName;
    this.licenseDetalistPrice = licenseDetalistPrice;
    this.licenseDetalistPurchaseDate = licenseDetalistPurchaseDate;
    this.licenseDetalistQr = licenseDetalistQr;
    this.licenseDetalistQrButton = licenseDetalistQrButton;
    this.licenseDetalistRegulations = licenseDetalistRegulations;
    this.licenseDetalistRodo = licenseDetalistRodo;
    this.licenseDetalistStart = licenseDetalistStart;
    this.licenseDetalistTable = licenseDetalistTable;
    this.licenseDetalistUsername = licenseDetalistUsername;
    this.textView = textView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps LayoutInflater from attaching while parent still shapes the layout
    // params. addView below attaches when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_license_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view type. The lookups search its descendants in the order below and stop at
   * the first missing one.
   */
  @NonNull
  public static ActivityLicenseDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.license_details_logo;
      // findViewById casts to the declared type, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      ImageView licenseDetailsLogo = rootView.findViewById(id);
      if (licenseDetailsLogo == null) {
        break missingId;
      }

      id = R.id.license_details_number;
      TextView licenseDetailsNumber = rootView.findViewById(id);
      if (licenseDetailsNumber == null) {
        break missingId;
      }

      id = R.id.license_details_number_layout;
      // Containers and the text views inside them are looked up separately; finding a layout does
      // not imply that its children exist.
      LinearLayout licenseDetailsNumberLayout = rootView.findViewById(id);
      if (licenseDetailsNumberLayout == null) {
        break missingId;
      }

      id = R.id.license_details_owner;
      TextView licenseDetailsOwner = rootView.findViewById(id);
      if (licenseDetailsOwner == null) {
        break missingId;
      }

      id = R.id.license_details_owner_layout;
      LinearLayout licenseDetailsOwnerLayout = rootView.findViewById(id);
      if (licenseDetailsOwnerLayout == null) {
        break missingId;
      }

      id = R.id.license_detalist_address;
      TextView licenseDetalistAddress = rootView.findViewById(id);
      if (licenseDetalistAddress == null) {
        break missingId;
      }

      id = R.id.license_detalist_card;
      TextView licenseDetalistCard = rootView.findViewById(id);
      if (licenseDetalistCard == null) {
        break missingId;
      }

      id = R.id.license_detalist_end;
      TextView licenseDetalistEnd = rootView.findViewById(id);
      if (licenseDetalistEnd == null) {
        break missingId;
      }

      id = R.id.license_detalist_info;
      LinearLayout licenseDetalistInfo = rootView.findViewById(id);
      if (licenseDetalistInfo == null) {
        break missingId;
      }

      id = R.id.license_detalist_name;
      TextView licenseDetalistName = rootView.findViewById(id);
      if (licenseDetalistName == null) {
        break missingId;
      }

      id = R.id.license_detalist_price;
      TextView licenseDetalistPrice = rootView.findViewById(id);
      if (licenseDetalistPrice == null) {
        break missingId;
      }

      id = R.id.license_detalist_purchaseDate;
      TextView licenseDetalistPurchaseDate = rootView.findViewById(id);
      if (licenseDetalistPurchaseDate == null) {
        break missingId;
      }

      id = R.id.license_detalist_qr;
      ImageView licenseDetalistQr = rootView.findViewById(id);
      if (licenseDetalistQr == null) {
        break missingId;
      }

      id = R.id.license_detalist_qrButton;
      LinearLayout licenseDetalistQrButton = rootView.findViewById(id);
      if (licenseDetalistQrButton == null) {
        break missingId;
      }

      // The regulations and rodo views are required here, so a layout without them fails in bind;
      // the activity_license_detalist binding does not look them up.
      id = R.id.license_detalist_regulations;
      TextView licenseDetalistRegulations = rootView.findViewById(id);
      if (licenseDetalistRegulations == null) {
        break missingId;
      }

      id = R.id.license_detalist_rodo;
      TextView licenseDetalistRodo = rootView.findViewById(id);
      if (licenseDetalistRodo == null) {
        break missingId;
      }

      id = R.id.license_detalist_start;
      TextView licenseDetalistStart = rootView.findViewById(id);
      if (licenseDetalistStart == null) {
        break missingId;
      }

      id = R.id.license_detalist_table;
      LinearLayout licenseDetalistTable = rootView.findViewById(id);
      if (licenseDetalistTable == null) {
        break missingId;
      }

      id = R.id.license_detalist_username;
      TextView licenseDetalistUsername = rootView.findViewById(id);
      if (licenseDetalistUsername == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      TextView textView = rootView.findViewById(R.id.textView);

      // id is not set for the optional textView lookup above, so its absence leaves no trace and
      // the next failure reported is tab_layout's.
      id = R.id.tab_layout;
      pl.nortalor.app.view.layout.TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all twenty required child lookups have succeeded; textView may still be
      // null.
      return new ActivityLicenseDetailsBinding(rootView, licenseDetailsLogo, licenseDetailsNumber,
          licenseDetailsNumberLayout, licenseDetailsOwner, licenseDetailsOwnerLayout,
          licenseDetalistAddress, licenseDetalistCard, licenseDetalistEnd, licenseDetalistInfo,
          licenseDetalistName, licenseDetalistPrice, licenseDetalistPurchaseDate, licenseDetalistQr,
          licenseDetalistQrButton, licenseDetalistRegulations, licenseDetalistRodo,
          licenseDetalistStart, licenseDetalistTable, licenseDetalistUsername, textView, tabLayout);
    }
    // Example: a layout that lacks license_detalist_rodo but has every earlier view yields a
    // message ending in package:id/license_detalist_rodo. getResourceName itself throws if the id
    // is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
