/*
 * Gives typed access to the ten child views of the stores list layout. These include two
 * FloatingActionButtons under different ids, a ListView and a RecyclerView, a SwipeRefreshLayout,
 * two texts and three views from pl.nortalor.app.view.controls. inflate builds the tree and hands
 * its root to bind. bind resolves every id in a fixed order and builds the binding only if all ten
 * are found, otherwise it throws a NullPointerException naming the first missing id. The root is
 * cast to RelativeLayout.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.nortalor.app.R;

public final class ActivityStoresListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to storeslist_add; addButton below has the same class but is looked up under add_button,
   * and bind requires both.
   */
  @NonNull
  public final FloatingActionButton storeslistAdd;

  @NonNull
  public final ListView storeslistList;

  @NonNull
  public final TextView storeslistNoMatch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Written with the fully qualified name, but it is the same FloatingActionButton class as the
   * imported one.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;

  /**
   * These three types come from the app's own view package. findViewById's generic result assigns
   * them without an explicit cast, but a view of another class under the id throws
   * ClassCastException.
   */
  @NonNull
  public final pl.nortalor.app.view.controls.NoLocationAccessPlaceholder locationPlaceholder;

  @NonNull
  public final pl.nortalor.app.view.controls.MapButton mapButton;

  @NonNull
  public final TextView noItemsToShow;

  @NonNull
  public final pl.nortalor.app.view.controls.OfflinePlaceholder offlinePlaceholder;

  /**
   * Required alongside the storeslistList ListView; bind fails if the layout lacks either.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView storesList;

  /**
   * Ten positional view parameters follow the root, several sharing a type, such as the two
   * FloatingActionButtons and the two TextViews. A swap would still compile, so the call in bind
   * must keep this order.
   */
  private ActivityStoresListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton storeslistAdd, @NonNull ListView storeslistList,
      @NonNull TextView storeslistNoMatch, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton addButton,
      @NonNull pl.nortalor.app.view.controls.NoLocationAccessPlaceholder locationPlaceholder,
      @NonNull pl.nortalor.app.view.controls.MapButton mapButton,
      @NonNull TextView noItemsToShow,
      @NonNull pl.nortalor.app.view.controls.OfflinePlaceholder offlinePlaceholder,
      @NonNull androidx.recyclerview.widget.RecyclerView storesList) {
    this.rootView = rootView;
    this.storeslistAdd = storeslistAdd;
    this.storeslistList = storeslistList;
    this.storeslistNoMatch = storeslistNoMatch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.addButton = addButton;
    this.locationPlaceholder = locationPlaceholder;
    this.mapButton = mapButton;
    this.noItemsToShow = noItemsToShow;
    this.offlinePlaceholder = offlinePlaceholder;
    this.storesList = storesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoresListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoresListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind searches the layout root, not the parent; attaching is
    // left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stores_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoresListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    // The lookups run from storeslist_add to stores_list. If add_button and stores_list are both
    // missing, the break at add_button, the fifth check, means only that id is reported.
    missingId: {
      id = R.id.storeslist_add;
      FloatingActionButton storeslistAdd = rootView.findViewById(id);
      if (storeslistAdd == null) {
        break missingId;
      }

      id = R.id.storeslist_list;
      ListView storeslistList = rootView.findViewById(id);
      if (storeslistList == null) {
        break missingId;
      }

      id = R.id.storeslist_no_match;
      TextView storeslistNoMatch = rootView.findViewById(id);
      if (storeslistNoMatch == null) {
        break missingId;
      }

      // This is the same swipeRefreshLayout id used in the search list binding; the search runs
      // only under this rootView, so the two layouts do not interfere.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.add_button;
      com.google.android.material.floatingactionbutton.FloatingActionButton addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.location_placeholder;
      pl.nortalor.app.view.controls.NoLocationAccessPlaceholder locationPlaceholder = rootView.findViewById(id);
      if (locationPlaceholder == null) {
        break missingId;
      }

      id = R.id.map_button;
      pl.nortalor.app.view.controls.MapButton mapButton = rootView.findViewById(id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.no_items_to_show;
      TextView noItemsToShow = rootView.findViewById(id);
      if (noItemsToShow == null) {
        break missingId;
      }

      id = R.id.offline_placeholder;
      pl.nortalor.app.view.controls.OfflinePlaceholder offlinePlaceholder = rootView.findViewById(id);
      if (offlinePlaceholder == null) {
        break missingId;
      }

      id = R.id.stores_list;
      androidx.recyclerview.widget.RecyclerView storesList = rootView.findViewById(id);
      if (storesList == null) {
        break missingId;
      }

      // Reached once all ten lookups are non-null; the argument order matches the constructor, and
      // a root that is not a RelativeLayout makes the cast throw ClassCastException.
      return new ActivityStoresListBinding((RelativeLayout) rootView, storeslistAdd, storeslistList,
          storeslistNoMatch, swipeRefreshLayout, addButton, locationPlaceholder, mapButton,
          noItemsToShow, offlinePlaceholder, storesList);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
