/*
 * Starts the favourite-stores and favourite-fisheries requests and sends each result to a new
 * observer that writes to this presenter's view. Each load runs the call off the main thread,
 * delivers the result on the main thread, and then hands the observer to autoDisposable. The retry
 * listeners call these same load methods, so a retry repeats the whole path.
 */
package app.favourites;

import app.analytics.DisposableExtensionsKt;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.RestClient;

public final class FavouritesPresenterImpl implements FavouritesPresenter {
  public final FavouritesView view;
  public final AutoDisposable autoDisposable;

  public FavouritesPresenterImpl(FavouritesView view, AutoDisposable autoDisposable) {
    this.view = view;
    this.autoDisposable = autoDisposable;
  }

  @Override
  public void loadFavouriteStores(User user) {
    // The view also serves as the observer's ClickCallbacks. A null user is sent as a null id and
    // a null session.
    FavouritesStoresObserver observer = new FavouritesStoresObserver(this, user, view);
    // subscribe on the io scheduler, observe on the main thread
    RestClient.get()
        .getFavouriteStores(user != null ? user.getId() : null, user != null ? user.getSession() : null)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeWith(observer);
    // The observer is itself the subscription, so it is cast to Disposable for addTo.
    DisposableExtensionsKt.addTo((io.reactivex.disposables.Disposable) observer, autoDisposable);
  }

  @Override
  public void loadFavouriteFisheries(User user) {
    FavouritesFisheriesObserver observer = new FavouritesFisheriesObserver(this, user, view);
    // subscribe on the io scheduler, observe on the main thread
    RestClient.get()
        .getFavorites(user != null ? user.getId() : null, user != null ? user.getSession() : null)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeWith(observer);
    DisposableExtensionsKt.addTo((io.reactivex.disposables.Disposable) observer, autoDisposable);
  }

  public final FavouritesView getView() {
    return view;
  }
}
