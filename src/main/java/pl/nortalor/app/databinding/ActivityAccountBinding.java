/*
 * Abstract data-binding class for the account activity layout, exposing its content frame and
 * toolbar and holding an AccountViewModel variable. The static inflate and bind methods all end in
 * ViewDataBinding's inflateInternal or bind with the activity_account layout, and the shorter
 * overloads pass the default binding component.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.account.AccountViewModel;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel; it stays null until
   * a model is set.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_account into root, attaching to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed here, so the layout is inflated detached, with attachToRoot false.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_account instead of inflating a new one; the
    // cast assumes the view was built from that layout.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
