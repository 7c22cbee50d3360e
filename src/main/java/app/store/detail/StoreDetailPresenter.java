/*
 * Sends store favourite and report requests for the store detail screen and turns each reply into
 * one StoreDetailView call. Each method builds a Single from RestClient, runs it on the io
 * scheduler and delivers results on the Android main thread. It then subscribes an
 * ObserverHandlingErrors bound to the view and hands that subscription to autoDisposable. A failed
 * request and a reply reporting failure end in the same error call, so the view cannot tell them
 * apart.
 */
package app.store.detail;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.DisposableExtensionsKt;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ErrorResponse;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;
import pl.nortalor.app.retrofit.ReportResponse;
import pl.nortalor.app.retrofit.RestClient;

public final class StoreDetailPresenter {
    public final StoreDetailView view;
    public final AutoDisposable autoDisposable;

    /**
     * Both arguments are checked up front and throw when null.
     */
    public StoreDetailPresenter(StoreDetailView view, AutoDisposable autoDisposable) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(autoDisposable, "autoDisposable");
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    public final StoreDetailView getView() {
        return view;
    }

    public void addFavourite(User user, String storeId) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        // A null user sends a null id and session rather than failing; storeId itself must not be
        // null.
        Single<ErrorResponse> observable = RestClient.get()
                .addStoreFavourite(user != null ? user.getId() : null, user != null ? user.getSession() : null, storeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ObserverHandlingErrors<ErrorResponse> observer = new ObserverHandlingErrors<ErrorResponse>(view) {
            @Override
            public void onSuccess(ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "response");
                // The reply body decides success: isOk false shows the add error even though the
                // request itself completed.
                if (errorResponse.isOk()) {
                    StoreDetailPresenter.this.getView().showFavouriteAdded();
                } else {
                    StoreDetailPresenter.this.getView().showAddFavouriteError();
                }
            }

            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                StoreDetailPresenter.this.getView().showAddFavouriteError();
            }
        };
        // subscribeWith starts the request, and the same observer is then passed on as the
        // Disposable, so the cast below requires ObserverHandlingErrors to implement Disposable.
        observable.subscribeWith(observer);
        Intrinsics.checkNotNullExpressionValue(observer, "RestClient.get()\n       \u2026     }\n                })");
        DisposableExtensionsKt.addTo((io.reactivex.disposables.Disposable) observer, autoDisposable);
    }

    public void removeFavourite(User user, String storeId) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        // Mirrors addFavourite with the remove endpoint and with showFavouriteRemoved or
        // showRemoveFavouriteError.
        Single<ErrorResponse> observable = RestClient.get()
                .removeStoreFavourite(user != null ? user.getId() : null, user != null ? user.getSession() : null, storeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ObserverHandlingErrors<ErrorResponse> observer = new ObserverHandlingErrors<ErrorResponse>(view) {
            @Override
            public void onSuccess(ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "response");
                if (errorResponse.isOk()) {
                    StoreDetailPresenter.this.getView().showFavouriteRemoved();
                } else {
                    StoreDetailPresenter.this.getView().showRemoveFavouriteError();
                }
            }

            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                StoreDetailPresenter.this.getView().showRemoveFavouriteError();
            }
        };
        observable.subscribeWith(observer);
        Intrinsics.checkNotNullExpressionValue(observer, "RestClient.get()\n       \u2026     }\n                })");
        DisposableExtensionsKt.addTo((io.reactivex.disposables.Disposable) observer, autoDisposable);
    }

    public void sendReport(String storeId, String title, String description, User user) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        // A null storeId is sent as an empty string, while title and description must be non-null;
        // a null user again sends a null id and session.
        Single<ReportResponse> observable = RestClient.get()
                .sendStoreReport(storeId == null ? "" : storeId, title, description,
                        user != null ? user.getId() : null, user != null ? user.getSession() : null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ObserverHandlingErrors<ReportResponse> observer = new ObserverHandlingErrors<ReportResponse>(view) {
            @Override
            public void onSuccess(ReportResponse reportResponse) {
                Intrinsics.checkNotNullParameter(reportResponse, "response");
                // Success only when the status, turned into a string, equals "1"; any other value,
                // such as 0 or 2, shows the report error.
                if (Intrinsics.areEqual(String.valueOf(reportResponse.getStatus()), "1")) {
                    StoreDetailPresenter.this.getView().showReportSent();
                } else {
                    // The report error gets a null message on both failure paths, so no server
                    // text reaches the view.
                    StoreDetailPresenter.this.getView().showReportError(null);
                }
            }

            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                StoreDetailPresenter.this.getView().showReportError(null);
            }
        };
        observable.subscribeWith(observer);
        Intrinsics.checkNotNullExpressionValue(observer, "RestClient.get()\n       \u2026     }\n                })");
        DisposableExtensionsKt.addTo((io.reactivex.disposables.Disposable) observer, autoDisposable);
    }
}
