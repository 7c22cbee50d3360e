/*
 * Declares the data-binding base for the filters_item layout, exposing the controlWrapper
 * ConstraintLayout, a separator view and a title TextView. Instances come from
 * ViewDataBinding.inflateInternal or from ViewDataBinding's static bind, which select the concrete
 * class for the layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class FiltersItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout controlWrapper;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  public FiltersItemBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull ConstraintLayout controlWrapper, @NonNull View separator,
      @NonNull TextView title) {
    // localFieldCount is the number of observable fields the subclass tracks; the root and binding
    // component go to ViewDataBinding.
    super(bindingComponent, root, localFieldCount);
    this.controlWrapper = controlWrapper;
    this.separator = separator;
    this.title = title;
  }

  @NonNull
  public static FiltersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, matching the single-argument overload that calls this.
    return (FiltersItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filters_item, null, false, component);
  }

  @NonNull
  public static FiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FiltersItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filters_item, parent, attachToParent, component);
  }

  public static FiltersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id, so the view must come from
    // filters_item for the cast to hold.
    return (FiltersItemBinding)bind(component, view, R.layout.filters_item);
  }
}
