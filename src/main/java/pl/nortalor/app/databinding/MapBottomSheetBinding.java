/*
 * Binds the map bottom sheet layout, exposing its content area and drag handle under a
 * RoundedCornersLayout root. Either inflate overload inflates the layout detached, adds it to the
 * parent only when asked, and passes the root to bind. bind looks up content and then handle. It
 * either returns a holder with both set or throws a NullPointerException that names the first id
 * it could not find.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class MapBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RoundedCornersLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout handle;

  private MapBottomSheetBinding(@NonNull RoundedCornersLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout handle) {
    this.rootView = rootView;
    this.content = content;
    this.handle = handle;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a free-standing root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the returned view as the sheet
    // root; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.map_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the break.
    int id;
    // A failed lookup breaks out with id still set, skipping construction.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.handle;
      LinearLayout handle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top-level view is a
      // RoundedCornersLayout.
      return new MapBottomSheetBinding((RoundedCornersLayout) rootView, content, handle);
    }
    // For example, with the handle missing, id was last set to handle, so the message names
    // handle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
