/*
 * Holds typed references to the views of the waypoint item layout, so callers can reach them
 * without repeated lookups. Both inflate overloads end in the three-argument one. It inflates
 * without attaching, adds the root to the parent itself only when asked, and then hands the root
 * to bind. bind looks up the five child views in a fixed order and builds the holder only if every
 * lookup succeeds; otherwise it throws, naming the first id that was not found. The root must be a
 * RoundedCornersLayout, because bind casts it.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class ItemWaypointBinding implements ViewBinding {
  @NonNull
  private final RoundedCornersLayout rootView;

  @NonNull
  public final CheckBox checkobx;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final View separator;

  private ItemWaypointBinding(@NonNull RoundedCornersLayout rootView, @NonNull CheckBox checkobx,
      @NonNull ImageView editButton, @NonNull TextView location, @NonNull TextView name,
      @NonNull View separator) {
    this.rootView = rootView;
    this.checkobx = checkobx;
    this.editButton = editButton;
    this.location = location;
    this.name = name;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and the caller must add it to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the returned view, because attaching inside
    // inflate would return the parent instead. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the break.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, skipping the
    // constructor.
    missingId: {
      id = R.id.checkobx;
      CheckBox checkobx = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkobx == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // layout's root is a different view type.
      return new ItemWaypointBinding((RoundedCornersLayout) rootView, checkobx, editButton,
          location, name, separator);
    }
    // id still holds the lookup that failed. For example, a layout without the edit button reports
    // the resource name for edit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
