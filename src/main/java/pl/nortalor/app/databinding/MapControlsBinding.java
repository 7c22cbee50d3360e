/*
 * Binds the map controls overlay, which holds three GapLayout slots (top left, top right and
 * bottom right) under a ConstraintLayout root. Inflation creates the root detached, adds it to the
 * parent only when attachToParent is true, and then runs bind. bind fetches the slots in the order
 * bottom right, top left, top right. It throws at the first missing one with its resource name, so
 * every field of a returned binding is non-null.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.GapLayout;

public final class MapControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GapLayout bottomRightSlot;

  @NonNull
  public final GapLayout topLeftSlot;

  @NonNull
  public final GapLayout topRightSlot;

  private MapControlsBinding(@NonNull ConstraintLayout rootView, @NonNull GapLayout bottomRightSlot,
      @NonNull GapLayout topLeftSlot, @NonNull GapLayout topRightSlot) {
    this.rootView = rootView;
    this.bottomRightSlot = bottomRightSlot;
    this.topLeftSlot = topLeftSlot;
    this.topRightSlot = topRightSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root is not attached anywhere; the caller decides where the controls overlay
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps the inflated root, not the parent, as the
    // view passed to bind.
    View root = inflater.inflate(R.layout.map_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the break.
    int id;
    // Lookup order is bottom right, top left, top right; with several slots missing, the error
    // names the earliest one in this order.
    missingId: {
      id = R.id.bottom_right_slot;
      // The cast needs the view with this id to be a GapLayout; a view of another type throws
      // ClassCastException.
      GapLayout bottomRightSlot = (GapLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomRightSlot == null) {
        break missingId;
      }

      id = R.id.top_left_slot;
      GapLayout topLeftSlot = (GapLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLeftSlot == null) {
        break missingId;
      }

      id = R.id.top_right_slot;
      GapLayout topRightSlot = (GapLayout) ViewBindings.findChildViewById(rootView, id);
      if (topRightSlot == null) {
        break missingId;
      }

      return new MapControlsBinding((ConstraintLayout) rootView, bottomRightSlot, topLeftSlot,
          topRightSlot);
    }
    // id holds the slot that failed, so its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
