/*
 * Gives typed access to the six child views of the share location layout: three texts for
 * accuracy, latitude and longitude, and three LinearLayouts. inflate builds the tree and passes
 * its root to bind. bind resolves each id in a fixed order and either returns a binding holding
 * all six views or throws a NullPointerException naming the first id with no matching view. The
 * root is cast to RelativeLayout, so the layout must have one at its top.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

/**
 * Its fields are final and set only by the private constructor, so bind is the only way to create
 * an instance.
 */
public final class ActivityShareLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareLocationAccuracy;

  @NonNull
  public final TextView shareLocationLatitude;

  @NonNull
  public final LinearLayout shareLocationLatlng;

  @NonNull
  public final TextView shareLocationLongitude;

  @NonNull
  public final LinearLayout shareLocationSave;

  @NonNull
  public final LinearLayout shareLocationShare;

  /**
   * Parameters are positional, and four LinearLayouts and three TextViews come in a row, counting
   * the root. Swapping two of the same type would still compile, so the call in bind must keep
   * this order.
   */
  private ActivityShareLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shareLocationAccuracy, @NonNull TextView shareLocationLatitude,
      @NonNull LinearLayout shareLocationLatlng, @NonNull TextView shareLocationLongitude,
      @NonNull LinearLayout shareLocationSave, @NonNull LinearLayout shareLocationShare) {
    this.rootView = rootView;
    this.shareLocationAccuracy = shareLocationAccuracy;
    this.shareLocationLatitude = shareLocationLatitude;
    this.shareLocationLatlng = shareLocationLatlng;
    this.shareLocationLongitude = shareLocationLongitude;
    this.shareLocationSave = shareLocationSave;
    this.shareLocationShare = shareLocationShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs. Attaching
    // happens through addView only when attachToParent is true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    // The ids are checked in this order: accuracy, latitude, latlng, longitude, save, share. If
    // latlng is missing, the two text lookups before it succeed, and the exception names
    // share_location_latlng.
    missingId: {
      id = R.id.share_location_accuracy;
      // If the view under this id is not a TextView, the implicit cast from findViewById's generic
      // result throws ClassCastException instead of reaching the null check.
      TextView shareLocationAccuracy = rootView.findViewById(id);
      if (shareLocationAccuracy == null) {
        break missingId;
      }

      id = R.id.share_location_latitude;
      TextView shareLocationLatitude = rootView.findViewById(id);
      if (shareLocationLatitude == null) {
        break missingId;
      }

      id = R.id.share_location_latlng;
      LinearLayout shareLocationLatlng = rootView.findViewById(id);
      if (shareLocationLatlng == null) {
        break missingId;
      }

      id = R.id.share_location_longitude;
      TextView shareLocationLongitude = rootView.findViewById(id);
      if (shareLocationLongitude == null) {
        break missingId;
      }

      id = R.id.share_location_save;
      LinearLayout shareLocationSave = rootView.findViewById(id);
      if (shareLocationSave == null) {
        break missingId;
      }

      id = R.id.share_location_share;
      LinearLayout shareLocationShare = rootView.findViewById(id);
      if (shareLocationShare == null) {
        break missingId;
      }

      // All six lookups have returned non-null here; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityShareLocationBinding((RelativeLayout) rootView, shareLocationAccuracy,
          shareLocationLatitude, shareLocationLatlng, shareLocationLongitude, shareLocationSave,
          shareLocationShare);
    }
    // id still holds the value set just before the lookup that failed, so the resource name
    // matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
