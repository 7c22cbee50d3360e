/*
 * Gives typed access to the views of the button_map layout. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up the map button under the root, takes the root itself as
 * the wrapper and returns the binding. If the button is absent, bind throws a NullPointerException
 * naming its id.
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
import pl.nortalor.app.view.controls.BaseButton;

public final class ButtonMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseButton mapButton;

  @NonNull
  public final ConstraintLayout mapButtonWrapper;

  private ButtonMapBinding(@NonNull ConstraintLayout rootView, @NonNull BaseButton mapButton,
      @NonNull ConstraintLayout mapButtonWrapper) {
    this.rootView = rootView;
    this.mapButton = mapButton;
    this.mapButtonWrapper = mapButtonWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by hand, so root stays the inflated
    // view that bind needs. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.button_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonMapBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.map_button;
      BaseButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      // The wrapper is the root itself, so it is the same object getRoot returns. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout mapButtonWrapper = (ConstraintLayout) rootView;

      return new ButtonMapBinding((ConstraintLayout) rootView, mapButton, mapButtonWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
