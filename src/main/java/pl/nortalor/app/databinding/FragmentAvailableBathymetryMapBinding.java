/*
 * Declares typed references to the views of one layout, along with static entry points that
 * inflate that layout or bind an existing view to it. Each overload without a component argument
 * fetches the default component from DataBindingUtil and forwards to its deprecated counterpart.
 * That counterpart calls into ViewDataBinding with this layout's resource id. A subclass looks the
 * views up and passes them to the constructor, so every field is set once and stays final.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.MapButton;
import pl.nortalor.app.view.controls.OfflinePlaceholder;
import pl.nortalor.app.view.controls.SearchBar;
import pl.nortalor.app.view.filters.BottomSheetFilters;

public abstract class FragmentAvailableBathymetryMapBinding extends ViewDataBinding {
  public final MapButton mapButton;

  public final BottomSheetFilters mapFilters;

  public final TextView noMapsToShow;

  public final OfflinePlaceholder offlinePlaceholder;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView rvBathymetryMaps;

  public final SearchBar searchBar;

  public final ConstraintLayout searchBarWrapper;

  /**
   * After the local field count, the parameters take one view per field in the same order the
   * fields are declared. A subclass must pass its looked-up views in exactly this sequence.
   */
  public FragmentAvailableBathymetryMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapButton mapButton, BottomSheetFilters mapFilters,
      TextView noMapsToShow, OfflinePlaceholder offlinePlaceholder,
      SwipeRefreshLayout refreshLayout, RecyclerView rvBathymetryMaps, SearchBar searchBar,
      ConstraintLayout searchBarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapButton = mapButton;
    this.mapFilters = mapFilters;
    this.noMapsToShow = noMapsToShow;
    this.offlinePlaceholder = offlinePlaceholder;
    this.refreshLayout = refreshLayout;
    this.rvBathymetryMaps = rvBathymetryMaps;
    this.searchBar = searchBar;
    this.searchBarWrapper = searchBarWrapper;
  }

  public static FragmentAvailableBathymetryMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  public static FragmentAvailableBathymetryMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAvailableBathymetryMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource id fixes which layout is inflated; root and attachToRoot pass through
    // unchanged.
    return ViewDataBinding.<FragmentAvailableBathymetryMapBinding>inflateInternal(inflater, R.layout.fragment_available_bathymetry_map, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentAvailableBathymetryMapBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing null and false matches the single-argument inflate: the view is created unattached.
    return ViewDataBinding.<FragmentAvailableBathymetryMapBinding>inflateInternal(inflater, R.layout.fragment_available_bathymetry_map, null, false, component);
  }

  public static FragmentAvailableBathymetryMapBinding bind(View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAvailableBathymetryMapBinding bind(View view,
      Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view came from, and the cast
    // narrows its general result to this type.
    return (FragmentAvailableBathymetryMapBinding)bind(component, view, R.layout.fragment_available_bathymetry_map);
  }
}
