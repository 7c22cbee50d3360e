/*
 * Sends a report for one PSR on an IO thread and delivers the outcome to the view on the main
 * thread. The subscription is added to autoDisposable, so it can be disposed together with its
 * owner.
 */
package pl.nortalor.app.activity.psr

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.ReportResponse
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo

class PSRDetailsPresenter(val view: PSRDetailsContract.View, private val autoDisposable: AutoDisposable) : PSRDetailsContract.Presenter {

    override fun sendReport(user: User?, psrId: String?, title: String, description: String) {
        // A null psrId is sent as an empty string, and the user id and session go out as null when
        // there is no user.
        RestClient.get().sendPsrReport(psrId ?: "", title, description, user?.id, user?.session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<ReportResponse>(view) {
                    override fun onSuccess(response: ReportResponse) {
                        // Success depends on the status field's text being exactly "1"; any other
                        // value counts as a failure.
                        if (response.status.toString() == "1") view.onSendReportSuccess()
                        else view.onSendReportFailed(null)
                    }

                    // The error text is dropped, so the view always receives null as the failure
                    // message.
                    override fun onError(message: String) {
                        view.onSendReportFailed(null)
                    }
                })
                .addTo(autoDisposable)
    }

}
