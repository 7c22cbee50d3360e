/*
 * Loads the fisheries nearest to a map center and shows either the list, an empty state or a retry
 * option. loadNearestFisheries turns on loading, then requests fisheries using the user's token
 * and the center's latitude and longitude. The request runs on the IO scheduler, is observed on
 * the main thread, and its subscription is registered with autoDisposable. The observer maps each
 * returned item to an entity for display. On failure it installs a retry listener that repeats the
 * same load.
 */
package app.fishery.nearest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import android.view.View;

import kotlin.collections.CollectionsKt;

import app.analytics.DisposableExtensionsKt;
import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.Center;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ApiResponseObserver;
import pl.nortalor.app.retrofit.RestClient;
import pl.nortalor.app.retrofit.dto.FisheryDto;

public final class NearestFisheriesPresenter implements NearestFisheriesLoader {

    public final NearestFisheriesView view;
    public final AutoDisposable autoDisposable;

    public NearestFisheriesPresenter(NearestFisheriesView view, AutoDisposable autoDisposable) {
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    /**
     * center must not be null, because its coordinates are read before the request is built; a
     * null user sends a null token.
     */
    @Override
    public void loadNearestFisheries(Center center, User user) {
        view.setLoading(true);
        NearestFisheriesObserver observer = RestClient.get()
                .getNearestFisheriesLegacy(
                        user != null ? user.getToken() : null,
                        center.getLat(),
                        center.getLon(),
                        false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new NearestFisheriesObserver(this, center, user, view));
        DisposableExtensionsKt.addTo(observer, autoDisposable);
    }

    private final class NearestFisheriesObserver extends ApiResponseObserver<List<FisheryDto>> {
        private final NearestFisheriesPresenter presenter;
        private final Center center;
        private final User user;

        public NearestFisheriesObserver(NearestFisheriesPresenter presenter, Center center, User user, ClickCallbacks view) {
            super(view);
            this.presenter = presenter;
            this.center = center;
            this.user = user;

        }

        @Override
        public void onResponseSuccess(List<FisheryDto> data) {
            // An empty result shows the empty state rather than an empty list.
            if (data.isEmpty()) {
                presenter.getView().showEmpty();
            } else {
                // Each FisheryDto is converted with toEntity in the order received, and the result
                // is copied into an ArrayList for the view.
                presenter.getView().showNearestFisheries(
                        new ArrayList<>(CollectionsKt.map(data, FisheryDto::toEntity))
                );
            }
        }

        @Override
        public void onError(String message) {
            // A retry repeats loadNearestFisheries with the center and user saved in this
            // observer.
            presenter.getView().setClickListener(new NearestRetryListener(this), true);
        }

        // Retries the same request after a failure.
        private final class NearestRetryListener implements View.OnClickListener {
            private final NearestFisheriesObserver observer;

            public NearestRetryListener(NearestFisheriesObserver observer) {
                this.observer = observer;
            }

            @Override
            public final void onClick(View it) {
                observer.presenter.loadNearestFisheries(center, user);
            }
        }
    }

    public final NearestFisheriesView getView() {
        return view;
    }
}
