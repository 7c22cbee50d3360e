/*
 * Wraps the height scale menu layout, exposing its range slider and a text view under a
 * ConstraintLayout root. inflate builds the layout and hands the root to bind, which looks up both
 * children and throws a NullPointerException naming the first one missing.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.RangeSlider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.R;

public final class MenuMapHeightScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material RangeSlider, which holds a list of thumb values rather than one float, so readers
   * take values through its list-based accessors.
   */
  @NonNull
  public final RangeSlider scaleSlider;

  @NonNull
  public final TextView textView31;

  private MenuMapHeightScaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeSlider scaleSlider, @NonNull TextView textView31) {
    this.rootView = rootView;
    this.scaleSlider = scaleSlider;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMapHeightScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMapHeightScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is left to addView below so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.menu_map_height_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMapHeightScaleBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.scale_slider;
      RangeSlider scaleSlider = ViewBindings.findChildViewById(rootView, id);
      if (scaleSlider == null) {
        break missingId;
      }

      // Reached only after scale_slider was found; if textView31 is missing, id now holds
      // R.id.textView31 and the error names it.
      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      return new MenuMapHeightScaleBinding((ConstraintLayout) rootView, scaleSlider, textView31);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
