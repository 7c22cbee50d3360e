/*
 * Holds typed references to the views of the fragment_waypoints layout, so callers look each view
 * up only once. inflate creates the layout and hands its root to bind. bind finds each of the
 * twelve required children by id and passes them, with the root, to the private constructor. The
 * root must be a ConstraintLayout because bind casts it. A child that cannot be found stops
 * binding with a NullPointerException naming its id, so a layout edit that drops or renames one of
 * these ids fails as soon as bind runs.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class FragmentWaypointsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower ConstraintLayout
   * type.
   */
  private final ConstraintLayout rootView;

  public final RoundedCornersLayout actionsBar;

  public final FloatingActionButton addButton;

  public final LinearLayout closeButton;

  public final LinearLayout deleteButton;

  public final LinearLayout exportButton;

  public final TextView noDataLabel;

  public final SwipeRefreshLayout refreshLayout;

  public final LinearLayout selectAllButton;

  public final ImageView selectAllIcon;

  public final TextView selectAllText;

  public final LinearLayout shareButton;

  public final RecyclerView waypointsList;

  private FragmentWaypointsBinding(ConstraintLayout rootView,
      RoundedCornersLayout actionsBar, FloatingActionButton addButton,
      LinearLayout closeButton, LinearLayout deleteButton,
      LinearLayout exportButton, TextView noDataLabel,
      SwipeRefreshLayout refreshLayout, LinearLayout selectAllButton,
      ImageView selectAllIcon, TextView selectAllText,
      LinearLayout shareButton, RecyclerView waypointsList) {
    this.rootView = rootView;
    this.actionsBar = actionsBar;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.exportButton = exportButton;
    this.noDataLabel = noDataLabel;
    this.refreshLayout = refreshLayout;
    this.selectAllButton = selectAllButton;
    this.selectAllIcon = selectAllIcon;
    this.selectAllText = selectAllText;
    this.shareButton = shareButton;
    this.waypointsList = waypointsList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must attach it.
   */
  public static FragmentWaypointsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWaypointsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs. A non-null parent still supplies layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_waypoints, parent, false);
    // A true flag with a null parent throws NullPointerException here, since addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWaypointsBinding bind(View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and stop at the first failure, so when several children are
    // missing only the earliest one (actions_bar before add_button, and so on) is reported.
    missingId: {
      id = R.id.actions_bar;
      RoundedCornersLayout actionsBar = ViewBindings.findChildViewById(rootView, id);
      if (actionsBar == null) {
        break missingId;
      }

      id = R.id.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.export_button;
      LinearLayout exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.no_data_label;
      TextView noDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDataLabel == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      LinearLayout selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.select_all_icon;
      ImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.share_button;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.waypoints_list;
      RecyclerView waypointsList = ViewBindings.findChildViewById(rootView, id);
      if (waypointsList == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentWaypointsBinding((ConstraintLayout) rootView, actionsBar, addButton,
          closeButton, deleteButton, exportButton, noDataLabel, refreshLayout, selectAllButton,
          selectAllIcon, selectAllText, shareButton, waypointsList);
    }
    // Each break comes right after its id assignment, so id still holds the lookup that returned
    // null; e.g. a missing share_button leaves id = R.id.share_button, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
