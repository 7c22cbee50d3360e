/*
 * Handles the reply of the name-only fishery lookup started by FisheryListPresenter: it switches
 * loading off, then shows either the empty state or the converted list. The search parameters and
 * user are kept on the observer. On failure, a FisheryLegacyRetryListener reads them to replay the
 * same search through the presenter.
 */
package app.fishery.search;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.Fishery;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ApiResponseObserver;
import pl.nortalor.app.retrofit.dto.FisheryDto;

public final class FisheryLegacyObserver extends ApiResponseObserver<List<FisheryDto>> {

    /**
     * The presenter gives access to the view. It and the fields below are also read by
     * FisheryLegacyRetryListener to repeat the search with identical arguments.
     */
    public final FisheryListPresenter presenter;
    public final String name;
    public final String address;
    public final String city;
    public final String latitude;
    public final String longitude;
    public final String phone;
    public final User user;

    public FisheryLegacyObserver(FisheryListPresenter presenter, String name, String address,
        String city, String latitude, String longitude, String phone, User user,
        ClickCallbacks fragment) {
        super(fragment);
        this.presenter = presenter;
        this.name = name;
        this.address = address;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.phone = phone;
        this.user = user;
    }

    @Override public void onResponseSuccess(List<FisheryDto> data) {
        presenter.getView().setLoading(false);
        if (data.isEmpty()) {
            presenter.getView().showEmpty();
        } else {
            // The starting capacity is the list's size, since the default of 10 applies only to
            // non-collections. Each DTO is converted with toEntity in source order, so three DTOs
            // give three Fishery entries in the same order.
            ArrayList<Fishery> fisheries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
            Iterator<FisheryDto> iterator = data.iterator();
            while (iterator.hasNext()) {
                fisheries.add(iterator.next().toEntity());
            }
            presenter.getView().showFisheries(fisheries);
        }
    }

    @Override public void onError(String message) {
        presenter.getView().setLoading(false);
        // No error text is shown here. The retry listener is attached to the view, and a click
        // starts a fresh search with the stored parameters.
        presenter.getView().setClickListener(new FisheryLegacyRetryListener(this), true);
    }
}
