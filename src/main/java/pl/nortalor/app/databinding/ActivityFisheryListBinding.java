/*
 * Abstract binding for the activity_fishery_list layout that gives typed access to the fishery
 * RecyclerView, its SwipeRefreshLayout, the noItemsToShow TextView, the location and offline
 * placeholder views, the search filters and the map button. inflate builds the view tree from the
 * layout and bind wraps one already inflated; both return the concrete subclass chosen by the data
 * binding library. The overloads without a component supply DataBindingUtil's default component to
 * the deprecated overloads, which do the work.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.fishery.list.FisheryListFiltersView;
import pl.nortalor.app.view.controls.MapButton;
import pl.nortalor.app.view.controls.NoLocationAccessPlaceholder;
import pl.nortalor.app.view.controls.OfflinePlaceholder;

public abstract class ActivityFisheryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fisheryList;

  @NonNull
  public final NoLocationAccessPlaceholder locationPlaceholder;

  @NonNull
  public final MapButton mapButton;

  @NonNull
  public final TextView noItemsToShow;

  @NonNull
  public final OfflinePlaceholder offlinePlaceholder;

  @NonNull
  public final FisheryListFiltersView searchFilters;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Each view arrives already cast by the subclass and is stored as given; the fields are final,
   * so these references stay fixed for the binding's lifetime.
   */
  public ActivityFisheryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fisheryList,
      NoLocationAccessPlaceholder locationPlaceholder, MapButton mapButton,
      TextView noItemsToShow, OfflinePlaceholder offlinePlaceholder,
      FisheryListFiltersView searchFilters, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fisheryList = fisheryList;
    this.locationPlaceholder = locationPlaceholder;
    this.mapButton = mapButton;
    this.noItemsToShow = noItemsToShow;
    this.offlinePlaceholder = offlinePlaceholder;
    this.searchFilters = searchFilters;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityFisheryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFisheryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no layout params from a parent and is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_fishery_list, null, false, component);
  }

  @NonNull
  public static ActivityFisheryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFisheryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params, and attachToRoot decides whether the tree is
    // also added to it; attachToRoot is ignored when root is null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_fishery_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFisheryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFisheryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes that view is the root of a tree inflated from activity_fishery_list.
    return (ActivityFisheryListBinding) ViewDataBinding.bind(component, view, R.layout.activity_fishery_list);
  }
}
