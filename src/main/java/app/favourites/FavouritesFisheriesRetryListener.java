/*
 * Click handler that reruns the favourite-fisheries load with the failed observer's presenter and
 * user, which creates a new request and a new observer.
 */
package app.favourites;

import android.view.View;

public final class FavouritesFisheriesRetryListener implements View.OnClickListener {
  public final FavouritesFisheriesObserver observer;

  public FavouritesFisheriesRetryListener(FavouritesFisheriesObserver observer) {
    this.observer = observer;
  }

  @Override
  public final void onClick(View v) {
    observer.presenter.loadFavouriteFisheries(observer.user);
  }
}
