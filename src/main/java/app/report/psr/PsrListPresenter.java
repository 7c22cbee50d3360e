/*
 * Loads the PSR list for a Center and hands it to PsrListView. Loading is turned on before the
 * request and turned off in both callbacks before any result or error is shown. The call runs on
 * the io scheduler, results arrive on the main thread, and the subscription is registered with
 * AutoDisposable.
 */
package app.report.psr;

import io.reactivex.disposables.Disposable;

import kotlin.collections.ArraysKt;

import app.analytics.DisposableExtensionsKt;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.Center;
import pl.nortalor.app.model.PSR;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;
import pl.nortalor.app.retrofit.PSRResponse;
import pl.nortalor.app.retrofit.ResponseStatus;
import pl.nortalor.app.retrofit.RestClient;

public final class PsrListPresenter implements PsrLoader {

    public final PsrListView view;
    public final AutoDisposable autoDisposable;

    public PsrListPresenter(PsrListView view, AutoDisposable autoDisposable) {
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    @Override public void loadPsrs(Center center) {
        view.setLoading(true);
        // The request parameter is center.toString(), so whatever Center's toString returns is
        // what the server receives. The center must be non-null here.
        Disposable disposable =
                RestClient.get()
                .getPSRs(center.toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ObserverHandlingErrors<PSRResponse>(view) {

                    @Override public void onSuccess(PSRResponse response) {
                        view.setLoading(false);
                        // The response's error field decides the outcome. When ResponseStatus
                        // accepts it, the PSR array is turned into a list in its original order.
                        // Otherwise that same error value is shown as the message.
                        if (ResponseStatus.INSTANCE.isOk(response.getError())) {
                            PSR[] psrArray = response.getPsrs();
                            view.showPsrs(ArraysKt.toList(psrArray));
                        } else {
                            view.showError(response.getError());
                        }
                    }

                    @Override public void onError(String message) {
                        view.setLoading(false);
                        // Request failures show the message supplied by the base observer.
                        view.showError(message);
                    }
                });
        DisposableExtensionsKt.addTo(disposable, autoDisposable);

    }

    public final PsrListView getView() {
        return view;
    }
}
