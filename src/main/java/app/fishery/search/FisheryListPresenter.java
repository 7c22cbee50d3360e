package app.fishery.search;

import i.a.l.b.a;
import i.a.m.b;

import j.h0.o_2;

import app.analytics.DisposableExtensionsKt;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.RestClient;

/**
 * Chooses between the name-only lookup and the full search, then shows the result.
 */
public final class FisheryListPresenter implements FisherySearch {

    public final FisheryListView view;
    public final AutoDisposable autoDisposable;

    public FisheryListPresenter(FisheryListView view, AutoDisposable autoDisposable) {
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    /**
     * Example: name "Lake" with every other field null or blank goes to the lookup by name; adding
     * a city switches to the full search.
     */
    @Override public void searchFisheries(String name, String address, String city,
        String latitude, String longitude, String phone, User user) {
        view.setLoading(true);
        // Only a name given (all other fields null or blank): legacy lookup by name, else full search
        b disposable =
            (name != null && (address == null || o_2.q(address)) && (city == null || o_2.q(city))
                && (latitude == null || o_2.q(latitude)) && (longitude == null || o_2.q(longitude))
                && (phone == null || o_2.q(phone))) ?
            RestClient.get()
                .getFisheriesByNameLegacy(user != null ? user.getToken() : null, name)
                .d(i.a.r.a.a())
                .b(a.a())
                .e(new FisheryLegacyObserver(this, name, address, city, latitude, longitude,
                    phone, user, view)) :
            RestClient.get()
                .search(name, address, city, latitude, longitude, phone,
                    user != null ? user.getId() : null, user != null ? user.getSession() : null)
                .d(i.a.r.a.a())
                .b(a.a())
                .e(new FisheryObserver(this, name, address, city, latitude, longitude, phone,
                    user, view));
        // Disposing autoDisposable cancels whichever request was started.
        DisposableExtensionsKt.addTo(disposable, autoDisposable);
    }

    public final FisheryListView getView() {
        return view;
    }
}
