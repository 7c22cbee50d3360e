/*
 * Binds the bottom_sheet_filters layout: a RoundedCornersLayout root, a close ImageView and a
 * LinearLayout items list. bind looks up two ids and throws a NullPointerException naming the
 * first missing one. The container field is the root itself rather than a looked-up child.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

/**
 * Exposes the root twice: through getRoot and through the public container field.
 */
public final class BottomSheetFiltersBinding implements ViewBinding {
  @NonNull
  private final RoundedCornersLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The same object as rootView, since bind assigns both from the one view it is given.
   */
  @NonNull
  public final RoundedCornersLayout container;

  @NonNull
  public final LinearLayout itemsList;

  private BottomSheetFiltersBinding(@NonNull RoundedCornersLayout rootView,
      @NonNull ImageView closeButton, @NonNull RoundedCornersLayout container,
      @NonNull LinearLayout itemsList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup for the container because it is the root view, so this step cannot fail with a
      // missing id. A root of another type still throws a ClassCastException here.
      RoundedCornersLayout container = (RoundedCornersLayout) rootView;

      // Checked after close_button, so if both are absent, close_button is the one reported.
      id = R.id.items_list;
      LinearLayout itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      return new BottomSheetFiltersBinding((RoundedCornersLayout) rootView, closeButton, container,
          itemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
