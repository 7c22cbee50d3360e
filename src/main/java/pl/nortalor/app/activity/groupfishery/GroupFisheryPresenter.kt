/*
 * Fetches the fisheries for a period from the REST client and sends the result to the view,
 * turning progress off in both handlers shown. The call runs on the io scheduler and is observed
 * on the main thread. Its subscription is added to autoDisposable.
 */
package pl.nortalor.app.activity.groupfishery

import android.view.View

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.retrofit.ShortFisheriesResponse
import pl.nortalor.app.utils.addTo

class GroupFisheryPresenter(
    val view: GroupFisheryContract.View,
    val autoDisposable: AutoDisposable
) : GroupFisheryContract.Presenter {

    override fun getFisheriesByPeriodId(periodId: String, user: User?) {
        view.showProgress(true)
        // A missing user sends "-1" instead of null. For example, with no user, both the id and
        // the session go out as "-1".
        val observer = RestClient.get().getFisheriesByPeriod(periodId, user?.id ?: "-1", user?.session ?: "-1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                object : ObserverHandlingErrors<ShortFisheriesResponse>(view) {
                    override fun onSuccess(response: ShortFisheriesResponse) {
                        view.showProgress(false)
                        // A response can arrive but still report failure. isSuccess chooses
                        // between passing a copied ArrayList of the fisheries and passing the
                        // response's error text.
                        if (response.isSuccess) view.onSuccess(ArrayList(response.fisheries))
                        else view.onError(response.error)
                    }

                    override fun onError(message: String) {
                        view.showProgress(false)
                        // A transport failure shows a connection-lost dialog instead, and its
                        // action repeats the call with the same period id and user.
                        view.showConnectionLostDialog(View.OnClickListener {
                            getFisheriesByPeriodId(periodId, user)
                        }, true)
                    }
                })
        observer.addTo(autoDisposable)
    }

}
