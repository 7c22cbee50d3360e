/*
 * Handles the result of one favourite-stores request: a success shows the store list on the
 * presenter's view, and an error installs a retry listener on that view.
 */
package app.favourites;

import app.ui.callbacks.ClickCallbacks;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;
import pl.nortalor.app.retrofit.StoresResponse;

public final class FavouritesStoresObserver extends ObserverHandlingErrors<StoresResponse> {
  public final FavouritesPresenterImpl presenter;
  /**
   * Read by the retry listener so that the reload uses the same user, which may be null.
   */
  public final User user;

  public FavouritesStoresObserver(FavouritesPresenterImpl presenter, User user,
      ClickCallbacks callback) {
    super(callback);
    this.presenter = presenter;
    this.user = user;
  }

  @Override
  public void onSuccess(StoresResponse response) {
    presenter.getView().showStores(response.getStores());
  }

  @Override
  public void onError(String message) {
    // offer a retry that reloads the favourite stores
    presenter.getView().setClickListener(new FavouritesStoresRetryListener(this),
        false);
  }
}
