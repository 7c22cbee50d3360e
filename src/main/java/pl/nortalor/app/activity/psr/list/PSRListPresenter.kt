/*
 * Loads the PSR list for a center and passes it to the view. The request runs on an IO thread and
 * its result arrives on the main thread. The subscription is tied to autoDisposable. The progress
 * indicator is turned on before the call and turned off in both the success path and the error
 * path.
 */
package pl.nortalor.app.activity.psr.list

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.Center
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.PSRResponse
import pl.nortalor.app.retrofit.ResponseStatus
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo

class PSRListPresenter(
        val view: PSRListContract.View,
        val autoDisposable: AutoDisposable) : PSRListContract.Presenter {

    override fun requestList(center: Center) {
        view.showProgress(true)
        // The center is sent as the text of its toString().
        RestClient.get().getPSRs(center.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<PSRResponse>(view) {
                    override fun onSuccess(response: PSRResponse) {
                        view.showProgress(false)
                        // Even when the call itself succeeds, the response's error field decides
                        // the outcome, checked through ResponseStatus.isOk.
                        if (ResponseStatus.isOk(response.error)) {
                            view.onSuccess(response.psrs.toList())
                        } else {
                            // The server's error field is passed as the failure message.
                            view.onFailed(response.error)
                        }
                    }

                    override fun onError(message: String) {
                        view.showProgress(false)
                        view.onFailed(message)
                    }

                })
                .addTo(autoDisposable)
    }

}
