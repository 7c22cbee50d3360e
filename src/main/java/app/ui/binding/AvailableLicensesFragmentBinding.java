/*
 * Binds the available-licenses fragment layout by plain view lookup rather than through data
 * binding. inflate builds the view tree, then bind finds each required child by id and wraps them
 * in this holder. bind stops at the first child it cannot find and throws with that view's
 * resource name. The root view is cast to ConstraintLayout, so the layout's root must be of that
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.nortalor.app.R;
import pl.nortalor.app.view.filter.HorizontalFilterList;

public final class AvailableLicensesFragmentBinding {

  public final ConstraintLayout rootLayout;
  public final RecyclerView availableList;
  public final TextView availableNoItems;
  public final HorizontalFilterList filters;
  public final SwipeRefreshLayout swipeRefreshLayout;

  public AvailableLicensesFragmentBinding(ConstraintLayout rootLayout, RecyclerView availableList,
      TextView availableNoItems, HorizontalFilterList filters, LocationListTitleBinding locationListTitle,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootLayout = rootLayout;
    this.availableList = availableList;
    this.availableNoItems = availableNoItems;
    this.filters = filters;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static AvailableLicensesFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still applies the parent's layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_available_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvailableLicensesFragmentBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the single throw below, with id
    // still holding the id that failed. For example, a missing filters view leaves id equal to
    // R.id.filters.
    missingId: {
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
      HorizontalFilterList filters = rootView.findViewById(id);
      if (filters == null) {
        break missingId;
      }
      id = R.id.locationListTitleLayout;
      View locationListTitleLayout = rootView.findViewById(id);
      if (locationListTitleLayout == null) {
        break missingId;
      }
      // The title area is wrapped as its own nested binding built from the view that was found.
      LocationListTitleBinding locationListTitle = LocationListTitleBinding.bind(locationListTitleLayout);
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      return new AvailableLicensesFragmentBinding((ConstraintLayout) rootView, availableList, availableNoItems,
          filters, locationListTitle, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id left by the failed lookup into a readable resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
