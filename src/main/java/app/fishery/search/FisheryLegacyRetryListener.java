/*
 * Click handler that reruns a failed name-only search. It passes the observer's stored parameters
 * back to FisheryListPresenter.searchFisheries, which picks the lookup branch again and creates a
 * new observer.
 */
package app.fishery.search;

import android.view.View;

public final class FisheryLegacyRetryListener implements View.OnClickListener {

    public final FisheryLegacyObserver observer;

    public FisheryLegacyRetryListener(FisheryLegacyObserver observer) {
        this.observer = observer;
    }

    @Override public final void onClick(View it) {
        observer.presenter.searchFisheries(observer.name, observer.address, observer.city,
            observer.latitude,
            observer.longitude, observer.phone, observer.user);
    }
}
