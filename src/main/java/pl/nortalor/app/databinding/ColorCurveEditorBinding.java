/*
 * Declares the typed view fields of the color_curve_editor layout on top of the data binding
 * library's ViewDataBinding. The class is abstract, so the static inflate and bind methods ask the
 * library for the instance tied to R.layout.color_curve_editor. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the ones that take one. Each field is set
 * once in the constructor from views a subclass has already located.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.map.bathymetry.modules.colorcurve.ColorCurveSlider;

public abstract class ColorCurveEditorBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final ColorCurveSlider colorCurveSlider;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextInputEditText cutoffDepthInput;

  @NonNull
  public final TextView d0Text;

  @NonNull
  public final TextView d1Text;

  @NonNull
  public final RangeSlider depthSlider;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView46;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The remaining
   * arguments must be the layout's views in this parameter order, since each is assigned to the
   * field of the same name.
   */
  public ColorCurveEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, ColorCurveSlider colorCurveSlider, ConstraintLayout constraintLayout3,
      TextInputEditText cutoffDepthInput, TextView d0Text, TextView d1Text,
      RangeSlider depthSlider, Button helpButton, Button resetButton, TextView textView44,
      TextView textView46) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.colorCurveSlider = colorCurveSlider;
    this.constraintLayout3 = constraintLayout3;
    this.cutoffDepthInput = cutoffDepthInput;
    this.d0Text = d0Text;
    this.d1Text = d1Text;
    this.depthSlider = depthSlider;
    this.helpButton = helpButton;
    this.resetButton = resetButton;
    this.textView44 = textView44;
    this.textView46 = textView46;
  }

  @NonNull
  public static ColorCurveEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the single-argument form, this one can attach the inflated tree to root when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColorCurveEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColorCurveEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorCurveEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through the given component, returning the
    // instance for this layout id.
    return ViewDataBinding.<ColorCurveEditorBinding>inflateInternal(inflater, R.layout.color_curve_editor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ColorCurveEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ColorCurveEditorBinding>inflateInternal(inflater, R.layout.color_curve_editor, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ColorCurveEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to ViewDataBinding's static bind, which looks up the binding for this layout
    // id; the cast narrows its result to this type.
    return (ColorCurveEditorBinding)bind(component, view, R.layout.color_curve_editor);
  }
}
