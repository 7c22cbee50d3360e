/*
 * Holds typed references to a progress bar and a list from one layout, along with static inflate
 * and bind helpers. The helpers without a component argument use the default component from
 * DataBindingUtil. The deprecated helpers pass this layout's resource id to ViewDataBinding. Both
 * fields are final and are set once by the constructor.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.nortalor.app.R;

public abstract class FragmentFisheryBathymetryBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView rvBathymetryList;

  /**
   * The two views follow the local field count in field order: progress bar, then list.
   */
  public FragmentFisheryBathymetryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView rvBathymetryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvBathymetryList = rvBathymetryList;
  }

  public static FragmentFisheryBathymetryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFisheryBathymetryBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFisheryBathymetryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource id selects the layout; root and attachToRoot pass through unchanged.
    return ViewDataBinding.<FragmentFisheryBathymetryBinding>inflateInternal(inflater, R.layout.fragment_fishery_bathymetry, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentFisheryBathymetryBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentFisheryBathymetryBinding>inflateInternal(inflater, R.layout.fragment_fishery_bathymetry, null, false, component);
  }

  public static FragmentFisheryBathymetryBinding bind(View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFisheryBathymetryBinding bind(View view,
      Object component) {
    // Narrows the binding that ViewDataBinding.bind returns for this layout id to this class.
    return (FragmentFisheryBathymetryBinding)bind(component, view, R.layout.fragment_fishery_bathymetry);
  }
}
