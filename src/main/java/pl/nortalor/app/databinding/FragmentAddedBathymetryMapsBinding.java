/*
 * Declares the data-binding base for the fragment_added_bathymetry_maps layout, exposing a
 * SearchBar and its searchBarWrapper, a RecyclerView, a SwipeRefreshLayout, the noMapsToShow
 * container, addFirstMapButton, and the TextViews textView18 and textView22. Every factory method
 * funnels into ViewDataBinding, using inflateInternal when inflating and the static bind for
 * existing views, both keyed by the layout id. The returned object is therefore the class
 * registered for this layout. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent().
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
import pl.nortalor.core.view.RoundedCornersLayout;

public abstract class FragmentAddedBathymetryMapsBinding extends ViewDataBinding {
  @NonNull
  public final RoundedCornersLayout addFirstMapButton;

  @NonNull
  public final ConstraintLayout noMapsToShow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final ConstraintLayout searchBarWrapper;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView22;

  public FragmentAddedBathymetryMapsBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull RoundedCornersLayout addFirstMapButton,
      @NonNull ConstraintLayout noMapsToShow, @NonNull RecyclerView recyclerView,
      @NonNull SearchBar searchBar, @NonNull ConstraintLayout searchBarWrapper,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView18,
      @NonNull TextView textView22) {
    // Fields are final and assigned once here, so the view references never change for the life of
    // the binding.
    super(bindingComponent, root, localFieldCount);
    this.addFirstMapButton = addFirstMapButton;
    this.noMapsToShow = noMapsToShow;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchBarWrapper = searchBarWrapper;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView18 = textView18;
    this.textView22 = textView22;
  }

  @NonNull
  public static FragmentAddedBathymetryMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddedBathymetryMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAddedBathymetryMapsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_added_bathymetry_maps, null, false, component);
  }

  @NonNull
  public static FragmentAddedBathymetryMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddedBathymetryMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal, which receives
    // attachToParent itself.
    return (FragmentAddedBathymetryMapsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_added_bathymetry_maps, parent, attachToParent, component);
  }

  public static FragmentAddedBathymetryMapsBinding bind(@NonNull View view) {
    // Binds an already inflated view; it must come from this layout, since the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddedBathymetryMapsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component may be null; it is handed to ViewDataBinding.bind as given.
    return (FragmentAddedBathymetryMapsBinding)bind(component, view, R.layout.fragment_added_bathymetry_maps);
  }
}
