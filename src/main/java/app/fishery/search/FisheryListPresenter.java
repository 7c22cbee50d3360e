/*
 * Starts a fishery search for FisheryListView and routes it to one of two REST calls, depending on
 * which fields are filled. Both calls run on the io scheduler and deliver on the Android main
 * thread to an observer that holds the same parameters. Because of this, a retry from the view
 * replays the same branch. The subscription from either call is registered with the shared
 * AutoDisposable.
 */
package app.fishery.search;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.text.StringsKt;

import app.analytics.DisposableExtensionsKt;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.RestClient;

public final class FisheryListPresenter implements FisherySearch {

    public final FisheryListView view;
    public final AutoDisposable autoDisposable;

    public FisheryListPresenter(FisheryListView view, AutoDisposable autoDisposable) {
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    @Override public void searchFisheries(String name, String address, String city,
        String latitude, String longitude, String phone, User user) {
        // Loading is switched on before the request, and only the observers' callbacks switch it
        // off. In the test that follows, name must be non-null but may itself be blank. With name
        // "Pike", address "  " and the rest null, the legacy call is made with the user's token.
        // With name null, the full search is always used, and it sends the user id and session
        // instead, or nulls when there is no user.
        view.setLoading(true);
        // Only a name given (all other fields null or blank): legacy lookup by name, else full search
        Disposable disposable =
            (name != null && (address == null || StringsKt.isBlank(address)) && (city == null || StringsKt.isBlank(city))
                && (latitude == null || StringsKt.isBlank(latitude)) && (longitude == null || StringsKt.isBlank(longitude))
                && (phone == null || StringsKt.isBlank(phone))) ?
            RestClient.get()
                .getFisheriesByNameLegacy(user != null ? user.getToken() : null, name)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new FisheryLegacyObserver(this, name, address, city, latitude, longitude,
                    phone, user, view)) :
            RestClient.get()
                .search(name, address, city, latitude, longitude, phone,
                    user != null ? user.getId() : null, user != null ? user.getSession() : null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new FisheryObserver(this, name, address, city, latitude, longitude, phone,
                    user, view));
        // Registers the subscription with autoDisposable, which holds the only reference to it
        // kept here.
        DisposableExtensionsKt.addTo(disposable, autoDisposable);
    }

    public final FisheryListView getView() {
        return view;
    }
}
