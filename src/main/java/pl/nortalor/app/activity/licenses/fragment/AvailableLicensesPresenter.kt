/*
 * Fetches fisheries with licenses around a center point and sends the outcome to the view. The
 * request runs on the IO scheduler and is observed on the main thread. An empty list goes to
 * onNoResults, a non-empty one to onSuccess, and an error opens a connection-lost dialog whose
 * click retries with the same center. Progress is shown at the start and hidden on both outcomes,
 * and the subscription is added to autoDisposable.
 */
package pl.nortalor.app.activity.licenses.fragment

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.Center
import pl.nortalor.app.retrofit.FisheriesResponse
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo

class AvailableLicensesPresenter(val view: AvailableLicensesContract.View,
                                 private val autoDisposable: AutoDisposable) : AvailableLicensesContract.Presenter {
    override fun getFisheries(center: Center) {
        view.showProgress(true)
        // The center is sent in its toString form together with the fixed paging and range
        // arguments.
        RestClient.get()
                .getFisheriesWithLicense(center.toString(),
                        1,
                        50,
                        600.0F)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<FisheriesResponse>(view as BaseView) {
                    override fun onError(message: String) {
                        view.showProgress(false)
                        // The retry listener captures the same center, so each click repeats the
                        // identical request.
                        view.showConnectionLostDialog(View.OnClickListener { getFisheries(center) }, false)
                    }

                    override fun onSuccess(successResponse: FisheriesResponse) {
                        view.showProgress(false)
                        if (successResponse.fisheries.isEmpty()) {
                            view.onNoResults()
                        } else {
                            view.onSuccess(successResponse.fisheries.toList())
                        }
                    }
                })
                .addTo(autoDisposable)
    }
}
