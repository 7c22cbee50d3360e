/*
 * Handles the reply to an add-store request made by StorePresenter2. If the reply reports success,
 * the view is told the store was added; otherwise the server's error text is shown. All request
 * arguments are stored so that, after a request failure, StoreRetryListener can resend the same
 * store through addStore2. Loading state is not touched here.
 */
package app.store.add;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ErrorResponse;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;

public final class StoreObserver extends ObserverHandlingErrors<ErrorResponse> {

    public final StorePresenter2 presenter;
    public final User user;
    public final String name;
    public final String address;
    public final String city;
    /**
     * Latitude and longitude are stored as entered, before any comma-to-dot conversion. On retry,
     * addStore2 converts them again, so a value such as "50,06" is still sent as "50.06".
     */
    public final String latitude;
    public final String longitude;
    public final String phone;
    public final String usuallyOpenFrom;
    public final String usuallyOpenTo;
    public final String saturdayOpenFrom;
    public final String saturdayOpenTo;
    public final String sundayOpenFrom;
    public final String sundayOpenTo;

    public StoreObserver(StorePresenter2 presenter, User user, String name, String address,
        String city, String latitude, String longitude, String phone, String usuallyOpenFrom,
        String usuallyOpenTo, String saturdayOpenFrom, String saturdayOpenTo, String sundayOpenFrom,
        String sundayOpenTo, ClickCallbacks callbacks) {

        super(callbacks);
        this.presenter = presenter;
        this.user = user;
        this.name = name;
        this.address = address;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.phone = phone;
        this.usuallyOpenFrom = usuallyOpenFrom;
        this.usuallyOpenTo = usuallyOpenTo;
        this.saturdayOpenFrom = saturdayOpenFrom;
        this.saturdayOpenTo = saturdayOpenTo;
        this.sundayOpenFrom = sundayOpenFrom;
        this.sundayOpenTo = sundayOpenTo;
    }

    @Override public void onSuccess(ErrorResponse response) {
        // A reply that arrives normally can still carry a rejection, so isOk on the body decides
        // which view callback runs.
        if (response.isOk()) {
            presenter.getView().onStoreAdded();
        } else {
            presenter.getView().showError(response.getError());
        }
    }

    @Override public void onError(String message) {
        // The retry listener is installed as the secondary click action first, then showError is
        // called with null, so no message text reaches the view.
        presenter.getView().setSecondaryClickListener(new StoreRetryListener(this));
        presenter.getView().showError(null);
    }
}
