/*
 * Binds the activity_psrlist layout, exposing its RelativeLayout root, the psr_no_match TextView,
 * the ListView and the SwipeRefreshLayout. inflate produces the root, and bind requires all three
 * children, throwing a NullPointerException named after the first one absent.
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

import pl.nortalor.app.R;

public final class ActivityPsrlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView psrNoMatch;

  @NonNull
  public final ListView psrlistList;

  /**
   * Looked up by id among all of the root's descendants. Any nesting in the layout works, as long
   * as the id exists with this type.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityPsrlistBinding(@NonNull RelativeLayout rootView, @NonNull TextView psrNoMatch,
      @NonNull ListView psrlistList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.psrNoMatch = psrNoMatch;
    this.psrlistList = psrlistList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsrlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView. Otherwise the parent only provides
   * layout params for the root.
   */
  @NonNull
  public static ActivityPsrlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_psrlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsrlistBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, starting with psr_no_match, so when several views are absent
      // the error names the earliest one.
      id = R.id.psr_no_match;
      TextView psrNoMatch = rootView.findViewById(id);
      if (psrNoMatch == null) {
        break missingId;
      }

      id = R.id.psrlist_list;
      ListView psrlistList = rootView.findViewById(id);
      if (psrlistList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast comes after the three checks, so a root that is not a RelativeLayout throws
      // ClassCastException only here.
      return new ActivityPsrlistBinding((RelativeLayout) rootView, psrNoMatch, psrlistList,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
