package pl.nortalor.app.activity.base.payment

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pl.przelewy24.p24lib.c.a_2
import pl.przelewy24.p24lib.google_pay.GooglePayActivity
import pl.przelewy24.p24lib.transfer.TransferActivity

/**
 * Launchers are registered as properties, so this must be built while the activity is being
 * created, before it is started.
 */
class PaymentManager(
    val activity: FragmentActivity
) {
    companion object {
        private const val CONFIG_KEY = "PAYMENT_MANAGER_CONFIG"
    }

    private var paymentConfig: PaymentConfig? = null

    private val successListeners = ArrayList<((PaymentSuccessData) -> Unit)>()
    private val errorListeners = ArrayList<((PaymentErrorData) -> Unit)>()
    private val endListeners = ArrayList<((PaymentConfig) -> Unit)>()

    /**
     * Every branch reports success or an error, and both paths then fire the end listeners once.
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

                // The cast throws if the parsed result is not of this type, and that exception is
                // not caught here.
                val parsedResult = a_2.N(resultData) as ql.a_2

                if (parsedResult.e()) {
                    notifySuccessListeners()
                } else {
                    notifyErrorListeners("[P24] Parse result error (${parsedResult.d()})")
                }
            }

            RESULT_CANCELED -> {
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

                val parsedResult = a_2.N(resultData) as nl.b_2

                if (parsedResult.e()) {
                    notifySuccessListeners()
                } else {
                    notifyErrorListeners("[GPay] Parse result error (${parsedResult.d()})")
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

    /**
     * Without this, a result arriving after the activity is recreated would hit a null
     * paymentConfig in the notify methods.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        paymentConfig = savedInstanceState.getSerializable(CONFIG_KEY) as PaymentConfig?
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(CONFIG_KEY, paymentConfig)
    }

    /**
     * The config is stored before launching so the result callbacks can report it.
     */
    fun startPayment(method: PaymentMethod, block: PaymentConfig.Builder.() -> Unit) {
        val builder = PaymentConfig.Builder()

        builder.apply(block)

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
     * The transaction is registered before the transfer screen opens; a failure is reported to
     * listeners and passed on, and the screen is not launched.
     */
    private fun startP24Payment(config: PaymentConfig) {
        activity.lifecycleScope.launch {
            try {
                val transactionRef = config.registerTransaction()

                val requestBuilder = rl.a_2.a(transactionRef).d(config.isSandboxEnabled)

                p24Launcher.launch(TransferActivity.W(activity, requestBuilder))
            } catch (e: Exception) {
                notifyErrorListeners(e)

                `in`.a_2.a.f(e)
            }
        }
    }

    /**
     * The Google Pay screen starts at once; the transaction is registered only when the screen
     * hands back methodRefId, and the token goes back through callback.
     */
    private fun startGPayPayment(config: PaymentConfig) {
        val requestBuilder = nl.a_2.a(config.p24merchantId, config.transactionAmount, config.currency)
            .i(config.isSandboxEnabled)

        gpayLauncher.launch(GooglePayActivity.Y(activity, requestBuilder) { methodRefId, callback ->
            activity.lifecycleScope.launch {
                try {
                    callback.j(config.registerTransaction(methodRefId))
                } catch (e: Exception) {
                    notifyErrorListeners(e)

                    `in`.a_2.a.f(e)
                }
            }
        })
    }

    private fun notifySuccessListeners() {
        val data = PaymentSuccessData(paymentConfig!!)

        successListeners.forEach {
            it(data)
        }

        notifyEndListeners()
    }

    /**
     * A message string is wrapped in an Exception so listeners always get one type.
     */
    private fun notifyErrorListeners(error: String? = null, transactionCancelled: Boolean = false) {
        notifyErrorListeners(Exception(error), transactionCancelled)
    }

    /**
     * Requires paymentConfig to be set, so it must not be called before startPayment or a state
     * restore.
     */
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
