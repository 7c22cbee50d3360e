/*
 * Exposes typed references to an action button, an info text and a list view from one layout,
 * along with static inflate and bind helpers. The helpers without a component argument take the
 * default component from DataBindingUtil. The deprecated helpers pass this layout's resource id to
 * ViewDataBinding. The fields are final and are filled once through the constructor.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.nortalor.app.R;

public abstract class FragmentFavouriteWaypointsBinding extends ViewDataBinding {
  public final FloatingActionButton favouritesLoactionsAdd;

  public final TextView favouritesLocationsInfo;

  public final ListView favouritesLocationsList;

  /**
   * After the local field count, the views follow in field order. A subclass passes its looked-up
   * views in exactly this order.
   */
  public FragmentFavouriteWaypointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton favouritesLoactionsAdd,
      TextView favouritesLocationsInfo, ListView favouritesLocationsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favouritesLoactionsAdd = favouritesLoactionsAdd;
    this.favouritesLocationsInfo = favouritesLocationsInfo;
    this.favouritesLocationsList = favouritesLocationsList;
  }

  public static FragmentFavouriteWaypointsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFavouriteWaypointsBinding inflate(LayoutInflater inflater) {
    // Forwards with no parent and attachToRoot false, so the caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavouriteWaypointsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource id decides what is inflated; the other arguments pass through.
    return ViewDataBinding.<FragmentFavouriteWaypointsBinding>inflateInternal(inflater, R.layout.fragment_favourite_waypoints, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentFavouriteWaypointsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentFavouriteWaypointsBinding>inflateInternal(inflater, R.layout.fragment_favourite_waypoints, null, false, component);
  }

  public static FragmentFavouriteWaypointsBinding bind(View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavouriteWaypointsBinding bind(View view,
      Object component) {
    // Casts the general binding that ViewDataBinding.bind returns for this layout id.
    return (FragmentFavouriteWaypointsBinding)bind(component, view, R.layout.fragment_favourite_waypoints);
  }
}
