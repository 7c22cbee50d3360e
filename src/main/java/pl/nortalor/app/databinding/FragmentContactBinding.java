/*
 * Base type for the contact screen's binding. It holds the six views handed in by a subclass, such
 * as FragmentContactBindingImpl, and the current ContactViewModel. Each inflate or bind overload
 * resolves to either ViewDataBinding.inflateInternal or bind with R.layout.fragment_contact.
 * Overloads without a component use DataBindingUtil's default component.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.about.contact.ContactViewModel;

public abstract class FragmentContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * Holds the model for the subclass to read on rebinds and clicks. It is written through
   * setViewModel and read back by getViewModel.
   */
  @Bindable
  protected ContactViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can watch.
   * FragmentContactBindingImpl passes 0.
   */
  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView imageView3, TextView textView2, TextView textView3,
      TextView textView7, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.imageView3 = imageView3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  /**
   * The subclass stores the model and schedules a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable ContactViewModel viewModel);

  @Nullable
  public ContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths share the same
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return (FragmentContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is left detached.
    return (FragmentContactBinding)ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout resource to this type.
    return (FragmentContactBinding)bind(component, view, R.layout.fragment_contact);
  }
}
