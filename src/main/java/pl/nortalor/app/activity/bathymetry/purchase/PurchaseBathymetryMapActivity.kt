/*
 * Runs the checkout screen for buying a subscription to a paid bathymetry map. The companion's
 * startActivity puts the map into the intent, and onCreate reads it back before initializeView
 * builds the subscription and payment-method pickers and preselects the first subscription and
 * Przelewy24. A buy click checks the terms box, sets paymentLock and shows the overlay. It then
 * gives PaymentManager a config whose registrar buys the license through the repository and
 * returns its token. The manager's listeners show a success dialog or report and toast the error,
 * and the end listener releases the lock; the manager's state is saved and restored with the
 * activity's bundle.
 */
package pl.nortalor.app.activity.bathymetry.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import timber.log.Timber as Logger
import org.koin.android.ext.android.get
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.payment.PaymentConfig
import pl.nortalor.app.activity.base.payment.PaymentManager
import pl.nortalor.app.activity.base.payment.PaymentMethod
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.api.bathymetry.BathymetryMapDto
import pl.nortalor.app.api.bathymetry.SubscriptionDto
import pl.nortalor.app.databinding.ActivityPurchaseBathymetryMapBinding
import pl.nortalor.app.repository.bathymetry.BathymetryMapLicensesRepository
import pl.nortalor.app.utils.ext.view.setImageUrl
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.SuccessDialog

class PurchaseBathymetryMapActivity : BaseActivity(), BaseActivity.HasTitle {
    private lateinit var binding: ActivityPurchaseBathymetryMapBinding

    /**
     * map is assigned in onCreate; the two selections below are first assigned by the programmatic
     * callOnClick calls in initializeView, before the user can press buy.
     */
    private lateinit var map: BathymetryMapDto
    private lateinit var selectedSubscription: SubscriptionDto
    private lateinit var selectedPaymentMethod: PaymentMethod

    /**
     * Built as a property initializer, so the listeners are registered once, before onCreate runs.
     */
    private val paymentManager = PaymentManager(this).apply {
        addOnSuccessListener {
            showSuccessDialog()
        }

        // Adds context keys to the crash report before recording it: map id, method name, the user
        // id only when App.user is non-null, and the period only when a subscription has been
        // chosen.
        addOnErrorListener { payment ->
            CrashReporter.getInstance().apply {
                setCustomKey("map_id", map.id)
                setCustomKey("payment_method", payment.config.method.name)

                App.user?.let {
                    setCustomKey("user_id", it.id)
                }

                if (::selectedSubscription.isInitialized) {
                    setCustomKey("subscription_period", selectedSubscription.period)
                }

                // A null error message is recorded as an exception with an empty message.
                recordException(Exception(payment.errorMessage ?: ""))
            }

            Logger.e(payment.errorMessage)

            // Only a cancelled transaction gets its own text; every other failure shows the
            // generic server error.
            showToast(
                when {
                    payment.transactionCancelled -> getString(R.string.transaction_cancelled)
                    else -> getString(R.string.server_error)
                }
            )
        }

        // This is the only place that clears paymentLock, so buy clicks are ignored until the
        // manager reports the end of a payment.
        addOnEndListener {
            paymentLock = false
            binding.loadingOverlay.hide()
        }
    }

    /**
     * Period 1 gives the one_day string; any other value, e.g. 14, is formatted into n_days as 14.
     */
    private fun getPeriodText(period: Int) =
        when (period) {
            1 -> resources.getString(R.string.one_day)
            else -> resources.getString(R.string.n_days, period)
        }

    /**
     * Stops a second payment from starting while one is in progress.
     */
    private var paymentLock = false

    private fun handleBuyButtonClick() {
        if (paymentLock) return

        // An unchecked terms box shows an error and scrolls to the bottom so the box is visible;
        // no payment starts.
        if (!binding.termsCheckbox.isChecked) {
            binding.termsCheckbox.error = getString(R.string.this_field_is_required)
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
            return
        }

        // Captures the selection at click time, so the registrar uses this subscription even if
        // the user taps another one later.
        val subscription = selectedSubscription
        val licensesRepository = get<BathymetryMapLicensesRepository>()

        paymentLock = true
        binding.loadingOverlay.show()

        paymentManager.startPayment(selectedPaymentMethod) {
            // The price is passed as stored; the screen shows it divided by 100, e.g. 2500 as
            // 25.00 PLN.
            withTransactionAmount(subscription.price)
            withTransactionRegistrar(object : PaymentConfig.TransactionRegistrar {
                // Buys the license with the map id, the captured period and the method reference
                // id, then returns the response token; an unsuccessful result becomes an
                // IllegalStateException carrying the repository's error message.
                override suspend fun registerTransaction(
                    config: PaymentConfig,
                    methodRefId: String?
                ): String {
                    val result = licensesRepository.buyMap(
                        mapId = map.id,
                        subscriptionPeriod = subscription.period,
                        methodRefId = methodRefId
                    )
                    return when {
                        result.isSuccess -> result.body!!.data.token!!
                        else -> throw IllegalStateException(result.errorMessage)
                    }
                }
            })
        }
    }

    private fun initializeView(map: BathymetryMapDto) {
        with(binding) {
            loadingOverlay.setText(getString(R.string.payment_processing))
            mapImage.setImageUrl(map.imageUrl)
            mapName.text =
                getString(R.string.bathymetry_map) + " - " + map.fishery.name
            mapSeller.text = map.owner.displayName

            // startActivity rejects maps with null or empty subscriptions, so this list has at
            // least one item for the index 0 used below.
            val subscriptionViews = map.subscriptions!!.map {
                SubscriptionItem(this@PurchaseBathymetryMapActivity, it)
            }
            subscriptionsList.addViews(*subscriptionViews.toTypedArray())

            for (item in subscriptionViews) {
                // Deselects every item, then selects the clicked one, stores its subscription and
                // refreshes the price and the bracketed period label.
                item.setOnClickListener {
                    for (other in subscriptionViews) {
                        other.setIsSelected(false)
                    }
                    item.setIsSelected(true)
                    selectedSubscription = item.subscription

                    binding.price.text =
                        String.format("%.2f PLN", item.subscription.price.toFloat() / 100)
                    binding.period.text =
                        String.format(
                            "(%s)", getPeriodText(
                                item.subscription.period
                            )
                        )
                }
            }
            // This programmatic click sets selectedSubscription and fills the price labels before
            // any user input.
            subscriptionViews[0].callOnClick()

            p24PaymentButton.setData(
                PaymentMethod.Przelewy24, getDrawable(R.drawable.przelewy24_logo)!!, "Przelewy24"
            )
            p24PaymentButton.setOnClickListener {
                binding.p24PaymentButton.setIsSelected(true)
                binding.gpayPaymentButton.setIsSelected(false)
                selectedPaymentMethod = binding.p24PaymentButton.method
            }
            // Przelewy24 is the default choice; Google Pay is selected only by a user tap.
            p24PaymentButton.callOnClick()

            gpayPaymentButton.setData(
                PaymentMethod.GooglePay, getDrawable(R.drawable.gpay_logo)!!, "Google Pay"
            )
            gpayPaymentButton.setOnClickListener {
                binding.p24PaymentButton.setIsSelected(false)
                binding.gpayPaymentButton.setIsSelected(true)
                selectedPaymentMethod = binding.gpayPaymentButton.method
            }

            termsCheckbox.setTextWithLink(
                getString(R.string.bathymetry_terms_format),
                getString(R.string.bathymetry_terms_rules)
            ) {
                // The link opens the app regulations in a WebView scrolled to the "scrollId"
                // anchor.
                WebViewActivity.showAppRegulations(this@PurchaseBathymetryMapActivity) {
                    withWebAnchorElement("scrollId")
                }
            }
            // Any toggle clears the required-field error set in handleBuyButtonClick.
            termsCheckbox.setOnCheckedChangeListener { _, _ ->
                binding.termsCheckbox.error = null
            }

            buyButton.setOnClickListener {
                handleBuyButtonClick()
            }

            // Briefly scroll the subscription list to hint that it can be scrolled
            idleDetector.addListener(2000) {
                with(binding.subscriptionsListScroll) {
                    smoothScrollBy(250, 0)
                    // Scrolls back by the same 250 after 1000 ms, returning the list to its start.
                    postDelayed({
                        smoothScrollBy(-250, 0)
                    }, 1000)
                }
            }

            // The footer shadow fades out once the scroll view can no longer scroll down and fades
            // back in otherwise; the flag keeps every scroll event from restarting the animation.
            var scrollShadowVisible = true
            scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                if (!scrollView.canScrollVertically(1)) {
                    if (scrollShadowVisible) {
                        binding.footerShadow.animate().alpha(0F).setDuration(100).start()
                        scrollShadowVisible = false
                    }
                } else {
                    if (!scrollShadowVisible) {
                        binding.footerShadow.animate().alpha(1F).setDuration(100).start()
                        scrollShadowVisible = true
                    }
                }
            }
        }
    }

    private fun showSuccessDialog() {
        SuccessDialog().show(this) {
            setSuccessText(R.string.bathymetry_map_payment_success)
            addOnDismissListener {
                // CLEAR_TOP with NEW_TASK brings the bought-maps tab forward and removes this
                // screen and any others above an existing BathymetryActivity in its task.
                startActivity(
                    BathymetryActivity.createGoToBoughtTabIntent(this@PurchaseBathymetryMapActivity).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            }
        }
    }

    override val screenTitle: String get() {
        return getString(R.string.summary)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBathymetryMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra stored under MAP_ID is the whole serialized map, not an id.
        map = intent.getSerializableExtra(MAP_ID) as BathymetryMapDto

        initializeView(map)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Lets PaymentManager keep its own state across activity recreation, alongside the
        // activity's saved bundle.
        paymentManager.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        paymentManager.onSaveInstanceState(outState)
    }

    companion object {
        private const val MAP_ID = "MAP_ID"

        fun startActivity(context: Context, map: BathymetryMapDto) {
            // Free maps, and maps with null or empty subscriptions, throw IllegalArgumentException
            // here; initializeView relies on this check.
            if (map.isFree || map.subscriptions.isNullOrEmpty()) {
                throw IllegalArgumentException("Map is not purchasable.")
            }
            context.startActivity(
                Intent(context, PurchaseBathymetryMapActivity::class.java)
                    .putExtra(MAP_ID, map)
            )
        }
    }
}
