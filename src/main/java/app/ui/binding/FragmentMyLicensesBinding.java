/*
 * Wraps the views of the my-licenses layout so callers reach its message text, swipe-refresh
 * container and list view through typed fields instead of repeated lookups. inflate builds the
 * view tree and passes its root to bind, which finds each required child by id and throws as soon
 * as one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.nortalor.app.R;

public final class FragmentMyLicensesBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView myLicensesMsg;

  @NonNull
  public final SwipeRefreshLayout myLicensesSwipeRefresh;

  @NonNull
  public final ListView mylicensesListView;

  public FragmentMyLicensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myLicensesMsg, @NonNull SwipeRefreshLayout myLicensesSwipeRefresh,
      @NonNull ListView mylicensesListView) {
    this.rootView = rootView;
    this.myLicensesMsg = myLicensesMsg;
    this.myLicensesSwipeRefresh = myLicensesSwipeRefresh;
    this.mylicensesListView = mylicensesListView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so the returned root is
    // always the layout's own root view; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLicensesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was not found; when all three are found, the block returns and the throw below is never
    // reached.
    missingId: {
      id = R.id.myLicensesMsg;
      TextView myLicensesMsg = (TextView) rootView.findViewById(id);
      if (myLicensesMsg == null) {
        break missingId;
      }

      id = R.id.myLicensesSwipeRefresh;
      SwipeRefreshLayout myLicensesSwipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (myLicensesSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.mylicensesListView;
      ListView mylicensesListView = (ListView) rootView.findViewById(id);
      if (mylicensesListView == null) {
        break missingId;
      }

      // The root itself is cast, so the passed view must be a ConstraintLayout or a
      // ClassCastException follows.
      return new FragmentMyLicensesBinding((ConstraintLayout) rootView, myLicensesMsg,
          myLicensesSwipeRefresh, mylicensesListView);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
