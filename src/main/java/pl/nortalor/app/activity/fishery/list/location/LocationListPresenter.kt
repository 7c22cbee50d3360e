/*
 * Loads the fisheries for a center from the REST client and passes the outcome to the view. The
 * request runs on the io scheduler, results are observed on the main thread, and the subscription
 * is registered with the autoDisposable passed to the constructor.
 */
package pl.nortalor.app.activity.fishery.list.location

import android.view.View

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.FisheriesResponse
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo

class LocationListPresenter(
    val view: LocationListContract.View,
    private val autoDisposable: AutoDisposable
) : LocationListContract.Presenter {

    override fun getFisheriesList(center: Center, user: User?) {
        view.showProgress(true)
        // center is sent in its string form, and a null user sends null for both the id and the
        // session.
        val observer = RestClient.get()
            .getList(center.toString(), user?.id, user?.session)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                object : ObserverHandlingErrors<FisheriesResponse>(view) {
                    override fun onSuccess(response: FisheriesResponse) {
                        // An empty list goes to onNoResults instead of onSuccess, so this
                        // presenter never hands the view an empty list.
                        if (response.fisheries.isEmpty()) view.onNoResults()
                        else view.onSuccess(response.fisheries.toList())
                    }

                    override fun onError(message: String) {
                        // On failure the view shows a connection-lost dialog, and its action
                        // reruns this same request with the same center and user.
                        view.showConnectionLostDialog(View.OnClickListener {
                            getFisheriesList(center, user)
                        }, true)
                    }
                })
        observer.addTo(autoDisposable)
    }

}
