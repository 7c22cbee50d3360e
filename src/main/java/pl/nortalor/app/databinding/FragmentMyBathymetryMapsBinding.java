/*
 * Holds the typed views of the my-bathymetry-maps layout (a search bar and its wrapper, a
 * SwipeRefreshLayout, a RecyclerView and a no-maps text view) and creates bindings for that
 * layout. The non-deprecated inflate and bind methods supply DataBindingUtil's default component
 * and forward to the deprecated overloads. Those call the library with
 * R.layout.fragment_my_bathymetry_maps, and the library then builds the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.SearchBar;

public abstract class FragmentMyBathymetryMapsBinding extends ViewDataBinding {
  @NonNull
  public final TextView noMapsToShow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final ConstraintLayout searchBarWrapper;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Views arrive from the subclass in this exact parameter order; the subclass, not this class,
   * decides which slot feeds which field.
   */
  public FragmentMyBathymetryMapsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noMapsToShow, RecyclerView recyclerView, SearchBar searchBar,
      ConstraintLayout searchBarWrapper, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noMapsToShow = noMapsToShow;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchBarWrapper = searchBarWrapper;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentMyBathymetryMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBathymetryMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, forwarded through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBathymetryMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBathymetryMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and builds the binding through the
    // library.
    return ViewDataBinding.<FragmentMyBathymetryMapsBinding>inflateInternal(inflater, R.layout.fragment_my_bathymetry_maps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyBathymetryMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBathymetryMapsBinding>inflateInternal(inflater, R.layout.fragment_my_bathymetry_maps, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyBathymetryMapsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding over a view of this layout that is already inflated, instead of
    // inflating a new one.
    return (FragmentMyBathymetryMapsBinding)bind(component, view, R.layout.fragment_my_bathymetry_maps);
  }
}
