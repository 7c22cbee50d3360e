/*
 * Runs one payment through the Przelewy24 library, either as a transfer or as Google Pay, and
 * reports the outcome to registered callbacks. startPayment builds and stores the config, then the
 * method-specific starter registers the transaction and launches the library activity through one
 * of two result launchers. Each launcher maps the activity result to success or error callbacks,
 * and end callbacks always follow either one. The stored config must survive activity recreation
 * through onSaveInstanceState and onRestoreInstanceState.
 */
package pl.nortalor.app.activity.base.payment

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pl.przelewy24.p24lib.P24Result
import pl.przelewy24.p24lib.google_pay.GooglePayParams
import pl.przelewy24.p24lib.google_pay.GooglePayResult
import pl.przelewy24.p24lib.google_pay.GooglePayActivity
import pl.przelewy24.p24lib.transfer.TransferActivity
import pl.przelewy24.p24lib.transfer.TransferResult
import pl.przelewy24.p24lib.transfer.request.TrnRequestParams
import timber.log.Timber

class PaymentManager(
    val activity: FragmentActivity
) {
    companion object {
        private const val CONFIG_KEY = "PAYMENT_MANAGER_CONFIG"
    }

    /**
     * Set by startPayment or onRestoreInstanceState. Every notify method dereferences it with !!,
     * so a result arriving before either call throws NullPointerException.
     */
    private var paymentConfig: PaymentConfig? = null

    /**
     * Listeners run in insertion order and stay for the manager's lifetime, since this class has
     * no way to remove them.
     */
    private val successListeners = ArrayList<((PaymentSuccessData) -> Unit)>()
    private val errorListeners = ArrayList<((PaymentErrorData) -> Unit)>()
    private val endListeners = ArrayList<((PaymentConfig) -> Unit)>()

    /**
     * Registered during construction, as the Activity Result API requires before the activity
     * reaches STARTED, so the manager must be created before that point.
     */
    private val p24Launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val resultData = result.data

        when (resultCode) {
            RESULT_OK -> {
                if (resultData == null) {
                    notifyErrorListeners("[P24] Result data is null")

                    return@registerForActivityResult
                }

                val parsedResult = P24Result.parse(resultData) as TransferResult

                if (parsedResult.isSuccess) {
                    notifySuccessListeners()
                } else {
                    notifyErrorListeners("[P24] Parse result error (${parsedResult.errorCode})")
                }
            }

            RESULT_CANCELED -> {
                // A cancellation is still reported as an error, but with transactionCancelled set
                // to true, so listeners can tell a user back-out from a failure.
                notifyErrorListeners("[P24] Transaction cancelled", true)
            }

            else -> {
                notifyErrorListeners("[P24] Invalid transaction result code: $resultCode")
            }
        }
    }

    private val gpayLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val resultData = result.data

        when (resultCode) {
            RESULT_OK -> {
                if (resultData == null) {
                    notifyErrorListeners("[GPay] Result data is null")

                    return@registerForActivityResult
                }

                val parsedResult = P24Result.parse(resultData) as GooglePayResult

                if (parsedResult.isSuccess) {
                    notifySuccessListeners()
                } else {
                    notifyErrorListeners("[GPay] Parse result error (${parsedResult.errorCode})")
                }
            }

            RESULT_CANCELED -> {
                notifyErrorListeners("[GPay] Transaction cancelled", true)
            }

            else -> {
                notifyErrorListeners("[GPay] Invalid transaction result code: $resultCode")
            }
        }
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Restores the config written by onSaveInstanceState. Its registrar comes back null
        // because that field is transient.
        paymentConfig = savedInstanceState.getSerializable(CONFIG_KEY) as PaymentConfig?
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(CONFIG_KEY, paymentConfig)
    }

    /**
     * The block receives the builder both as receiver and as argument, so callers can write
     * withTransactionAmount(...) or it.withTransactionAmount(...). The config is stored before
     * launching so the result callbacks can read it.
     */
    fun startPayment(method: PaymentMethod, block: PaymentConfig.Builder.(PaymentConfig.Builder) -> Unit) {
        val builder = PaymentConfig.Builder()

        builder.block(builder)

        val config = builder.build(method)

        paymentConfig = config

        when (method) {
            PaymentMethod.Przelewy24 -> startP24Payment(config)
            PaymentMethod.GooglePay -> startGPayPayment(config)
        }
    }

    fun addOnSuccessListener(listener: ((PaymentSuccessData) -> Unit)) = this.apply {
        successListeners.add(listener)
    }

    fun addOnErrorListener(listener: ((PaymentErrorData) -> Unit)) = this.apply {
        errorListeners.add(listener)
    }

    fun addOnEndListener(listener: ((PaymentConfig) -> Unit)) = this.apply {
        endListeners.add(listener)
    }

    /**
     * The transfer flow registers the transaction first, inside lifecycleScope because
     * registration is a suspend call. It then launches TransferActivity with the returned
     * reference, so a failed registration never opens the activity and is reported as an error
     * instead.
     */
    private fun startP24Payment(config: PaymentConfig) {
        activity.lifecycleScope.launch {
            try {
                val transactionRef = config.registerTransaction()

                val requestBuilder = TrnRequestParams.create(transactionRef).setSandbox(config.isSandboxEnabled)

                p24Launcher.launch(TransferActivity.getIntentForTrnRequest(activity, requestBuilder))
            } catch (e: Exception) {
                notifyErrorListeners(e)

                Timber.e(e)
            }
        }
    }

    /**
     * The Google Pay flow opens GooglePayActivity immediately. The library later hands back a
     * methodRefId and a callback, and the transaction is registered with that id before
     * onRegisterSuccess passes the reference back to the library.
     */
    private fun startGPayPayment(config: PaymentConfig) {
        val requestBuilder = GooglePayParams.create(config.p24merchantId, config.transactionAmount, config.currency)
            .setSandbox(config.isSandboxEnabled)

        gpayLauncher.launch(GooglePayActivity.getStartIntent(activity, requestBuilder) { methodRefId, callback ->
            activity.lifecycleScope.launch {
                try {
                    callback.onRegisterSuccess(config.registerTransaction(methodRefId))
                } catch (e: Exception) {
                    notifyErrorListeners(e)

                    Timber.e(e)
                }
            }
        })
    }

    /**
     * Success listeners run first and end listeners second, so end listeners fire after every
     * finished payment, whatever its outcome.
     */
    private fun notifySuccessListeners() {
        val data = PaymentSuccessData(paymentConfig!!)

        successListeners.forEach {
            it(data)
        }

        notifyEndListeners()
    }

    /**
     * Wraps the text in an Exception so that PaymentErrorData.errorMessage returns the same text.
     */
    private fun notifyErrorListeners(error: String? = null, transactionCancelled: Boolean = false) {
        notifyErrorListeners(Exception(error), transactionCancelled)
    }

    private fun notifyErrorListeners(error: Exception? = null, transactionCancelled: Boolean = false) {
        val data = PaymentErrorData(paymentConfig!!, error, transactionCancelled)

        errorListeners.forEach {
            it(data)
        }

        notifyEndListeners()
    }

    private fun notifyEndListeners() {
        val config = paymentConfig!!

        endListeners.forEach {
            it(config)
        }
    }
}
