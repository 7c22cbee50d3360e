/*
 * Gives typed access to the fragment_available_licenses layout under a ConstraintLayout root. It
 * holds a list, an empty-state text, a horizontal filter list, a swipe-to-refresh container, a
 * bottom sheet of filters, placeholders for missing location access and for the offline state, a
 * map button and a search bar. inflate creates the tree and calls bind, which checks nine ids in
 * order and throws on the first one that is absent. Six of the views are app classes, so each
 * lookup also relies on the layout declaring the matching class for that id.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.view.filter.HorizontalFilterList;

public final class FragmentAvailableLicensesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView availableList;

  @NonNull
  public final TextView availableNoItems;

  @NonNull
  public final HorizontalFilterList filters;

  /**
   * Required like every other field here; bind refuses to build the binding without it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This field and the four after it come from snake_case ids in the layout, so renaming one of
   * those ids in XML changes the R.id name bind must use.
   */
  @NonNull
  public final pl.nortalor.app.view.filters.BottomSheetFilters bottomFilters;

  @NonNull
  public final pl.nortalor.app.view.controls.NoLocationAccessPlaceholder locationPlaceholder;

  @NonNull
  public final pl.nortalor.app.view.controls.MapButton mapButton;

  @NonNull
  public final pl.nortalor.app.view.controls.OfflinePlaceholder offlinePlaceholder;

  @NonNull
  public final pl.nortalor.app.view.controls.SearchBar searchBar;

  /**
   * Private, so a binding exists only after all nine lookups in bind succeeded.
   */
  private FragmentAvailableLicensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView availableList, @NonNull TextView availableNoItems,
      @NonNull HorizontalFilterList filters, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull pl.nortalor.app.view.filters.BottomSheetFilters bottomFilters,
      @NonNull pl.nortalor.app.view.controls.NoLocationAccessPlaceholder locationPlaceholder,
      @NonNull pl.nortalor.app.view.controls.MapButton mapButton,
      @NonNull pl.nortalor.app.view.controls.OfflinePlaceholder offlinePlaceholder,
      @NonNull pl.nortalor.app.view.controls.SearchBar searchBar) {
    this.rootView = rootView;
    this.availableList = availableList;
    this.availableNoItems = availableNoItems;
    this.filters = filters;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.bottomFilters = bottomFilters;
    this.locationPlaceholder = locationPlaceholder;
    this.mapButton = mapButton;
    this.offlinePlaceholder = offlinePlaceholder;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent by hand only when asked, so bind always receives this
    // layout's root. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_available_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableLicensesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception reports when several views are
      // missing.
      id = R.id.availableList;
      RecyclerView availableList = rootView.findViewById(id);
      if (availableList == null) {
        break missingId;
      }

      id = R.id.availableNoItems;
      TextView availableNoItems = rootView.findViewById(id);
      if (availableNoItems == null) {
        break missingId;
      }

      id = R.id.filters;
      // findViewById returns its generic type, so a view of another class under this id throws
      // ClassCastException at this assignment rather than the missing-view exception.
      HorizontalFilterList filters = rootView.findViewById(id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The ids from here on are written in snake_case, unlike the camelCase ids above.
      id = R.id.bottom_filters;
      pl.nortalor.app.view.filters.BottomSheetFilters bottomFilters = rootView.findViewById(id);
      if (bottomFilters == null) {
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

      id = R.id.offline_placeholder;
      pl.nortalor.app.view.controls.OfflinePlaceholder offlinePlaceholder = rootView.findViewById(id);
      if (offlinePlaceholder == null) {
        break missingId;
      }

      id = R.id.search_bar;
      pl.nortalor.app.view.controls.SearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentAvailableLicensesBinding((ConstraintLayout) rootView, availableList,
          availableNoItems, filters, swipeRefreshLayout, bottomFilters, locationPlaceholder,
          mapButton, offlinePlaceholder, searchBar);
    }
    // Reached only through a break, so the reported name belongs to the first view in lookup order
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
