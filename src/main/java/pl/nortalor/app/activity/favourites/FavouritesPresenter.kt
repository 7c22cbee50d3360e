/*
 * Loads a user's favourite stores and fisheries with two independent requests that follow the same
 * pattern. Each call runs on the IO scheduler, its result arrives on the main thread, and its
 * subscription is added to autoDisposable. Each success hands the response's list straight to the
 * view. Each error shows the connection dialog, whose action repeats the same request for the same
 * user. The two requests share no state besides the view, so they can run in either order or
 * together.
 */
package pl.nortalor.app.activity.favourites

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.FisheriesResponse
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.retrofit.StoresResponse
import pl.nortalor.app.utils.addTo

class FavouritesPresenter(
        val view: FavouritesContract.View,
        val autoDisposable: AutoDisposable) : FavouritesContract.Presenter {

    override fun requestStores(user: User?) {
        val observer =
                RestClient.get()
                        .getFavouriteStores(user?.id, user?.session)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : ObserverHandlingErrors<StoresResponse>(view) {
                            override fun onSuccess(response: StoresResponse) {
                                view.onStoresSuccess(response.stores)
                            }

                            override fun onError(message: String) {
                                view.showConnectionLostDialog(View.OnClickListener { requestStores(user) }, false)
                            }
                        })

        observer.addTo(autoDisposable)
    }

    override fun requestFisheries(user: User?) {
        // Same flow as requestStores, but this request goes to the favourite fisheries endpoint.
        val observer = RestClient.get().getFavorites(user?.id, user?.session).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : ObserverHandlingErrors<FisheriesResponse>(view) {
                    override fun onSuccess(response: FisheriesResponse) {
                        view.onFisheriesSuccess(response.fisheries)
                    }

                    override fun onError(message: String) {
                        view.showConnectionLostDialog(View.OnClickListener { requestFisheries(user) }, false)
                    }
                })
        observer.addTo(autoDisposable)
    }

}
