/*
 * Declares the data-binding type for the googlepay_button_no_shadow layout, whose single bindable
 * value is a click listener kept in mOnClickListener. Every static inflate and bind method
 * delegates to ViewDataBinding with R.layout.googlepay_button_no_shadow. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). GooglepayButtonNoShadowBindingImpl
 * implements setOnClickListener, storing the listener and scheduling a rebind.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class GooglepayButtonNoShadowBinding extends ViewDataBinding {
  /**
   * Protected so the implementing class can write it; getOnClickListener reads the same field and
   * returns null until a listener is set.
   */
  protected View.OnClickListener mOnClickListener;

  public GooglepayButtonNoShadowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(View.OnClickListener onClickListener);

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public static GooglepayButtonNoShadowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GooglepayButtonNoShadowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GooglepayButtonNoShadowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the component-free inflate overloads above call this with DataBindingUtil's
   * default component.
   */
  @Deprecated
  public static GooglepayButtonNoShadowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((GooglepayButtonNoShadowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.googlepay_button_no_shadow, root, attachToRoot, component));
  }

  @Deprecated
  public static GooglepayButtonNoShadowBinding inflate(LayoutInflater inflater,
      Object component) {
    return ((GooglepayButtonNoShadowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.googlepay_button_no_shadow, null, false, component));
  }

  /**
   * Deprecated; bind(View) calls this with the default component and binds a view already inflated
   * from this layout.
   */
  @Deprecated
  public static GooglepayButtonNoShadowBinding bind(View view, Object component) {
    return (GooglepayButtonNoShadowBinding)ViewDataBinding.bind(component, view, R.layout.googlepay_button_no_shadow);
  }
}
