/*
 * Wraps the favourite fisheries layout: an info text, a RecyclerView list and a swipe-refresh
 * layout under a relative layout root. bind looks up the three views in order and either builds
 * the holder or throws, naming the first id that was not found.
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
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

/**
 * A view binding class for the layout file R.layout.fragment_favourites_fisheries
 */
public final class FragmentFavouritesFisheriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view binding referenced id R.id.favourites_fisheries_info
   */
  @NonNull
  public final TextView favouritesFisheriesInfo;

  /**
   * A view binding referenced id R.id.favourites_fisheries_list
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView favouritesFisheriesList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  private FragmentFavouritesFisheriesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView favouritesFisheriesInfo,
      @NonNull androidx.recyclerview.widget.RecyclerView favouritesFisheriesList,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.favouritesFisheriesInfo = favouritesFisheriesInfo;
    this.favouritesFisheriesList = favouritesFisheriesList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritesFisheriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesFisheriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means bind always gets the layout's root,
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_favourites_fisheries, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesFisheriesBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // Each missing view breaks out early, so id names only the first gap. For example, if the info
    // text exists but the list does not, id is R.id.favourites_fisheries_list.
    missingId: {
      id = R.id.favourites_fisheries_info;
      TextView favouritesFisheriesInfo = rootView.findViewById(id);
      if (favouritesFisheriesInfo == null) {
        break missingId;
      }

      id = R.id.favourites_fisheries_list;
      androidx.recyclerview.widget.RecyclerView favouritesFisheriesList = rootView.findViewById(id);
      if (favouritesFisheriesList == null) {
        break missingId;
      }

      // The lookup searches the whole tree under rootView, so the refresh layout is found even if
      // it wraps the list.
      id = R.id.refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new FragmentFavouritesFisheriesBinding((RelativeLayout) rootView,
          favouritesFisheriesInfo, favouritesFisheriesList, refreshLayout);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "pl.nortalor.app:id/favourites_fisheries_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
