/*
 * Binds the dialog_offset layout. Its ConstraintLayout root holds a FrameLayout, a
 * TextInputEditText for the offset, a Material RangeSlider and a LinearLayout for the zero-level
 * line. inflate builds the view tree and passes it to bind. bind finds the four children by id in
 * a fixed order and throws NullPointerException naming the first one absent. Only when all four
 * are present does it cast the root and build the binding.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;

import pl.nortalor.app.R;

public final class DialogOffsetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextInputEditText offsetInput;

  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final LinearLayout zeroLevelLine;

  /**
   * Private; only bind creates instances, after confirming that every view argument is non-null.
   */
  private DialogOffsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextInputEditText offsetInput,
      @NonNull RangeSlider slider, @NonNull LinearLayout zeroLevelLine) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.offsetInput = offsetInput;
    this.slider = slider;
    this.zeroLevelLine = zeroLevelLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters during inflation; the view is attached by hand when
    // attachToParent is true, which needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.dialog_offset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffsetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Lookups run in the order frameLayout, offset_input, slider, zero_level_line. If the slider
    // alone is missing, the first two lookups pass and id holds R.id.slider at the break.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.offset_input;
      TextInputEditText offsetInput = ViewBindings.findChildViewById(rootView, id);
      if (offsetInput == null) {
        break missingId;
      }

      id = R.id.slider;
      RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.zero_level_line;
      LinearLayout zeroLevelLine = ViewBindings.findChildViewById(rootView, id);
      if (zeroLevelLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a root of another type fails with
      // ClassCastException after all children were found.
      return new DialogOffsetBinding((ConstraintLayout) rootView, frameLayout, offsetInput, slider,
          zeroLevelLine);
    }
    // Converts the failing id into its resource name, for example
    // pl.nortalor.app:id/zero_level_line, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
