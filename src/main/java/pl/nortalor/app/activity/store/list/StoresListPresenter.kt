/*
 * Fetches a center's stores over REST on an IO thread and hands the result to the view on the main
 * thread. The progress indicator is shown before the request and hidden on both the success and
 * the error path, and the subscription is added to the given AutoDisposable.
 */
package pl.nortalor.app.activity.store.list

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.retrofit.StoresResponse
import pl.nortalor.app.utils.addTo

class StoresListPresenter(val view: StoresListContract.View, private val autoDisposable: AutoDisposable) : StoresListContract.Presenter {
    override fun requestStoresList(center: Center, user: User?) {
        view.showProgress(true)
        // The center goes into the request as its toString text.
        RestClient.get().getStores(center.toString(), user?.id ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<StoresResponse>(view) {
                    override fun onSuccess(response: StoresResponse) {
                        view.showProgress(false)
                        // An empty store list goes to onNoResults, never to onSuccess.
                        if(response.stores.isEmpty())
                            view.onNoResults()
                        else
                            view.onSuccess(response.stores)
                    }

                    override fun onError(message: String) {
                        view.showProgress(false)
                        // The dialog's retry repeats the call with the same center and user, which
                        // starts a new subscription.
                        view.showConnectionLostDialog(View.OnClickListener { requestStoresList(center, user) }, false)
                    }

                }).addTo(autoDisposable)
    }
}
