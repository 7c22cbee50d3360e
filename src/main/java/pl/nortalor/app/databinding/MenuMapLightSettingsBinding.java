/*
 * Wraps the map light settings menu layout, giving typed access to an altitude slider and value
 * label, an azimuth slider and value label, and two further text views. inflate builds the layout
 * and passes the root to bind, which may also be used on a view inflated elsewhere. bind checks
 * the six children in a fixed order and throws on the first absent one, so either all final fields
 * are set or no binding exists.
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

public final class MenuMapLightSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both sliders are Material RangeSliders, whose state is a list of thumb values; the value
   * labels are separate TextViews and nothing in this class keeps them in step with the sliders.
   */
  @NonNull
  public final RangeSlider altitudeSlider;

  @NonNull
  public final TextView altitudeValue;

  @NonNull
  public final RangeSlider azimuthSlider;

  @NonNull
  public final TextView azimuthValue;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView33;

  private MenuMapLightSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeSlider altitudeSlider, @NonNull TextView altitudeValue,
      @NonNull RangeSlider azimuthSlider, @NonNull TextView azimuthValue,
      @NonNull TextView textView31, @NonNull TextView textView33) {
    this.rootView = rootView;
    this.altitudeSlider = altitudeSlider;
    this.altitudeValue = altitudeValue;
    this.azimuthSlider = azimuthSlider;
    this.azimuthValue = azimuthValue;
    this.textView31 = textView31;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMapLightSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMapLightSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_map_light_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMapLightSettingsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks to the throw below, so later lookups and the constructor are
    // skipped.
    missingId: {
      id = R.id.altitude_slider;
      RangeSlider altitudeSlider = ViewBindings.findChildViewById(rootView, id);
      if (altitudeSlider == null) {
        break missingId;
      }

      id = R.id.altitude_value;
      TextView altitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (altitudeValue == null) {
        break missingId;
      }

      id = R.id.azimuth_slider;
      RangeSlider azimuthSlider = ViewBindings.findChildViewById(rootView, id);
      if (azimuthSlider == null) {
        break missingId;
      }

      id = R.id.azimuth_value;
      TextView azimuthValue = ViewBindings.findChildViewById(rootView, id);
      if (azimuthValue == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      return new MenuMapLightSettingsBinding((ConstraintLayout) rootView, altitudeSlider,
          altitudeValue, azimuthSlider, azimuthValue, textView31, textView33);
    }
    // Example: with both altitude views found but azimuth_slider absent, id holds
    // R.id.azimuth_slider and the message ends in id/azimuth_slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
