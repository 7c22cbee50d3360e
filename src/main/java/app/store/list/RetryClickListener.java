package app.store.list;

import android.view.View;

/**
 * Retry handler built by StoresObserver.onError.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final StoresObserver observer;

    public RetryClickListener(StoresObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View view) {
        // Loads the stores again for the same center and user
        observer.presenter.loadStores(observer.center, observer.user);
    }
}
