/*
 * Gives typed access to the search results layout: a list, a message text and a SwipeRefreshLayout
 * from the AndroidX library. inflate builds the tree and hands its root to bind. bind looks up the
 * three ids in order and throws a NullPointerException naming the first one it does not find.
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

public final class ActivitySearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView searchListLv;

  @NonNull
  public final TextView searchlistMsg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivitySearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView searchListLv, @NonNull TextView searchlistMsg,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.searchListLv = searchListLv;
    this.searchlistMsg = searchlistMsg;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always searches the layout root and not the parent; a
    // true attachToParent then adds the root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    // The lookup order is list, message, refresh layout. If both the message and the refresh
    // layout are missing, the break at the message means only searchlist_msg is reported.
    missingId: {
      id = R.id.searchList_lv;
      ListView searchListLv = rootView.findViewById(id);
      if (searchListLv == null) {
        break missingId;
      }

      id = R.id.searchlist_msg;
      TextView searchlistMsg = rootView.findViewById(id);
      if (searchlistMsg == null) {
        break missingId;
      }

      // This is the same swipeRefreshLayout id used by the stores list binding; lookups run only
      // inside this rootView, so the other layout does not affect the result.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since it is cast here.
      return new ActivitySearchListBinding((RelativeLayout) rootView, searchListLv, searchlistMsg,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
