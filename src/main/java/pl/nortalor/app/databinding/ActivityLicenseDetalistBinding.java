/*
 * Inflates or wraps the activity_license_detalist layout, whose root must be a RelativeLayout. It
 * keeps typed references to the license text fields, containers, logo and QR image, plus an
 * optional text view. The inflate overloads hand the inflated root to bind, which looks up fifteen
 * required children in a fixed order and throws naming the first one absent. Only then does bind
 * build the binding through the private constructor; textView alone may be null.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ActivityLicenseDetalistBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView licenseDetailsLogo;

  @NonNull
  public final TextView licenseDetailsNumber;

  @NonNull
  public final LinearLayout licenseDetailsNumberLayout;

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
  public final TextView licenseDetalistStart;

  @NonNull
  public final LinearLayout licenseDetalistTable;

  @NonNull
  public final TextView licenseDetalistUsername;

  /**
   * Null when the layout has no R.id.textView; it is the only field callers must null-check.
   */
  @Nullable
  public final TextView textView;

  /**
   * Private, so instances come only from bind after every required lookup has passed.
   */
  private ActivityLicenseDetalistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView licenseDetailsLogo, @NonNull TextView licenseDetailsNumber,
      @NonNull LinearLayout licenseDetailsNumberLayout, @NonNull TextView licenseDetalistAddress,
      @NonNull TextView licenseDetalistCard, @NonNull TextView licenseDetalistEnd,
      @NonNull LinearLayout licenseDetalistInfo, @NonNull TextView licenseDetalistName,
      @NonNull TextView licenseDetalistPrice, @NonNull TextView licenseDetalistPurchaseDate,
      @NonNull ImageView licenseDetalistQr, @NonNull LinearLayout licenseDetalistQrButton,
      @NonNull TextView licenseDetalistStart, @NonNull LinearLayout licenseDetalistTable,
      @NonNull TextView licenseDetalistUsername, @Nullable TextView textView) {
    // Assigns without checks; the non-null guarantee comes from bind.
    this.rootView = rootView;
    this.licenseDetailsLogo = licenseDetailsLogo;
    this.licenseDetailsNumber = licenseDetailsNumber;
    this.licenseDetailsNumberLayout = licenseDetailsNumberLayout;
    this.licenseDetalistAddress = licenseDetalistAddress;
    this.licenseDetalistCard = licenseDetalistCard;
    this.licenseDetalistEnd = licenseDetalistEnd;
    this.licenseDetalistInfo = licenseDetalistInfo;
    this.licenseDetalistName = licenseDetalistName;
    this.licenseDetalistPrice = licenseDetalistPrice;
    this.licenseDetalistPurchaseDate = licenseDetalistPurchaseDate;
    this.licenseDetalistQr = licenseDetalistQr;
    this.licenseDetalistQrButton = licenseDetalistQrButton;
    this.licenseDetalistStart = licenseDetalistStart;
    this.licenseDetalistTable = licenseDetalistTable;
    this.licenseDetalistUsername = licenseDetalistUsername;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseDetalistBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseDetalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps a single attach path. attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_license_detalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order, which fixes which id is reported when several are
   * missing.
   */
  @NonNull
  public static ActivityLicenseDetalistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.license_details_logo;
      // A view that exists under this id but is not an ImageView throws ClassCastException at this
      // assignment rather than breaking out.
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
      // The number container and the number text are separate lookups, so either can be the one
      // reported missing.
      LinearLayout licenseDetailsNumberLayout = rootView.findViewById(id);
      if (licenseDetailsNumberLayout == null) {
        break missingId;
      }

      // Unlike the license details binding, no owner row is looked up between the number layout
      // and the address.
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

      // No regulations or rodo views are required here, so a layout lacking them still binds.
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

      // The last required lookup; passing it means the block returns instead of falling through to
      // the error path.
      id = R.id.license_detalist_username;
      TextView licenseDetalistUsername = rootView.findViewById(id);
      if (licenseDetalistUsername == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      TextView textView = rootView.findViewById(R.id.textView);

      // The root cast happens only after all required lookups, so a missing view is reported
      // before a wrong root type could cause ClassCastException.
      return new ActivityLicenseDetalistBinding((RelativeLayout) rootView, licenseDetailsLogo,
          licenseDetailsNumber, licenseDetailsNumberLayout, licenseDetalistAddress,
          licenseDetalistCard, licenseDetalistEnd, licenseDetalistInfo, licenseDetalistName,
          licenseDetalistPrice, licenseDetalistPurchaseDate, licenseDetalistQr,
          licenseDetalistQrButton, licenseDetalistStart, licenseDetalistTable,
          licenseDetalistUsername, textView);
    }
    // For example, if license_detalist_qr is the first missing view, id still holds
    // R.id.license_detalist_qr and the message ends in package:id/license_detalist_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
