/*
 * Sends a report about a PSR entry and tells ReportView whether it was accepted. The request runs
 * on the io scheduler, and results arrive on the main thread in an anonymous observer. The
 * subscription is registered with AutoDisposable, and no loading state is toggled here.
 */
package app.report;

import io.reactivex.disposables.Disposable;

import app.analytics.DisposableExtensionsKt;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;
import pl.nortalor.app.retrofit.ReportResponse;
import pl.nortalor.app.retrofit.RestClient;

public final class ReportPresenter {

    public final ReportView view;
    public final AutoDisposable autoDisposable;

    public ReportPresenter(ReportView view, AutoDisposable autoDisposable) {
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    public final ReportView getView() {
        return view;
    }

    /**
     * A null psrId is sent as an empty string, and a null user sends null id and session. The
     * title and description go through unchanged.
     */
    public void sendReport(User user, String psrId, String title, String description) {
        Disposable disposable =
            RestClient.get()
                .sendPsrReport(
                    psrId == null ? "" : psrId, title, description,
                    user != null ? user.getId() : null,
                    user != null ? user.getSession() : null)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(new ObserverHandlingErrors<ReportResponse>(view) {
                @Override public void onSuccess(ReportResponse response) {
                    // Only a status whose string form is exactly "1" counts as success. A numeric
                    // 1 passes, while "01", 1.0 (giving "1.0") or a null status (giving "null")
                    // lead to onReportError.
                    if (String.valueOf(response.getStatus()).equals("1")) {
                        ReportPresenter.this.getView().onReportSent();
                    } else {
                        ReportPresenter.this.getView().onReportError(null);
                    }
                }

                @Override public void onError(String message) {
                    // Both failure paths pass null, so the error message from the request is not
                    // forwarded to the view.
                    ReportPresenter.this.getView().onReportError(null);
                }
            });
        DisposableExtensionsKt.addTo(disposable, autoDisposable);
    }
}
