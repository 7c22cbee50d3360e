/*
 * Click handler that reruns the favourite-stores load with the failed observer's presenter and
 * user, which creates a new request and a new observer.
 */
package app.favourites;

import android.view.View;

public final class FavouritesStoresRetryListener implements View.OnClickListener {
  public final FavouritesStoresObserver observer;

  public FavouritesStoresRetryListener(FavouritesStoresObserver observer) {
    this.observer = observer;
  }

  @Override
  public final void onClick(View v) {
    observer.presenter.loadFavouriteStores(observer.user);
  }
}
