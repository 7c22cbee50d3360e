/*
 * Loads the fisheries for one period and drives the loading indicator, the list display and retry
 * on the view. loadFisheries shows the loading state, requests the period's fisheries on the IO
 * scheduler, observes on the main thread and registers the subscription with autoDisposable. The
 * observer hides the loading state on every outcome. For a completed response it shows the list or
 * the server's error text. For a failed call it installs a retry listener that repeats
 * loadFisheries with the same period and user.
 */
package app.fishery.list;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.analytics.DisposableExtensionsKt;
import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;
import pl.nortalor.app.retrofit.RestApi;
import pl.nortalor.app.retrofit.RestClient;
import pl.nortalor.app.retrofit.ShortFisheriesResponse;
import android.view.View;

public final class PeriodFisheriesPresenter implements PeriodFisheriesLoader {

    public final PeriodFisheriesView view;
    public final AutoDisposable autoDisposable;

    public PeriodFisheriesPresenter(PeriodFisheriesView view, AutoDisposable autoDisposable) {
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    @Override
    public void loadFisheries(String periodId, User user) {
        view.setLoading(true);

        RestApi api = RestClient.get();

        // A missing user id or session is sent as "-1".
        Single<ShortFisheriesResponse> single = api.getFisheriesByPeriod(
                periodId,
                user != null && user.getId() != null ? user.getId() : "-1",
                user != null && user.getSession() != null ? user.getSession() : "-1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        DisposableExtensionsKt.addTo(single.subscribeWith(
                new PeriodFisheriesObserver(this, periodId, user, view)), autoDisposable);

    }

    /**
     * Keeps the period and user of its request so that a retry can send exactly the same
     * arguments.
     */
    private final class PeriodFisheriesObserver extends ObserverHandlingErrors<ShortFisheriesResponse> {
        private final PeriodFisheriesPresenter presenter;
        private final String periodId;
        private final User user;


        public PeriodFisheriesObserver(PeriodFisheriesPresenter presenter, String periodId, User user,
                                       ClickCallbacks view) {
            super(view);

            this.presenter = presenter;
            this.periodId = periodId;
            this.user = user;
        }

        @Override
        public void onSuccess(ShortFisheriesResponse response) {
            presenter.getView().setLoading(false);

            // A delivered response can still report failure, and in that case the error text is
            // shown instead of the list.
            if (response.isSuccess()) {
                presenter.getView().showFisheries(new ArrayList<>(response.getFisheries()));
            } else {
                presenter.getView().onError(response.getError());
            }
        }

        @Override
        public void onError(String message) {
            presenter.getView().setLoading(false);
            // Each click on this retry listener starts a full new load, which turns the loading
            // state back on and subscribes a new observer.
            presenter.getView().setClickListener(new PeriodRetryListener(this), true);
        }

        // Retries the same request after a failure.
        private final class PeriodRetryListener implements View.OnClickListener {

            private final PeriodFisheriesObserver observer;

            public PeriodRetryListener(PeriodFisheriesObserver observer) {
                this.observer = observer;
            }

            @Override
            public final void onClick(View v) {
                // Reads periodId and user from the enclosing observer, so the retried request
                // matches the one that failed.
                observer.presenter.loadFisheries(periodId, user);
            }
        }
    }

    public final PeriodFisheriesView getView() {
        return view;
    }
}
