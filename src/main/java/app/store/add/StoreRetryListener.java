/*
 * Click handler that resends a failed add-store request. It passes every argument kept on its
 * StoreObserver back to StorePresenter2.addStore2, which builds a new request and a new observer.
 */
package app.store.add;

import android.view.View;

public final class StoreRetryListener implements View.OnClickListener {

    public final StoreObserver observer;

    public StoreRetryListener(StoreObserver observer) {
        this.observer = observer;
    }

    @Override public final void onClick(View it) {
        observer.presenter.addStore2(observer.user, observer.name, observer.address,
            observer.city, observer.latitude, observer.longitude, observer.phone,
            observer.usuallyOpenFrom, observer.usuallyOpenTo, observer.saturdayOpenFrom,
            observer.saturdayOpenTo, observer.sundayOpenFrom, observer.sundayOpenTo);
    }
}
