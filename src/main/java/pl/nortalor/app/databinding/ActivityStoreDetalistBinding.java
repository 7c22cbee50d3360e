/*
 * Gives typed access to the fourteen child views of the store details layout. These are an
 * ImageView with a ProgressBar beside it, six LinearLayouts, a ListView and five TextViews, with
 * names under the storedetails and storedetalist prefixes as they stand. inflate builds the view
 * tree and passes its root to bind. bind resolves all fourteen ids in a fixed order and either
 * creates the binding or throws a NullPointerException naming the first id it could not find. The
 * root is cast to RelativeLayout, so the layout must have one at its top.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

/**
 * Each field is final and non-null once built, so code holding an instance can use any view
 * without null checks.
 */
public final class ActivityStoreDetalistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Paired with storedetailsAddToFavouritesProgressbar below; both must be present, or bind fails.
   */
  @NonNull
  public final ImageView storedetailsAddToFavourites;

  @NonNull
  public final ProgressBar storedetailsAddToFavouritesProgressbar;

  @NonNull
  public final LinearLayout storedetailsContactInfo;

  @NonNull
  public final LinearLayout storedetailsOpenHours;

  @NonNull
  public final LinearLayout storedetailsPhoneLayout;

  /**
   * A ListView bound under its own id; it is looked up separately from storedetalistPhone and
   * storedetailsPhoneLayout, and all three are required.
   */
  @NonNull
  public final ListView storedetailsPhonesList;

  @NonNull
  public final TextView storedetalistAddress;

  @NonNull
  public final LinearLayout storedetalistContent;

  @NonNull
  public final LinearLayout storedetalistMapsButton;

  @NonNull
  public final TextView storedetalistName;

  @NonNull
  public final TextView storedetalistOpenhours;

  @NonNull
  public final TextView storedetalistPhone;

  @NonNull
  public final TextView storedetalistWeb;

  @NonNull
  public final LinearLayout storedetalistWebLayout;

  /**
   * Fourteen positional view parameters follow the root, including six LinearLayouts and five
   * TextViews. Swapping two of the same type compiles without error and quietly mislabels views,
   * so the argument order in bind must match this list exactly.
   */
  private ActivityStoreDetalistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView storedetailsAddToFavourites,
      @NonNull ProgressBar storedetailsAddToFavouritesProgressbar,
      @NonNull LinearLayout storedetailsContactInfo, @NonNull LinearLayout storedetailsOpenHours,
      @NonNull LinearLayout storedetailsPhoneLayout, @NonNull ListView storedetailsPhonesList,
      @NonNull TextView storedetalistAddress, @NonNull LinearLayout storedetalistContent,
      @NonNull LinearLayout storedetalistMapsButton, @NonNull TextView storedetalistName,
      @NonNull TextView storedetalistOpenhours, @NonNull TextView storedetalistPhone,
      @NonNull TextView storedetalistWeb, @NonNull LinearLayout storedetalistWebLayout) {
    // The assignments store the arguments in the same order as the parameters; the root is kept
    // only for getRoot.
    this.rootView = rootView;
    this.storedetailsAddToFavourites = storedetailsAddToFavourites;
    this.storedetailsAddToFavouritesProgressbar = storedetailsAddToFavouritesProgressbar;
    this.storedetailsContactInfo = storedetailsContactInfo;
    this.storedetailsOpenHours = storedetailsOpenHours;
    this.storedetailsPhoneLayout = storedetailsPhoneLayout;
    this.storedetailsPhonesList = storedetailsPhonesList;
    this.storedetalistAddress = storedetalistAddress;
    this.storedetalistContent = storedetalistContent;
    this.storedetalistMapsButton = storedetalistMapsButton;
    this.storedetalistName = storedetalistName;
    this.storedetalistOpenhours = storedetalistOpenhours;
    this.storedetalistPhone = storedetalistPhone;
    this.storedetalistWeb = storedetalistWeb;
    this.storedetalistWebLayout = storedetalistWebLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetalistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that bind receives the layout's own root rather than the
    // parent. A given parent still supplies layout params, and the explicit addView, which needs a
    // non-null parent, handles attaching.
    View root = inflater.inflate(R.layout.activity_store_detalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetalistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    // The order of the checks decides which id is reported. If both storedetails_phones_list and
    // storedetalist_web are absent, the sixth lookup breaks out first, and the message names only
    // storedetails_phones_list.
    missingId: {
      id = R.id.storedetails_add_to_favourites;
      // findViewById searches rootView and every descendant. A view of the wrong class under this
      // id makes the implicit cast throw ClassCastException instead of reaching the null check.
      ImageView storedetailsAddToFavourites = rootView.findViewById(id);
      if (storedetailsAddToFavourites == null) {
        break missingId;
      }

      id = R.id.storedetails_add_to_favourites_progressbar;
      ProgressBar storedetailsAddToFavouritesProgressbar = rootView.findViewById(id);
      if (storedetailsAddToFavouritesProgressbar == null) {
        break missingId;
      }

      id = R.id.storedetails_contact_info;
      LinearLayout storedetailsContactInfo = rootView.findViewById(id);
      if (storedetailsContactInfo == null) {
        break missingId;
      }

      id = R.id.storedetails_open_hours;
      LinearLayout storedetailsOpenHours = rootView.findViewById(id);
      if (storedetailsOpenHours == null) {
        break missingId;
      }

      id = R.id.storedetails_phone_layout;
      LinearLayout storedetailsPhoneLayout = rootView.findViewById(id);
      if (storedetailsPhoneLayout == null) {
        break missingId;
      }

      id = R.id.storedetails_phones_list;
      ListView storedetailsPhonesList = rootView.findViewById(id);
      if (storedetailsPhonesList == null) {
        break missingId;
      }

      id = R.id.storedetalist_address;
      TextView storedetalistAddress = rootView.findViewById(id);
      if (storedetalistAddress == null) {
        break missingId;
      }

      id = R.id.storedetalist_content;
      LinearLayout storedetalistContent = rootView.findViewById(id);
      if (storedetalistContent == null) {
        break missingId;
      }

      id = R.id.storedetalist_mapsButton;
      LinearLayout storedetalistMapsButton = rootView.findViewById(id);
      if (storedetalistMapsButton == null) {
        break missingId;
      }

      id = R.id.storedetalist_name;
      TextView storedetalistName = rootView.findViewById(id);
      if (storedetalistName == null) {
        break missingId;
      }

      id = R.id.storedetalist_openhours;
      TextView storedetalistOpenhours = rootView.findViewById(id);
      if (storedetalistOpenhours == null) {
        break missingId;
      }

      id = R.id.storedetalist_phone;
      TextView storedetalistPhone = rootView.findViewById(id);
      if (storedetalistPhone == null) {
        break missingId;
      }

      id = R.id.storedetalist_web;
      TextView storedetalistWeb = rootView.findViewById(id);
      if (storedetalistWeb == null) {
        break missingId;
      }

      id = R.id.storedetalist_web_layout;
      LinearLayout storedetalistWebLayout = rootView.findViewById(id);
      if (storedetalistWebLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the arguments follow the constructor's
      // parameter order, and the cast requires a RelativeLayout root.
      return new ActivityStoreDetalistBinding((RelativeLayout) rootView,
          storedetailsAddToFavourites, storedetailsAddToFavouritesProgressbar,
          storedetailsContactInfo, storedetailsOpenHours, storedetailsPhoneLayout,
          storedetailsPhonesList, storedetalistAddress, storedetalistContent,
          storedetalistMapsButton, storedetalistName, storedetalistOpenhours, storedetalistPhone,
          storedetalistWeb, storedetalistWebLayout);
    }
    // Converting the id to its resource name makes the exception name the absent view rather than
    // show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
