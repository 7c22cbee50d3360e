/*
 * Wraps the favourite stores layout under a frame layout root. It holds five views: a stores info
 * text and ListView, a shops info text and RecyclerView, and a swipe-refresh layout. bind requires
 * all five and either builds the holder or throws for the first id that is absent, in the order
 * checked.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

/**
 * A view binding class for the layout file R.layout.fragment_favourites_stores
 */
public final class FragmentFavouritesStoresBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view binding referenced id R.id.favourites_stores_info
   */
  @NonNull
  public final TextView favouritesStoresInfo;

  /**
   * A view binding referenced id R.id.favourites_stores_list
   */
  @NonNull
  public final ListView favouritesStoresList;

  /**
   * Looked up by R.id.favourites_shops_info and, like every field here, non-null once bind
   * returns.
   */
  @NonNull
  public final TextView favouritesShopsInfo;

  /**
   * Looked up by R.id.favourites_shops_list as a RecyclerView, alongside the separate stores
   * ListView.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView favouritesShopsList;

  /**
   * Looked up by R.id.refresh_layout.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  private FragmentFavouritesStoresBinding(@NonNull FrameLayout rootView,
      @NonNull TextView favouritesStoresInfo, @NonNull ListView favouritesStoresList,
      @NonNull TextView favouritesShopsInfo,
      @NonNull androidx.recyclerview.widget.RecyclerView favouritesShopsList,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.favouritesStoresInfo = favouritesStoresInfo;
    this.favouritesStoresList = favouritesStoresList;
    this.favouritesShopsInfo = favouritesShopsInfo;
    this.favouritesShopsList = favouritesShopsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritesStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when requested, so bind always gets the layout's root.
    View root = inflater.inflate(R.layout.fragment_favourites_stores, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesStoresBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // Five lookups run in sequence. The first one that returns null stops the chain and leaves its
    // id in id for the message.
    missingId: {
      id = R.id.favourites_stores_info;
      TextView favouritesStoresInfo = rootView.findViewById(id);
      if (favouritesStoresInfo == null) {
        break missingId;
      }

      id = R.id.favourites_stores_list;
      ListView favouritesStoresList = rootView.findViewById(id);
      if (favouritesStoresList == null) {
        break missingId;
      }

      id = R.id.favourites_shops_info;
      TextView favouritesShopsInfo = rootView.findViewById(id);
      if (favouritesShopsInfo == null) {
        break missingId;
      }

      id = R.id.favourites_shops_list;
      androidx.recyclerview.widget.RecyclerView favouritesShopsList = rootView.findViewById(id);
      if (favouritesShopsList == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the four earlier views were all found.
      id = R.id.refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentFavouritesStoresBinding((FrameLayout) rootView, favouritesStoresInfo,
          favouritesStoresList, favouritesShopsInfo, favouritesShopsList, refreshLayout);
    }
    // The resource name in the message identifies the missing view, for example
    // "pl.nortalor.app:id/favourites_stores_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
