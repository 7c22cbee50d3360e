/*
 * Handles the reply of the full fishery search: it switches loading off, then shows the empty
 * state or the response's fisheries as a list. Unlike the legacy path, the response already holds
 * Fishery models, so no conversion is needed. The stored parameters let FisheryRetryListener
 * repeat the same search after an error.
 */
package app.fishery.search;

import kotlin.collections.CollectionsKt;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.FisheriesResponse;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;

public final class FisheryObserver extends ObserverHandlingErrors<FisheriesResponse> {

    public final FisheryListPresenter presenter;
    public final String name;
    public final String address;
    public final String city;
    public final String latitude;
    public final String longitude;
    public final String phone;
    public final User user;

    public FisheryObserver(FisheryListPresenter presenter, String name, String address, String city,
        String latitude, String longitude, String phone, User user, ClickCallbacks callbacks
    ) {
        super(callbacks);
        this.presenter = presenter;
        this.name = name;
        this.address = address;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.phone = phone;
        this.user = user;
    }

    @Override public void onSuccess(FisheriesResponse response) {
        presenter.getView().setLoading(false);
        if (response.getFisheries().isEmpty()) {
            presenter.getView().showEmpty();
        } else {
            // toList turns the response's fisheries into a read-only List for the view.
            presenter.getView().showFisheries(CollectionsKt.toList(response.getFisheries()));
        }
    }

    @Override public void onError(String message) {
        presenter.getView().setLoading(false);
        // On error, the retry listener is attached to the view, and the error message itself is
        // not shown.
        presenter.getView().setClickListener(new FisheryRetryListener(this), true);
    }
}
