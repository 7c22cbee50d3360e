/*
 * Describes one payment request: its method, amount, currency and sandbox flag, plus the registrar
 * that turns the request into a transaction reference string. The Builder collects the amount and
 * registrar, and build fills in the remaining values. registerTransaction on the config passes the
 * config itself to its registrar. The config is Serializable so it can travel through a Bundle,
 * but the registrar is transient and is never written.
 */
package pl.nortalor.app.activity.base.payment

import java.io.Serializable
import pl.nortalor.app.App
import pl.nortalor.app.activity.fishinglicense.purchase.InvalidTokenException

class PaymentConfig private constructor(
    val method: PaymentMethod,
    val p24merchantId: Int,
    val isSandboxEnabled: Boolean,
    val transactionAmount: Int,
    val currency: String,
    @Transient val transactionRegistrar: TransactionRegistrar?
) : Serializable {
    /**
     * Call both withTransactionAmount and withTransactionRegistrar before build, otherwise the !!
     * checks in build throw NullPointerException.
     */
    class Builder {
        private var transactionAmount: Int? = null
        private var transactionRegistrar: TransactionRegistrar? = null
        private var isSandboxEnabled: Boolean
        private var currency = "PLN"

        init {
            // The stored sandbox preference is read, but payments always run outside the sandbox
            App.prefs.getBoolean("sandbox", false)
            isSandboxEnabled = false
        }

        fun withTransactionAmount(amount: Int) {
            this.transactionAmount = amount
        }

        fun withTransactionRegistrar(registrar: TransactionRegistrar) {
            this.transactionRegistrar = registrar
        }

        fun build(method: PaymentMethod): PaymentConfig {
            return PaymentConfig(
                method,
                95556,
                isSandboxEnabled,
                transactionAmount!!,
                currency,
                transactionRegistrar!!
            )
        }
    }

    interface TransactionRegistrar {
        @Throws(InvalidTokenException::class)
        suspend fun registerTransaction(config: PaymentConfig, methodRefId: String?): String
    }

    @Throws(InvalidTokenException::class)
    suspend fun registerTransaction(methodRefId: String? = null) =
        transactionRegistrar!!.registerTransaction(this, methodRefId)
}
