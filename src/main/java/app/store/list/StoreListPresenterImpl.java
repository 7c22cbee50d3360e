/*
 * Loads stores for a center and shows a loading state while the request runs.
 */
package app.store.list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.DisposableExtensionsKt;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.Center;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.RestClient;

public final class StoreListPresenterImpl implements StoreListPresenter {
    public final StoreListView view;
    public final AutoDisposable autoDisposable;

    public StoreListPresenterImpl(StoreListView view, AutoDisposable autoDisposable) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(autoDisposable, "autoDisposable");
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    public final StoreListView getView() {
        return view;
    }

    @Override
    public void loadStores(Center center, User user) {
        // center must be non-null; the server receives its toString value.
        Intrinsics.checkNotNullParameter(center, "center");

        // Loading is switched on before the request; StoresObserver switches it off on both
        // success and error.
        view.setLoading(true);

        // A user with no id, or no user at all, sends an empty string as the id. The observer
        // keeps this presenter, the center and the user, so a retry can repeat the same request.
        io.reactivex.SingleObserver subscription = RestClient.get().getStores(center.toString(),
                user != null && user.getId() != null ? user.getId() : "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new StoresObserver(this, center, user, view));

        Intrinsics.checkNotNullExpressionValue(subscription, "RestClient.get()\n       \u2026     }\n                })");
        DisposableExtensionsKt.addTo((Disposable) subscription, autoDisposable);
    }
}
