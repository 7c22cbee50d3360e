/*
 * Runs the store-details actions through the REST client. Each of the three methods sends one
 * request on the IO scheduler, handles the reply on the main thread and registers its subscription
 * with the AutoDisposable. Favourite changes succeed only when the ErrorResponse is ok, and
 * reports succeed only when the status reads "1". Every other reply and every connection error
 * goes to the matching failure callback. No progress indicator or retry dialog is used, and
 * nothing stops a second request while one is still pending.
 */
package pl.nortalor.app.activity.store.details

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.ErrorResponse
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.ReportResponse
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo

class StoreDetailsPresenter(val view: StoreDetailsContract.View, private val autoDisposable: AutoDisposable) : StoreDetailsContract.Presenter {

    override fun addToFavourites(user: User?, storeId: String) {
        val subscription = RestClient.get()
                .addStoreFavourite(user?.id, user?.session, storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<ErrorResponse>(view) {
                    override fun onSuccess(response: ErrorResponse) {
                        if (response.isOk()) {
                            view.onAddSuccess()
                        } else {
                            view.onAddFailed()
                        }
                    }

                    // A connection error is reported in the same way as a server rejection, so the
                    // view cannot tell the two apart.
                    override fun onError(message: String) {
                        view.onAddFailed()
                    }
                })
        subscription.addTo(autoDisposable)
    }

    override fun removeFromFavourites(user: User?, storeId: String) {
        val subscription = RestClient.get()
                .removeStoreFavourite(user?.id, user?.session, storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<ErrorResponse>(view) {
                    override fun onSuccess(response: ErrorResponse) {
                        if (response.isOk()) {
                            view.onRemoveSuccess()
                        } else {
                            view.onRemoveFailed()
                        }
                    }

                    override fun onError(message: String) {
                        view.onRemoveFailed()
                    }
                })
        subscription.addTo(autoDisposable)
    }

    override fun sendReport(storeId: String?, title: String, description: String, user: User?) {
        val subscription = RestClient.get()
                .sendStoreReport(storeId ?: "", title, description, user?.id, user?.session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<ReportResponse>(view) {
                    override fun onSuccess(response: ReportResponse) {
                        // Status is compared through its string form, so whatever its type, only a
                        // value printing exactly "1" counts. For example, an Int 1 passes, but a
                        // Double 1.0 prints "1.0" and is treated as a failure.
                        if (response.status.toString() == "1") {
                            view.onSendReportSuccess()
                        } else {
                            // Server rejections also pass null, because no error text from the
                            // response is read here.
                            view.onSendReportFailed(null)
                        }
                    }

                    override fun onError(message: String) {
                        view.onSendReportFailed(null)
                    }
                })
        subscription.addTo(autoDisposable)
    }
}
