/*
 * Binds the layers manager bottom sheet layout to typed fields: three buttons, a wrapper layout
 * and the layers RecyclerView, under a LinearLayout root. The single-argument inflate passes a
 * null parent and no attaching. The full inflate inflates detached, optionally adds the root to
 * the given parent, and always finishes in bind. bind checks the five children one by one in
 * declaration order and stops at the first absent one. It reports that view's resource name in a
 * NullPointerException, so a holder is never built with a null field.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;

public final class LayersManagerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final ConstraintLayout layerListWrapper;

  @NonNull
  public final RecyclerView layersList;

  @NonNull
  public final Button resetButton;

  private LayersManagerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull Button helpButton,
      @NonNull ConstraintLayout layerListWrapper, @NonNull RecyclerView layersList,
      @NonNull Button resetButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.helpButton = helpButton;
    this.layerListWrapper = layerListWrapper;
    this.layersList = layersList;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayersManagerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayersManagerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can apply, while false defers attaching to the
    // explicit addView below. This keeps the returned view as the inflated root.
    View root = inflater.inflate(R.layout.layers_manager_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayersManagerBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the break.
    int id;
    // Lookups run in field order, so when several views are missing, only the first one is
    // reported; for example, if both help and reset are missing, the error names help_button.
    missingId: {
      id = R.id.close_button;
      Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.help_button;
      Button helpButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.layer_list_wrapper;
      // The cast assumes the view with this id is a ConstraintLayout; any other view type throws
      // ClassCastException rather than reaching the null check.
      ConstraintLayout layerListWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layerListWrapper == null) {
        break missingId;
      }

      id = R.id.layers_list;
      RecyclerView layersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (layersList == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so the layout's top-level element must be one.
      return new LayersManagerBottomSheetBinding((LinearLayout) rootView, closeButton, helpButton,
          layerListWrapper, layersList, resetButton);
    }
    // Resolves the numeric id still held in id into its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
