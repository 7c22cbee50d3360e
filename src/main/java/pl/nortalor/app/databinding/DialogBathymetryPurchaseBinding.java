/*
 * Declares the typed view fields of the dialog_bathymetry_purchase layout on top of the data
 * binding library's ViewDataBinding. The five views are named for a payment method description and
 * image, period, price and seller. The abstract class is not built directly: its static methods
 * ask the library for the instance tied to R.layout.dialog_bathymetry_purchase. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent().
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

public abstract class DialogBathymetryPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView paymentMethodDescription;

  @NonNull
  public final ImageView paymentMethodImage;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView seller;

  /**
   * The first three arguments go to ViewDataBinding unchanged, and each view argument is stored in
   * the field of the same name.
   */
  public DialogBathymetryPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView paymentMethodDescription, ImageView paymentMethodImage,
      TextView period, TextView price, TextView seller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentMethodDescription = paymentMethodDescription;
    this.paymentMethodImage = paymentMethodImage;
    this.period = period;
    this.price = price;
    this.seller = seller;
  }

  @NonNull
  public static DialogBathymetryPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the other component-free overloads, this one only adds the default component and
    // delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBathymetryPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBathymetryPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBathymetryPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBathymetryPurchaseBinding>inflateInternal(inflater, R.layout.dialog_bathymetry_purchase, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBathymetryPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, then binds through the given component.
    return ViewDataBinding.<DialogBathymetryPurchaseBinding>inflateInternal(inflater, R.layout.dialog_bathymetry_purchase, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogBathymetryPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id, and the cast
    // narrows it to this type.
    return (DialogBathymetryPurchaseBinding)bind(component, view, R.layout.dialog_bathymetry_purchase);
  }
}
