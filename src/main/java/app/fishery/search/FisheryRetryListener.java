/*
 * Click handler that repeats a failed full search with the parameters kept on its FisheryObserver.
 * The presenter re-evaluates the branch, which stays the same for identical input.
 */
package app.fishery.search;

import android.view.View;

public final class FisheryRetryListener implements View.OnClickListener {

    public final FisheryObserver observer;

    public FisheryRetryListener(FisheryObserver observer) {
        this.observer = observer;
    }

    @Override public final void onClick(View it) {
        observer.presenter.searchFisheries(observer.name, observer.address, observer.city,
            observer.latitude,
            observer.longitude, observer.phone, observer.user);
    }
}
