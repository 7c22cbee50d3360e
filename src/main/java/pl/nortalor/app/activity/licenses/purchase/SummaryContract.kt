/*
 * Defines the calls between the purchase summary screen and its presenter. Each presenter request
 * has a success and a failure callback on the view. A failed payment-id request also hands back
 * the permit it was made for. The cancel callbacks carry no data, so the view cannot see why a
 * cancel failed.
 */
package pl.nortalor.app.activity.licenses.purchase

import java.util.Date
import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.LicenseDuration
import pl.nortalor.app.model.Permit
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.PaymentResponse

interface SummaryContract {
    interface View : BaseView {
        fun onLicenseDurationSuccess(duration: LicenseDuration, permit: Permit)
        fun onLicenseDurationFailed(errorMessage: String)
        fun onPermitionFailed(errorMessage: String)
        fun onPermitionSuccess(permit: Permit)
        fun onPaymentIdFailed(errorMessage: String, permit: Permit)
        fun onPaymentIdSuccess(payment: PaymentResponse)
        fun onCancelTransactionFailed()
        fun onCancelTransactionSuccess()
    }

    interface Presenter {
        /**
         * startDate and startTime are sent as the caller's strings, unlike getPaymentId, which
         * formats a Date itself.
         */
        fun getLicenseDuration(permit: Permit, startDate: String, startTime: String, user: User?)
        fun getPermition(licenseId: String?)
        fun getPaymentId(
            user: User?,
            startDate: Date,
            permit: Permit,
            pzw: String?,
            discount: String
        )

        fun cancelTransaction(user: User?, transactionId: String?)
    }
}
