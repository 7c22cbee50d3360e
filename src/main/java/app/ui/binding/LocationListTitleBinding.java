/*
 * Finds the four child views of a location list title row under a LinearLayout root. If any is
 * absent, it fails fast with the missing view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.nortalor.app.R;

public final class LocationListTitleBinding {
  public LocationListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar locationListTitleProgress,
      @NonNull ImageView locationListTitleRefresh, @NonNull TextView locationListTitleSubText,
      @NonNull TextView locationListTitleText) {
  }

  @NonNull
  public static LocationListTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves id
    // naming the first missing view for the error below.
    missingId: {
      // The root itself must be a LinearLayout; any other view type throws ClassCastException
      // here.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.locationListTitleProgress;
      ProgressBar locationListTitleProgress = (ProgressBar) rootView.findViewById(id);
      if (locationListTitleProgress == null) {
        break missingId;
      }

      id = R.id.locationListTitleRefresh;
      ImageView locationListTitleRefresh = (ImageView) rootView.findViewById(id);
      if (locationListTitleRefresh == null) {
        break missingId;
      }

      id = R.id.locationListTitleSubText;
      TextView locationListTitleSubText = (TextView) rootView.findViewById(id);
      if (locationListTitleSubText == null) {
        break missingId;
      }

      id = R.id.locationListTitleText;
      TextView locationListTitleText = (TextView) rootView.findViewById(id);
      if (locationListTitleText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as linearLayout.
      return new LocationListTitleBinding(linearLayout, linearLayout,
          locationListTitleProgress, locationListTitleRefresh, locationListTitleSubText,
          locationListTitleText);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
