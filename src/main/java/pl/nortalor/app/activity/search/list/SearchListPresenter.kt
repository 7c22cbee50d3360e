/*
 * Runs a fishery search through the REST client and sends the outcome to the search-list view. The
 * request is made on the IO scheduler and its result is delivered on the main thread. The
 * subscription is added to the AutoDisposable so that it is disposed along with it. Progress is
 * shown before the call and hidden again on both success and error.
 */
package pl.nortalor.app.activity.search.list

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.FisheriesResponse
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo

class SearchListPresenter(val view: SearchListContract.View, private val autoDisposable: AutoDisposable) : SearchListContract.Presenter {

    override fun searchFisheries(
        input: String?,
        province: String?,
        district: String?,
        type: String?,
        owner: String?,
        pzw: String?,
        user: User?
    ) {
        view.showProgress(true)
        val subscription = RestClient.get()
                .search(input, province, district, type, owner, pzw, user?.id, user?.session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<FisheriesResponse>(view) {
                    override fun onSuccess(response: FisheriesResponse) {
                        view.showProgress(false)
                        // An empty result goes to onNoResults instead of onSuccess, so onSuccess
                        // is only reached with at least one fishery.
                        if (response.fisheries.isEmpty()) view.onNoResults()
                        else view.onSuccess(response.fisheries.toList())
                    }

                    override fun onError(message: String) {
                        view.showProgress(false)
                        // The retry listener re-runs the whole search with the captured filters,
                        // which shows progress again and starts a new subscription.
                        view.showConnectionLostDialog(View.OnClickListener {
                            searchFisheries(input, province, district, type, owner, pzw, user)
                        }, true)
                    }

                })

        subscription.addTo(autoDisposable)
    }
}
