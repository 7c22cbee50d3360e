/*
 * Submits a new store to the REST API and passes the outcome to StoreView through StoreObserver.
 * The request is built first, using the user's id and session and coordinates with commas turned
 * into dots. It is then subscribed on the io scheduler, with results delivered on the main thread.
 * The observer gets the original arguments so a retry can call addStore2 again, and the
 * subscription is registered with AutoDisposable.
 */
package app.store.add;

import io.reactivex.Single;

import kotlin.text.StringsKt;

import app.analytics.DisposableExtensionsKt;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ErrorResponse;
import pl.nortalor.app.retrofit.RestClient;

public final class StorePresenter2 implements StorePresenter {

    public final StoreView view;
    public final AutoDisposable autoDisposable;

    public StorePresenter2(StoreView view, AutoDisposable autoDisposable) {
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    /**
     * No loading state is set. A null user sends null id and session, while the name, address,
     * city, phone and opening-hour strings are passed on unchanged.
     */
    @Override public void addStore2(User user, String name, String address, String city,
        String latitude, String longitude, String phone, String usuallyOpenFrom,
        String usuallyOpenTo, String saturdayOpenFrom, String saturdayOpenTo,
        String sundayOpenFrom, String sundayOpenTo
    ) {

        // Coordinates are sent with a dot as decimal separator instead of a comma
        Single<ErrorResponse> request =
            RestClient.get()
                .addStore(
                    user != null ? user.getId() : null,
                    user != null ? user.getSession() : null,
                    name,
                    address,
                    city,
                    StringsKt.replace(latitude, ",", ".", false),
                    StringsKt.replace(longitude, ",", ".", false),
                    phone,
                    usuallyOpenFrom,
                    usuallyOpenTo,
                    saturdayOpenFrom,
                    saturdayOpenTo,
                    sundayOpenFrom,
                    sundayOpenTo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // The observer gets latitude and longitude as entered, not the converted values, so
        // conversion happens once per attempt. For example, "19,94" becomes "19.94" on the first
        // try and again on each retry.
        io.reactivex.disposables.Disposable disposable =
                request.subscribeWith(new StoreObserver(this,
                    user,
                    name,
                    address,
                    city,
                    latitude,
                    longitude,
                    phone,
                    usuallyOpenFrom,
                    usuallyOpenTo,
                    saturdayOpenFrom,
                    saturdayOpenTo,
                    sundayOpenFrom,
                    sundayOpenTo,
                    view));
        DisposableExtensionsKt.addTo(disposable, autoDisposable);
    }

    public final StoreView getView() {
        return view;
    }
}
