/*
 * Report observer whose success, error and subscribe callbacks all do nothing, so a send using it
 * shows no outcome.
 */
package pl.nortalor.app.view

import io.reactivex.disposables.Disposable
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.ReportResponse

class DefaultReportObserver : ObserverHandlingErrors<ReportResponse>() {
    override fun onSuccess(reportData: ReportResponse) {}
    override fun onError(errorText: String) {}
    override fun onSubscribe(d: Disposable) {}
}
