/*
 * Submits a new store through the REST client and reports the result to the add-store view. The
 * call runs on the IO scheduler, is answered on the main thread and is registered with the
 * AutoDisposable. A server reply is split by isOk into success, or into a failure that carries the
 * server's error text.
 */
package pl.nortalor.app.activity.store.add

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.ErrorResponse
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo

class NewStorePresenter(val view: NewStoreContract.View, private val autoDisposable: AutoDisposable) : NewStoreContract.Presenter {

    override fun addStore(
        user: User?,
        name: String,
        address: String,
        city: String,
        latitude: String,
        longitude: String,
        phone: String,
        usuallyOpenFrom: String,
        usuallyOpenTo: String,
        saturdayOpenFrom: String,
        saturdayOpenTo: String,
        sundayOpenFrom: String,
        sundayOpenTo: String
    ) {
        val subscription = RestClient.get()
                .addStore(user?.id, user?.session, name, address, city, latitude.replace(",", "."), longitude.replace(",", "."),
                        phone, usuallyOpenFrom, usuallyOpenTo, saturdayOpenFrom, saturdayOpenTo,
                        sundayOpenFrom, sundayOpenTo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<ErrorResponse>(view) {
                    override fun onSuccess(response: ErrorResponse) {
                        if (response.isOk()) {
                            view.onAddStoreSuccess()
                        } else {
                            view.onAddStoreFailed(response.error)
                        }
                    }

                    override fun onError(message: String) {
                        view.showConnectionLostDialog(View.OnClickListener {
                            addStore(user, name, address, city, latitude, longitude, phone, usuallyOpenFrom, usuallyOpenTo,
                                    saturdayOpenFrom, saturdayOpenTo, sundayOpenFrom, sundayOpenTo)
                        })
                        // This runs right after the retry dialog is shown, so the view is told of
                        // the failure even if the user never retries. Null marks a connection
                        // error rather than a rejection.
                        view.onAddStoreFailed(null)
                    }
                })

        subscription.addTo(autoDisposable)
    }
}
