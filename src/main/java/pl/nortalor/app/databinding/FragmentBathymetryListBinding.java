/*
 * Abstract data-binding base for fragment_bathymetry_list. It exposes a RecyclerView of items, a
 * progress bar, and a bindable BathymetryListViewModel reference whose setter a subclass supplies.
 * Each static inflate and bind overload passes the layout id to ViewDataBinding's inflateInternal
 * or bind. When the caller gives no component, DataBindingUtil's default component is filled in.
 * The object returned is a subclass instance supplied by the data-binding library.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.map.bathymetry.list.BathymetryListViewModel;

public abstract class FragmentBathymetryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView items;

  @NonNull
  public final ProgressBar progress;

  /**
   * Null until a view model is set; getViewModel returns whatever was last stored here, which may
   * be null.
   */
  @Bindable
  protected BathymetryListViewModel mViewModel;

  /**
   * _localFieldCount is passed on unchanged to ViewDataBinding.
   */
  protected FragmentBathymetryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView items, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
    this.progress = progress;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind; the views update only
   * when bindings execute.
   */
  public abstract void setViewModel(@Nullable BathymetryListViewModel viewModel);

  @Nullable
  public BathymetryListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBathymetryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without a custom component can skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBathymetryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attach flags go to the library, which inflates and attaches in one call.
    return ViewDataBinding.<FragmentBathymetryListBinding>inflateInternal(inflater, R.layout.fragment_bathymetry_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBathymetryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBathymetryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller adds the returned root itself.
    return ViewDataBinding.<FragmentBathymetryListBinding>inflateInternal(inflater, R.layout.fragment_bathymetry_list, null, false, component);
  }

  public static FragmentBathymetryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBathymetryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the cast narrows the
    // result to this type.
    return (FragmentBathymetryListBinding)bind(component, view, R.layout.fragment_bathymetry_list);
  }
}
