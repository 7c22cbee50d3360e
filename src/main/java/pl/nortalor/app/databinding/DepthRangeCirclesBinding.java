/*
 * Gives typed access to the views of the depth_range_circles layout: an enable switch, two
 * distance inputs each with a range slider, a depth-label check box, and close and reset buttons.
 * Inflation builds the tree, and bind looks up all eight views below the root in a fixed order. It
 * fails on the first missing view with a NullPointerException that names its id. The root must be
 * a LinearLayout, since bind casts it to that type for getRoot.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;

public final class DepthRangeCirclesBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, so callers reach the layout's top view
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final CheckBox depthLabelsCheckbox;

  @NonNull
  public final TextInputEditText distance1Input;

  @NonNull
  public final RangeSlider distance1Slider;

  @NonNull
  public final TextInputEditText distance2Input;

  @NonNull
  public final RangeSlider distance2Slider;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final Button resetButton;

  private DepthRangeCirclesBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull CheckBox depthLabelsCheckbox, @NonNull TextInputEditText distance1Input,
      @NonNull RangeSlider distance1Slider, @NonNull TextInputEditText distance2Input,
      @NonNull RangeSlider distance2Slider, @NonNull SwitchCompat enableSwitch,
      @NonNull Button resetButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.depthLabelsCheckbox = depthLabelsCheckbox;
    this.distance1Input = distance1Input;
    this.distance1Slider = distance1Slider;
    this.distance2Input = distance2Input;
    this.distance2Slider = distance2Slider;
    this.enableSwitch = enableSwitch;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepthRangeCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attachment, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepthRangeCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given but attachToRoot is false, so the inflater returns the layout's own root
    // with parent-based layout params. Adding it afterwards only when requested keeps that return
    // value for bind.
    View root = inflater.inflate(R.layout.depth_range_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepthRangeCirclesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and each sets id first, so after a break id still names the
      // view that was not found. For example, it is distance2_slider when the first five views
      // exist.
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.depth_labels_checkbox;
      CheckBox depthLabelsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (depthLabelsCheckbox == null) {
        break missingId;
      }

      id = R.id.distance1_input;
      TextInputEditText distance1Input = ViewBindings.findChildViewById(rootView, id);
      if (distance1Input == null) {
        break missingId;
      }

      id = R.id.distance1_slider;
      // The distance fields come in pairs, an input and a range slider for each of distances 1 and
      // 2, and bind checks both members of pair 1 before pair 2.
      RangeSlider distance1Slider = ViewBindings.findChildViewById(rootView, id);
      if (distance1Slider == null) {
        break missingId;
      }

      id = R.id.distance2_input;
      TextInputEditText distance2Input = ViewBindings.findChildViewById(rootView, id);
      if (distance2Input == null) {
        break missingId;
      }

      id = R.id.distance2_slider;
      RangeSlider distance2Slider = ViewBindings.findChildViewById(rootView, id);
      if (distance2Slider == null) {
        break missingId;
      }

      id = R.id.enable_switch;
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      return new DepthRangeCirclesBinding((LinearLayout) rootView, closeButton, depthLabelsCheckbox,
          distance1Input, distance1Slider, distance2Input, distance2Slider, enableSwitch,
          resetButton);
    }
    // Reached only through a break, so id always holds an id assigned inside the block before its
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
