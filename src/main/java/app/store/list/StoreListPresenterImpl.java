package app.store.list;

import i.a.l.b.a;
import i.a.m.b;

import j.c0.d.j_2;

import app.analytics.DisposableExtensionsKt;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.Center;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.RestClient;

/**
 * Starts a store load and ties the subscription to autoDisposable.
 */
public final class StoreListPresenterImpl implements StoreListPresenter {
    public final StoreListView view;
    public final AutoDisposable autoDisposable;

    public StoreListPresenterImpl(StoreListView view, AutoDisposable autoDisposable) {
        j_2.e(view, "view");
        j_2.e(autoDisposable, "autoDisposable");
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    public final StoreListView getView() {
        return view;
    }

    @Override
    public void loadStores(Center center, User user) {
        j_2.e(center, "center");

        // Loading is switched off again by StoresObserver on success and on error alike.
        view.setLoading(true);

        // The center goes out as its toString form; a missing user or user id is sent as an empty
        // string.
        i.a.j_2 subscription = RestClient.get().getStores(center.toString(),
                user != null && user.getId() != null ? user.getId() : "")
                .d(i.a.r.a.a())
                .b(a.a())
                .e(new StoresObserver(this, center, user, view));

        j_2.d(subscription, "RestClient.get()\n       \u2026     }\n                })");
        DisposableExtensionsKt.addTo((b) subscription, autoDisposable);
    }
}
