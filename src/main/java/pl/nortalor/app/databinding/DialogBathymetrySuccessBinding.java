/*
 * Declares the binding type for the dialog_bathymetry_success layout, which holds an image view
 * and the success text view. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind, always with that layout id. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and delegate to the component variants. As a
 * result, all paths reach the same two library calls, which produce the concrete binding.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class DialogBathymetrySuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView successText;

  /**
   * Receives views already found in the layout; _localFieldCount is the number of observed fields,
   * and the subclass in this package passes 0.
   */
  public DialogBathymetrySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView11, TextView successText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView11 = imageView11;
    this.successText = successText;
  }

  @NonNull
  public static DialogBathymetrySuccessBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBathymetrySuccessBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBathymetrySuccessBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // With a null viewGroup the layout is inflated without a parent; attachToParent decides
    // whether the new view is added to viewGroup.
    return ViewDataBinding.<DialogBathymetrySuccessBinding>inflateInternal(layoutInflater, R.layout.dialog_bathymetry_success, viewGroup, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogBathymetrySuccessBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBathymetrySuccessBinding>inflateInternal(layoutInflater, R.layout.dialog_bathymetry_success, null, false, component);
  }

  public static DialogBathymetrySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBathymetrySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from dialog_bathymetry_success, cast to this type;
    // passing a view from another layout breaks that cast.
    return (DialogBathymetrySuccessBinding)bind(component, view, R.layout.dialog_bathymetry_success);
  }
}
