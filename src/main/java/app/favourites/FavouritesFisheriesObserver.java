/*
 * Handles the result of one favourite-fisheries request: a success shows the fishery list on the
 * presenter's view, and an error installs a retry listener on that view.
 */
package app.favourites;

import app.ui.callbacks.ClickCallbacks;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.FisheriesResponse;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;

public final class FavouritesFisheriesObserver extends ObserverHandlingErrors<FisheriesResponse> {
  public final FavouritesPresenterImpl presenter;
  /**
   * Read by the retry listener so that the reload uses the same user, which may be null.
   */
  public final User user;

  public FavouritesFisheriesObserver(FavouritesPresenterImpl presenter, User user,
      ClickCallbacks clickCallbacks) {
    super(clickCallbacks);
    this.presenter = presenter;
    this.user = user;
  }

  @Override
  public void onSuccess(FisheriesResponse response) {
    presenter.getView().showFisheries(response.getFisheries());
  }

  @Override
  public void onError(String message) {
    // offer a retry that reloads the favourite fisheries
    presenter.getView().setClickListener(new FavouritesFisheriesRetryListener(this),
        false);
  }
}
