/*
 * Inflates or wraps the location_list_title layout and binds a LinearLayout root to a progress
 * bar, a refresh image, two text views and a close image. Unlike the other fields,
 * locationListTitleLayout is not looked up by id, so it and getRoot return the same object. bind
 * checks the five child ids in order and throws naming the first one absent.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class LocationListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through this field, such as visibility or padding,
   * apply to the whole view returned by getRoot.
   */
  @NonNull
  public final LinearLayout locationListTitleLayout;

  @NonNull
  public final ProgressBar locationListTitleProgress;

  @NonNull
  public final ImageView locationListTitleRefresh;

  @NonNull
  public final TextView locationListTitleSubText;

  @NonNull
  public final TextView locationListTitleText;

  @NonNull
  public final ImageView closeButton;

  private LocationListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout locationListTitleLayout,
      @NonNull ProgressBar locationListTitleProgress,
      @NonNull ImageView locationListTitleRefresh, @NonNull TextView locationListTitleSubText,
      @NonNull TextView locationListTitleText,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.locationListTitleLayout = locationListTitleLayout;
    this.locationListTitleProgress = locationListTitleProgress;
    this.locationListTitleRefresh = locationListTitleRefresh;
    this.locationListTitleSubText = locationListTitleSubText;
    this.locationListTitleText = locationListTitleText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not apply the root's layout parameters, so the title's
    // size depends on the container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationListTitleBinding bind(@NonNull View rootView) {
    int id;
    // The cast below runs before any lookup, so a root of another type throws ClassCastException
    // at once, never the missing-id exception.
    missingId: {
      // The root view itself is the title layout.
      LinearLayout locationListTitleLayout = (LinearLayout) rootView;

      id = R.id.locationListTitleProgress;
      ProgressBar locationListTitleProgress = rootView.findViewById(id);
      if (locationListTitleProgress == null) {
        break missingId;
      }

      id = R.id.locationListTitleRefresh;
      ImageView locationListTitleRefresh = rootView.findViewById(id);
      if (locationListTitleRefresh == null) {
        break missingId;
      }

      id = R.id.locationListTitleSubText;
      TextView locationListTitleSubText = rootView.findViewById(id);
      if (locationListTitleSubText == null) {
        break missingId;
      }

      id = R.id.locationListTitleText;
      TextView locationListTitleText = rootView.findViewById(id);
      if (locationListTitleText == null) {
        break missingId;
      }

      // close_button is checked last, so a layout missing both it and locationListTitleText
      // reports locationListTitleText.
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as locationListTitleLayout, so the constructor
      // receives the same LinearLayout in its first two parameters.
      return new LocationListTitleBinding((LinearLayout) rootView, locationListTitleLayout,
          locationListTitleProgress, locationListTitleRefresh, locationListTitleSubText,
          locationListTitleText, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
