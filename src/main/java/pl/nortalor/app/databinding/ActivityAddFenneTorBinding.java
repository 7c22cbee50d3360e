/*
 * Abstract binding for the activity_add_fish_catch layout that exposes its FrameLayout with id
 * content; concrete instances come from the Impl subclass that the data binding library picks
 * inside inflateInternal or bind. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class ActivityAddFenneTorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * Stores the content view found by the subclass, and passes the count of observed local fields
   * to ViewDataBinding unchanged.
   */
  public ActivityAddFenneTorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ActivityAddFenneTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFenneTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, so the caller must
    // attach binding.getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_fish_catch, null, false, component);
  }

  @NonNull
  public static ActivityAddFenneTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFenneTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_fish_catch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFenneTorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFenneTorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddFenneTorBinding) ViewDataBinding.bind(component, view, R.layout.activity_add_fish_catch);
  }
}
