/*
 * Adds a fishery to the user's favourites or removes it, through the REST client. Each request
 * runs on an IO thread and reports its outcome to the view on the main thread. Subscriptions are
 * handed to autoDisposable. Unlike the details presenter, failures offer no retry and go straight
 * to the matching failure callback.
 */
package pl.nortalor.app.activity.fishery.details.fragment.info

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.ErrorResponse
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo

class FisheryInfoPresenter(
    val view: FisheryInfoContract.View,
    val autoDisposable: AutoDisposable
) : FisheryInfoContract.Presenter {

    /**
     * The arguments go in the order user id, session, then fishery id, which differs from this
     * method's own parameter order.
     */
    override fun addToFavourites(fisheryId: String, user: User?) {
        RestClient.get().addFavourite(
            user?.id,
            user?.session,
            fisheryId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ObserverHandlingErrors<ErrorResponse>(view) {
                // The ErrorResponse body is ignored, and any success emission counts as the
                // fishery being added.
                override fun onSuccess(response: ErrorResponse) {
                    view.onAddToFavouritesSuccess()
                }

                override fun onError(message: String) {
                    view.onAddToFavouritesFailed()
                }
            })
            .addTo(autoDisposable)
    }

    override fun removeFromFavourites(fisheryId: String, user: User?) {
        RestClient.get().removeFavourite(
            user?.id,
            user?.session,
            fisheryId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ObserverHandlingErrors<ErrorResponse>(view) {
                override fun onSuccess(response: ErrorResponse) {
                    view.onRemoveFromFavouritesSuccess()
                }

                // The error message is dropped, so the view only learns that the removal failed.
                override fun onError(message: String) {
                    view.onRemoveFromFavouritesFailed()
                }
            })
            .addTo(autoDisposable)
    }
}
