/*
 * Sends add and remove favourite requests for a fishery and reports each outcome to the view. Both
 * methods build the request on the shared REST client with the user's id and session, passing null
 * for both when the user is null. Each request runs on the IO scheduler and delivers its result on
 * the Android main thread, and the subscription is registered with autoDisposable so it is
 * disposed along with that owner. A completed call triggers the matching success method on the
 * view, and an error reported through onError(String) triggers the matching error method.
 */
package app.favourite;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.analytics.DisposableExtensionsKt;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ErrorResponse;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;
import pl.nortalor.app.retrofit.RestClient;

public final class FavouritePresenter implements FavouriteActions {

    public final FavouriteView view;
    public final AutoDisposable autoDisposable;

    public FavouritePresenter(FavouriteView view, AutoDisposable autoDisposable) {
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    @Override
    public void addFavourite2(String fisheryId, User user) {
        // The response body is never inspected, so any successful emission counts as the favourite
        // being added.
        Single<ErrorResponse> single = RestClient.get().addFavourite(
                user != null ? user.getId() : null,
                user != null ? user.getSession() : null,
                fisheryId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        DisposableExtensionsKt.addTo(single.subscribeWith(new ObserverHandlingErrors<ErrorResponse>(view) {
            @Override
            public void onSuccess(ErrorResponse response) {
                view.showFavouriteAdded();
            }

            @Override
            public void onError(String message) {
                view.showAddFavouriteError();
            }
        }), autoDisposable);
    }

    @Override
    public void removeFavourite2(String fisheryId, User user) {
        // Follows the same flow as adding, differing only in the endpoint and the view callbacks
        // it triggers.
        Single<ErrorResponse> single = RestClient.get().removeFavourite(
                user != null ? user.getId() : null,
                user != null ? user.getSession() : null,
                fisheryId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        DisposableExtensionsKt.addTo(single.subscribeWith(new ObserverHandlingErrors<ErrorResponse>(view) {
            @Override
            public void onSuccess(ErrorResponse response) {
                view.showFavouriteRemoved();
            }

            @Override
            public void onError(String message) {
                view.showRemoveFavouriteError();
            }
        }), autoDisposable);
    }

    public final FavouriteView getView() {
        return view;
    }
}
