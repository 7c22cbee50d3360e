/*
 * Handles the stores request result. It ends the loading state and shows either the list or the
 * empty state. On error it installs a retry click listener that reruns loadStores with the stored
 * center and user.
 */
package app.store.list;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.Center;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;
import pl.nortalor.app.retrofit.StoresResponse;

public final class StoresObserver extends ObserverHandlingErrors<StoresResponse> {
    public final StoreListPresenterImpl presenter;
    public final Center center;
    public final User user;

    public StoresObserver(StoreListPresenterImpl presenter, Center center, User user, ClickCallbacks view) {
        super(view);
        this.presenter = presenter;
        this.center = center;
        this.user = user;
    }

    @Override
    public void onSuccess(StoresResponse storesResponse) {
        Intrinsics.checkNotNullParameter(storesResponse, "response");
        presenter.getView().setLoading(false);
        // An empty list calls showNoStores, so showStores only receives lists with at least one
        // store.
        if (storesResponse.getStores().isEmpty()) {
            presenter.getView().showNoStores();
        } else {
            presenter.getView().showStores(storesResponse.getStores());
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        presenter.getView().setLoading(false);
        // The error message is ignored; only the retry listener is installed.
        presenter.getView().setClickListener(new RetryClickListener(this), false);
    }
}
