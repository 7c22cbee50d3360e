/*
 * Runs fishery REST calls with RxJava and hands their results to a FisheryCallback. Each request
 * runs on an io thread, delivers on the main thread, and is added to autoDisposable. The inner
 * observers pass successes to the view. On error, they install a click listener that repeats the
 * same request with the arguments captured when it was first sent.
 */
package app.fishery.callback

import android.view.View
import app.analytics.addTo
import app.ui.callbacks.ClickCallbacks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.FisheryDet
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.ReportResponse
import pl.nortalor.app.retrofit.RestClient

class FisheryPresenter(
    private val view: FisheryCallback,
    private val autoDisposable: AutoDisposable
) {

    fun getView(): FisheryCallback {
        return view
    }

    fun loadFisheryDetails(fisheryId: String, center: Center?, user: User?) {
        // Loading is switched on here and switched off only in the error path below; on success
        // the result goes to onFisheryLoaded.
        view.setLoading(true)
        RestClient.get()
            .getFisheryDetails(
                fisheryId,
                center?.lat.toString(),
                center?.lon.toString(),
                user?.id,
                user?.session
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(FisheryDetailsObserver(fisheryId, center, user, view))
            .addTo(autoDisposable)
    }

    fun sendReport(fisheryId: String, title: String, description: String, user: User?) {
        RestClient.get()
            .sendReport(fisheryId, title, description, user?.id, user?.session)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ReportObserver(fisheryId, title, description, user, view))
            .addTo(autoDisposable)
    }

    inner class FisheryDetailsObserver(
        private val fisheryId: String,
        private val center: Center?,
        private val user: User?,
        view: ClickCallbacks
    ) :
        ObserverHandlingErrors<FisheryDet>(view) {
        override fun onSuccess(response: FisheryDet) {
            getView().onFisheryLoaded(response)
        }

        override fun onError(message: String) {
            getView().setLoading(false)
            getView().setClickListener(RetryLoadClickListener(), true)
        }

        /**
         * Retries with the fishery id, center and user captured by this observer, which starts a
         * new request with a new observer.
         */
        inner class RetryLoadClickListener : View.OnClickListener {
            override fun onClick(view: View?) {
                loadFisheryDetails(fisheryId, center, user)
            }
        }
    }

    inner class ReportObserver(
        private val fisheryId: String,
        private val title: String,
        private val description: String,
        private val user: User?,
        view: ClickCallbacks
    ) :
        ObserverHandlingErrors<ReportResponse>(view) {
        override fun onSuccess(response: ReportResponse) {
            getView().onReportLoaded(response)
        }

        /**
         * Unlike the details error path, this does not change the loading state; it only sets a
         * retry listener.
         */
        override fun onError(message: String) {
            getView().setClickListener(RetryReportClickListener(), false)
        }

        /**
         * Resends the same title and description for the same user, so each click submits the
         * report again.
         */
        inner class RetryReportClickListener : View.OnClickListener {
            override fun onClick(view: View?) {
                sendReport(fisheryId, title, description, user)
            }
        }
    }

}
