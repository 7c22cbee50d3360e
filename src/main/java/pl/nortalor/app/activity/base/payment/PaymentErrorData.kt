/*
 * Carries the config, cause and cancellation flag of an unsuccessful payment.
 */
package pl.nortalor.app.activity.base.payment

class PaymentErrorData internal constructor(
    val config: PaymentConfig,
    val error: Exception?,
    val transactionCancelled: Boolean
) {
    val errorMessage: String? = error?.message
}
