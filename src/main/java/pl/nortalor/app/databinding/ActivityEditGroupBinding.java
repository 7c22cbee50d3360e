/*
 * Abstract binding for the activity_edit_group layout that exposes its RecyclerView; inflate
 * builds the tree from the layout and bind wraps one already inflated, and both yield the concrete
 * subclass. The overloads without a component forward DataBindingUtil's default component to the
 * deprecated ones.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.nortalor.app.R;

public abstract class ActivityEditGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Passes the count of observed local fields to ViewDataBinding unchanged and stores the
   * RecyclerView as given.
   */
  public ActivityEditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component; the tree is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_group, null, false, component);
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case it supplies no layout params and attachToRoot has no effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes that view is the root of a tree inflated from activity_edit_group.
    return (ActivityEditGroupBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_group);
  }
}
