/*
 * Holds typed references to the five required children of the heading_line layout (close and reset
 * buttons, a distance text input, a distance RangeSlider and an enable switch) under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind looks each child
 * up by id in field order and calls the private constructor only when all are found. The first id
 * that cannot be found ends binding with a NullPointerException naming it, and a root of any type
 * other than LinearLayout fails the cast in bind.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;

public final class HeadingLineBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button closeButton;

  public final TextInputEditText distanceInput;

  public final RangeSlider distanceSlider;

  public final SwitchCompat enableSwitch;

  public final Button resetButton;

  private HeadingLineBinding(LinearLayout rootView, Button closeButton,
      TextInputEditText distanceInput, RangeSlider distanceSlider,
      SwitchCompat enableSwitch, Button resetButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.distanceInput = distanceInput;
    this.distanceSlider = distanceSlider;
    this.enableSwitch = enableSwitch;
    this.resetButton = resetButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeadingLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeadingLineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind requires. The parent, when given, only supplies layout params before addView attaches
    // the view.
    View root = inflater.inflate(R.layout.heading_line, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeadingLineBinding bind(View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first failure, so if both close_button and reset_button are missing,
    // only close_button is reported.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.distance_input;
      TextInputEditText distanceInput = ViewBindings.findChildViewById(rootView, id);
      if (distanceInput == null) {
        break missingId;
      }

      id = R.id.distance_slider;
      RangeSlider distanceSlider = ViewBindings.findChildViewById(rootView, id);
      if (distanceSlider == null) {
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

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new HeadingLineBinding((LinearLayout) rootView, closeButton, distanceInput,
          distanceSlider, enableSwitch, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
