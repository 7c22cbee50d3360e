/*
 * Runs the requests behind the purchase summary screen: license duration, permit lookup,
 * payment-id creation and transaction cancel. Each request goes through RestClient on the io
 * scheduler, is observed on the main thread, and has its subscription added to autoDisposable. A
 * response body can carry an error field. ResponseStatus.isOk decides between the view's success
 * and failure callbacks. When the observer's onError is called, it maps to the same failure
 * callback with its message. No request here retries or shows a dialog; the view decides what
 * follows a failure.
 */
package pl.nortalor.app.activity.licenses.purchase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.LicenseDuration
import pl.nortalor.app.model.Permit
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.ErrorResponse
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.PaymentResponse
import pl.nortalor.app.retrofit.ResponseStatus
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo
import pl.nortalor.app.utils.toHMS
import pl.nortalor.app.utils.toYMD

class SummaryPresenter(val view: SummaryContract.View, private val autoDisposable: AutoDisposable) : SummaryContract.Presenter {

    /**
     * The permit passed in is handed back with a successful duration so the view has both
     * together.
     */
    override fun getLicenseDuration(permit: Permit, startDate: String, startTime: String, user: User?) {
        RestClient.get().getLicenseDuration(permit.id, startDate, startTime, user?.id, user?.session)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ObserverHandlingErrors<LicenseDuration>(view) {
                override fun onSuccess(response: LicenseDuration) {
                    if (ResponseStatus.isOk(response.error)) {
                        view.onLicenseDurationSuccess(response, permit)
                    } else {
                        view.onLicenseDurationFailed(response.error)
                    }
                }

                override fun onError(message: String) {
                    view.onLicenseDurationFailed(message)
                }
            }).addTo(autoDisposable)
    }

    /**
     * Looks up a permit by license id, which may be null and is passed through as given.
     */
    override fun getPermition(licenseId: String?) {
        RestClient.get().getPermition(licenseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ObserverHandlingErrors<Permit>(view) {
                override fun onSuccess(response: Permit) {
                    if (ResponseStatus.isOk(response.error)) {
                        view.onPermitionSuccess(response)
                    } else {
                        view.onPermitionFailed(response.error)
                    }
                }

                override fun onError(message: String) {
                    view.onPermitionFailed(message)
                }
            }).addTo(autoDisposable)
    }

    /**
     * The user argument may be null.
     */
    override fun getPaymentId(
        user: User?,
        startDate: Date,
        permit: Permit,
        pzw: String?,
        discount: String
    ) {
        // One Date is split into a date string (toYMD) and a time string (toHMS). A null user
        // leaves every user-derived argument null.
        RestClient.get().getPaymentId(
            user?.id,
            user?.session,
            startDate.toYMD(),
            startDate.toHMS(),
            permit.id,
            pzw,
            discount,
            user?.card,
            user?.name,
            user?.surname,
            user?.city,
            user?.address,
            user?.zipcode
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ObserverHandlingErrors<PaymentResponse>(view) {
                override fun onSuccess(response: PaymentResponse) {
                    if (ResponseStatus.isOk(response.error)) {
                        view.onPaymentIdSuccess(response)
                    } else {
                        // The permit goes back with the error so the view still has it after the
                        // failure.
                        view.onPaymentIdFailed(response.error, permit)
                    }
                }

                override fun onError(message: String) {
                    view.onPaymentIdFailed(message, permit)
                }
            }).addTo(autoDisposable)
    }

    /**
     * Both a server-reported error and a failed request end in the same callback with no message.
     */
    override fun cancelTransaction(user: User?, transactionId: String?) {
        RestClient.get().cancelTransaction(user?.id, user?.session, transactionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ObserverHandlingErrors<ErrorResponse>(view) {
                override fun onSuccess(response: ErrorResponse) {
                    if (ResponseStatus.isOk(response.error)) {
                        view.onCancelTransactionSuccess()
                    } else {
                       view.onCancelTransactionFailed()
                    }
                }

                override fun onError(message: String) {
                    view.onCancelTransactionFailed()
                }
            }).addTo(autoDisposable)
    }
}
