package app.store.detail;

import i.a.i_2;

import j.c0.d.j_2;

import app.analytics.DisposableExtensionsKt;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ErrorResponse;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;
import pl.nortalor.app.retrofit.ReportResponse;
import pl.nortalor.app.retrofit.RestClient;

/**
 * Runs favourite and report requests for one store and routes each result to the view; every
 * subscription is tied to autoDisposable.
 */
public final class StoreDetailPresenter {
    public final StoreDetailView view;
    public final AutoDisposable autoDisposable;

    public StoreDetailPresenter(StoreDetailView view, AutoDisposable autoDisposable) {
        j_2.e(view, "view");
        j_2.e(autoDisposable, "autoDisposable");
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    public final StoreDetailView getView() {
        return view;
    }

    /**
     * A null user sends null id and session rather than failing here; only storeId is checked.
     */
    public void addFavourite(User user, String storeId) {
        j_2.e(storeId, "storeId");
        i_2<ErrorResponse> observable = RestClient.get()
                .addStoreFavourite(user != null ? user.getId() : null, user != null ? user.getSession() : null, storeId)
                .d(i.a.r.a.a())
                .b(i.a.l.b.a.a());
        // A response that arrives but is not ok counts as a failure, the same as a transport
        // error.
        ObserverHandlingErrors<ErrorResponse> observer = new ObserverHandlingErrors<ErrorResponse>(view) {
            @Override
            public void onSuccess(ErrorResponse errorResponse) {
                j_2.e(errorResponse, "response");
                if (errorResponse.isOk()) {
                    StoreDetailPresenter.this.getView().showFavouriteAdded();
                } else {
                    StoreDetailPresenter.this.getView().showAddFavouriteError();
                }
            }

            @Override
            public void onError(String message) {
                j_2.e(message, "message");
                StoreDetailPresenter.this.getView().showAddFavouriteError();
            }
        };
        observable.e(observer);
        j_2.d(observer, "RestClient.get()\n       \u2026     }\n                })");
        // Registering with autoDisposable lets the request be dropped together with its owner
        // instead of calling back into a gone view.
        DisposableExtensionsKt.addTo((i.a.m.b) observer, autoDisposable);
    }

    /**
     * Mirrors addFavourite, with the remove messages instead.
     */
    public void removeFavourite(User user, String storeId) {
        j_2.e(storeId, "storeId");
        i_2<ErrorResponse> observable = RestClient.get()
                .removeStoreFavourite(user != null ? user.getId() : null, user != null ? user.getSession() : null, storeId)
                .d(i.a.r.a.a())
                .b(i.a.l.b.a.a());
        ObserverHandlingErrors<ErrorResponse> observer = new ObserverHandlingErrors<ErrorResponse>(view) {
            @Override
            public void onSuccess(ErrorResponse errorResponse) {
                j_2.e(errorResponse, "response");
                if (errorResponse.isOk()) {
                    StoreDetailPresenter.this.getView().showFavouriteRemoved();
                } else {
                    StoreDetailPresenter.this.getView().showRemoveFavouriteError();
                }
            }

            @Override
            public void onError(String message) {
                j_2.e(message, "message");
                StoreDetailPresenter.this.getView().showRemoveFavouriteError();
            }
        };
        observable.e(observer);
        j_2.d(observer, "RestClient.get()\n       \u2026     }\n                })");
        DisposableExtensionsKt.addTo((i.a.m.b) observer, autoDisposable);
    }

    /**
     * A null storeId is sent as an empty string, while title and description must be non-null.
     */
    public void sendReport(String storeId, String title, String description, User user) {
        j_2.e(title, "title");
        j_2.e(description, "description");
        i_2<ReportResponse> observable = RestClient.get()
                .sendStoreReport(storeId == null ? "" : storeId, title, description,
                        user != null ? user.getId() : null, user != null ? user.getSession() : null)
                .d(i.a.r.a.a())
                .b(i.a.l.b.a.a());
        ObserverHandlingErrors<ReportResponse> observer = new ObserverHandlingErrors<ReportResponse>(view) {
            @Override
            public void onSuccess(ReportResponse reportResponse) {
                j_2.e(reportResponse, "response");
                // Success only when the status, turned into a string, equals "1"; any other value,
                // null included, shows the report error.
                if (j_2.a(String.valueOf(reportResponse.getStatus()), "1")) {
                    StoreDetailPresenter.this.getView().showReportSent();
                } else {
                    // Passing null leaves the view to pick its own error text, both here and on a
                    // transport error.
                    StoreDetailPresenter.this.getView().showReportError(null);
                }
            }

            @Override
            public void onError(String message) {
                j_2.e(message, "message");
                StoreDetailPresenter.this.getView().showReportError(null);
            }
        };
        observable.e(observer);
        j_2.d(observer, "RestClient.get()\n       \u2026     }\n                })");
        DisposableExtensionsKt.addTo((i.a.m.b) observer, autoDisposable);
    }
}
