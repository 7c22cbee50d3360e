/*
 * Fetches fishery details and sends reports through the REST client. Each request runs on an IO
 * thread and delivers its result to the view on the main thread. Each subscription is handed to
 * autoDisposable, which ties it to that owner. On failure, both methods show the view's
 * connection-lost dialog, whose click listener reruns the same call with the same arguments.
 * getFisheryDetails also toggles the progress indicator.
 */
package pl.nortalor.app.activity.fishery.details

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.FisheryDet
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.ReportResponse
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo

class FisheryDetailsPresenter(
    val view: FisheryDetailsContract.View,
    private val autoDisposable: AutoDisposable
) : FisheryDetailsContract.Presenter {

    override fun getFisheryDetails(fisheryId: String, mCenter: Center?, user: User?) {
        // Progress is shown before the request, and only the error callback here switches it off
        // again.
        view.showProgress(true)

        // The location and user credentials are optional, and the user id and session are passed
        // as null when no user is given.
        RestClient.get().getFisheryDetails(
            fisheryId,
            mCenter?.lat.toString(),
            mCenter?.lon.toString(),
            user?.id,
            user?.session
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ObserverHandlingErrors<FisheryDet>(view) {
                override fun onSuccess(response: FisheryDet) {
                    view.onSuccess(response)
                }

                override fun onError(message: String) {
                    view.showProgress(false)
                    view.showConnectionLostDialog(View.OnClickListener {
                        // Retrying calls this method again, which shows progress again and starts
                        // a new subscription.
                        getFisheryDetails(fisheryId, mCenter, user)
                    }, true)
                }
            })
            .addTo(autoDisposable)
    }

    /**
     * Unlike getFisheryDetails, sending a report shows no progress indicator.
     */
    override fun sendReport(fisheryId: String, title: String, description: String, user: User?) {
        RestClient.get().sendReport(
            fisheryId,
            title,
            description,
            user?.id,
            user?.session
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ObserverHandlingErrors<ReportResponse>(view) {
                override fun onSuccess(response: ReportResponse) {
                    view.onReportSendSuccess(response)
                }

                override fun onError(message: String) {
                    view.showConnectionLostDialog(View.OnClickListener {
                        // The retry resends the same title and description for the same fishery.
                        sendReport(fisheryId, title, description, user)
                    }, false)
                }
            })
            .addTo(autoDisposable)
    }
}
