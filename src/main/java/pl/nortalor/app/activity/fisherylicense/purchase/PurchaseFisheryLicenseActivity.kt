/*
 * Drives the fishery permit purchase screen, from a list of permits passed in the launching intent
 * to a finished payment. On creation it builds or reuses a config manager held by the injected
 * view model, then watches that manager's loading, error and license data to redraw the screen.
 * Checkboxes, payment buttons, dialogs and addon rows write the user's choices back into the
 * manager, and addon changes trigger a new fetch. The Buy button runs a chain of checks, then
 * opens a summary dialog whose confirmation hands the PaymentManager to the manager. The
 * PaymentManager's listeners close the flow with a reminder, a success dialog, or an error toast.
 */
package pl.nortalor.app.activity.fisherylicense.purchase

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cl.b
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import al.a_2
import gl.a_2 as logger_a2
import va.g_2
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.payment.PaymentManager
import pl.nortalor.app.activity.base.payment.PaymentMethod
import pl.nortalor.app.activity.fisherylicense.list.FisheryLicencesActivity
import pl.nortalor.app.activity.fisherylicense.purchase.dialog.FisheryLicenseConfigDialog
import pl.nortalor.app.activity.fisherylicense.purchase.dialog.PermitWithTimeSelectDialog
import pl.nortalor.app.activity.fisherylicense.purchase.dialog.SummaryDialog
import pl.nortalor.app.activity.fisherylicense.purchase.dialog.UserDataDialog
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.api.fishery.FisheryPermitDto
import pl.nortalor.app.databinding.ActivityPurchaseFisheryLicenseBinding
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.service.notification.NotificationScheduler
import pl.nortalor.app.utils.Debouncer
import pl.nortalor.app.utils.ext.format
import pl.nortalor.app.utils.ext.view.setImageUrl
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.HelpDialog
import pl.nortalor.app.view.dialog.NotificationsDialog
import pl.nortalor.app.view.dialog.SuccessDialog
import ue.c_2
import ue.t_2
import ue.v_2
import ze.d_2

class PurchaseFisheryLicenseActivity : BaseActivity(), BaseActivity.HasTitle {

    /**
     * putExtra serializes this holder, so the permit list it carries must also serialize at
     * runtime, or the launch fails.
     */
    class FisheryPermits(val availablePermits: List<FisheryPermitDto>, val selectedPermitVariantId: Int?) :
        Serializable

    companion object {
        private const val PERMITS_DATA = "PERMITS_DATA"

        /**
         * This is the only shown way to fill PERMITS_DATA, which initializeConfigManager requires;
         * a null selectedPermitVariantId is passed through to the view model unchanged.
         */
        fun startActivity(context: Context, availablePermits: List<FisheryPermitDto>, selectedPermitVariantId: Int? = null) {
            context.startActivity(
                Intent(context, PurchaseFisheryLicenseActivity::class.java)
                    .putExtra(PERMITS_DATA, FisheryPermits(availablePermits, selectedPermitVariantId))
            )
        }
    }

    override val screenTitle get() = getString(R.string.title_activity_buy_permit)

    private val viewModel by inject<PurchaseFisheryLicenseViewModel>()
    private lateinit var binding: ActivityPurchaseFisheryLicenseBinding

    /**
     * Any read before initializeConfigManager has set up the manager throws, so everything
     * touching it must run after that call in onCreate.
     */
    private val configManager get() = viewModel.configManager!!

    /**
     * Set when the summary dialog is confirmed and cleared by the payment end listener; while it
     * is set, handleBuyButtonClick returns at once, so a second purchase can't start during a
     * running payment.
     */
    private var paymentLock = false

    /**
     * Shared by every addon row, so all of their refetch requests go through one Debouncer
     * instance.
     */
    private val debouncer = Debouncer(500)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseFisheryLicenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_summary, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home button behaves like the system back button; unhandled items fall
            // through to the superclass.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.action_help -> showHelpDialog()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Built while the activity is constructed, but the listeners read configManager only when a
     * payment event arrives, which is after initialization.
     */
    private val paymentManager = PaymentManager(this).apply {
        addOnSuccessListener {
            // The reminder uses the resolved end date current at success time, and only if the
            // notify checkbox was left checked.
            if (configManager.setReminder) {
                NotificationScheduler.setFisheryLicenseReminder(this@PurchaseFisheryLicenseActivity, configManager.resolvedEndDate)
            }
            showSuccessDialog()
        }
        // Passes the payment method name and, when a user is logged in, the user id to the object
        // from g_2.a(), then passes it the error wrapped in an Exception, using an empty message
        // when the error text is null.
        addOnErrorListener {
            val crashlytics = g_2.a()
            crashlytics.e("payment_method", it.config.method.name)
            val user = App.instance.user
            if (user != null) {
                crashlytics.d("user_id", user.id)
            }
            crashlytics.c(Exception(it.error ?: ""))
            logger_a2.a.e(it.error)
            // A cancelled transaction gets its own message; every other failure shows the generic
            // server error.
            showToast(
                when {
                    it.transactionCancelled -> getString(R.string.transaction_cancelled)
                    else                    -> getString(R.string.server_error)
                }
            )
        }
        // Releases the purchase lock and hides the overlay shown in showSummaryDialog, so the Buy
        // button works again.
        addOnEndListener {
            paymentLock = false
            binding.loadingOverlay.hide()
        }
    }

    /**
     * Applies a fixed styling chain first and the optional block last, so settings made by a
     * caller in the block override the defaults.
     */
    private fun createTooltip(label: String, block: (t_2.a_2.() -> Unit)? = null) = t_2
        .a_2(this)
        .o1(label)
        .q1(14f)
        .r1(R.font.roboto)
        .W0(c_2.ALIGN_BALLOON)
        .U0(ue.a_2.END)
        .V0(.5f)
        .X0(10)
        .j1(12)
        .a1(8f)
        .c1(true)
        .h1(10f)
        .e1(20)
        .g1(Color.parseColor("#BB000000"))
        .i1(d_2(15f, 15f))
        .Z0(v_2.OVERSHOOT)
        .apply { block?.invoke(this) }
        .a()

    /**
     * Scrolls to the permit configuration title and pulses the warnings; used both when the
     * license isn't purchasable and from the warnings link.
     */
    private fun focusOnWarnings() {
        binding.scrollView.b(binding.permitConfigTitle)
        binding.warnings.pulse()
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user is sent to one
     * problem at a time. For example, with missing holder data and unchecked terms, only the user
     * data dialog opens.
     */
    private fun handleBuyButtonClick() {
        if (paymentLock)
            return

        if (configManager.licenseHolder.requiredFieldsAreSet.not()) {
            showUserDataConfigDialog(showErrors = true)
            return
        }

        if (configManager.licenseData.value!!.isPurchasable.not()) {
            focusOnWarnings()
            return
        }

        // The warnings checkbox counts only when visible, and it is visible only when the license
        // data has warnings; with no warnings, this check is skipped.
        if (binding.warningsCheckbox.isVisible && !binding.warningsCheckbox.isChecked) {
            binding.warningsCheckbox.setError(getString(R.string.this_field_is_required))
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
            return
        }

        if (binding.termsCheckbox.isChecked.not()) {
            binding.termsCheckbox.setError(getString(R.string.this_field_is_required))
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
            return
        }
        // For variants that allow time selection, a start time the user hasn't picked opens a
        // choice. Confirming leads through the permit tooltip to the config dialog, while
        // dismissing goes straight to the summary.
        if (configManager.permitVariant.allowsTimeSelection && !configManager.userPickedStartTime) {
            PermitWithTimeSelectDialog(
                onConfirm = {
                    showPermitConfigTooltip {
                        showLicenseConfigDialog()
                    }
                },
                onDismiss = {
                    showSummaryDialog()
                })
                .show(this)
            return
        }
        showSummaryDialog()
    }

    /**
     * Order matters: the config manager is set up first because the button and checkbox setup
     * below write into it, and the first fetch comes last, after every observer and listener is in
     * place.
     */
    private fun initialize() {
        initializeConfigManager()

        binding.p24PaymentButton.apply {
            setData(
                method = PaymentMethod.Przelewy24,
                icon = getDrawable(R.drawable.przelewy24_logo)!!,
                text = "Przelewy24"
            )
            setOnClickListener {
                binding.p24PaymentButton.setIsSelected(true)
                binding.gpayPaymentButton.setIsSelected(false)
                configManager.paymentMethod = binding.p24PaymentButton.method
            }
            // Simulates a click so Przelewy24 starts selected and its method is already stored in
            // the manager before the user touches anything.
            callOnClick()
        }

        binding.gpayPaymentButton.apply {
            setData(
                method = PaymentMethod.GooglePay,
                icon = getDrawable(R.drawable.gpay_logo)!!,
                text = "Google Pay"
            )
            // Each payment button deselects the other, so exactly one stays marked and matches
            // configManager.paymentMethod.
            setOnClickListener {
                binding.p24PaymentButton.setIsSelected(false)
                binding.gpayPaymentButton.setIsSelected(true)
                configManager.paymentMethod = binding.gpayPaymentButton.method
            }
        }

        binding.permitConfigButtonWrapper.setOnClickListener {
            showLicenseConfigDialog()
        }

        binding.userDataButtonWrapper.setOnClickListener {
            showUserDataConfigDialog(showErrors = false)
        }

        binding.buyButton.setOnClickListener {
            handleBuyButtonClick()
        }

        binding.warningsCheckbox.run {
            setTextWithLink(
                fullText = getString(R.string.fishery_license_accept_warnings),
                linkText = getString(R.string.fishery_license_accept_warnings_warnings)
            ) {
                focusOnWarnings()
            }
            setOnCheckedChangeListener { _, _ ->
                setError(null)
            }
        }

        binding.termsCheckbox.run {
            setTextWithLink(
                fullText = getString(R.string.fishery_license_accept_terms),
                linkText = getString(R.string.fishery_license_accept_terms_terms)
            ) {
                // The terms link does nothing when the variant has no regulation file URL or it is
                // blank.
                val url = configManager.permitVariant.fishingRegulationFileUrl
                if (!url.isNullOrBlank()) {
                    WebViewActivity.startActivity(this@PurchaseFisheryLicenseActivity) {
                        withTitle(getString(R.string.rules))
                        withUrl(url)
                        withPdfView(true)
                    }
                }
            }
            setOnCheckedChangeListener { _, _ ->
                setError(null)
            }
        }

        // The dialog appears when notification access is not confirmed as true, null included, but
        // the reminder flag is stored either way.
        binding.notifyCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && App.hasNotificationAccess != true) {
                NotificationsDialog().show(this) {
                    clearContent()
                    addContent(R.string.notification_access_is_required)
                }
            }
            configManager.setReminder = isChecked
        }

        // The footer shadow is hidden once the content is scrolled to the bottom
        var footerIsVisible = true
        // canScrollVertically(1) is true while content remains below; the flag makes the fade run
        // only when that state flips, not on every scroll event.
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            when (binding.scrollView.canScrollVertically(1)) {
                true             -> {
                    if (!footerIsVisible) {
                        footerIsVisible = true
                        binding.footerShadow.animate()
                            .alpha(1f)
                            .setDuration(100L)
                            .start()
                    }
                }
                else             -> {
                    if (footerIsVisible) {
                        footerIsVisible = false
                        binding.footerShadow.animate()
                            .alpha(0f)
                            .setDuration(100L)
                            .start()
                    }
                }
            }
        }

        // Help tooltips are shown only once, after a short delay
        if (App.prefs.getBoolean(PrefType.SHOW_FISHERY_LICENSE_HELP_TOOLTIPS, true)) {
            lifecycleScope.launch {
                delay(1500)
                if (isActive) {
                    showHelpTooltips()
                    // The preference is cleared only after the tooltips were shown, so if the
                    // coroutine is cancelled during the delay, they appear on the next visit.
                    App.prefs.setBoolean(PrefType.SHOW_FISHERY_LICENSE_HELP_TOOLTIPS, false)
                }
            }
        }

        configManager.fetchLicenseData()
    }

    /**
     * A manager already held by the view model is reused; only when there is none is one built
     * from the intent's permits and the required user.
     */
    private fun initializeConfigManager() {
        if (viewModel.configManager == null) {
            val user = App.requireUser()
            val permits = intent.extras!!.getSerializable(PERMITS_DATA) as FisheryPermits
            viewModel.initializeManager(permits.availablePermits, permits.selectedPermitVariantId, user)
        }

        // The loading overlay follows the manager's loading flag: shown for true, hidden
        // otherwise.
        a_2.a(configManager.isLoading, this) {
            if (it) {
                binding.loadingOverlay.show()
            } else {
                binding.loadingOverlay.hide()
            }
        }

        // Any non-null error is reported, logged and toasted, and then the screen closes; a null
        // error is ignored.
        a_2.a(configManager.error, this) {
            if (it != null) {
                App.reportError(it)
                logger_a2.a.c(it)
                showToast(R.string.server_error)
                finish()
            }
        }

        // Captured once so that every addon toggle hands the same refetch lambda to the debouncer.
        val fetch = {
            configManager.fetchLicenseData()
        }

        // Each non-null license data value redraws the whole summary from the manager's current
        // state; a null value leaves the screen as it is.
        a_2.a(configManager.licenseData, this) {
            if (it == null)
                return@a

            val permitVariant = configManager.permitVariant

            val owner = configManager.permit.owner

            binding.ownerLogo.setImageUrl("https://app-backend.example/api/v1/owners/${owner.id}/logo")
            binding.ownerName.setText(owner.name)

            binding.fisheries.text = configManager.getFisheriesText(this)
            binding.permitType.text = configManager.permitType.name
            binding.permitDuration.text = permitVariant.durationName

            binding.discount.text = configManager.discount?.name ?: getString(R.string.no_discount)

            binding.startDate.text = configManager.resolvedStartDate.format("d MMM yyyy, HH:mm")
            binding.endDate.text = configManager.resolvedEndDate.format("d MMM yyyy, HH:mm")

            binding.fishingPeriods.isVisible = true
            binding.fishingPeriods.setPeriods(configManager)

            binding.warnings.setWarnings(configManager)

            binding.warningsCheckbox.isVisible = it.warnings != null

            val userData = configManager.licenseHolder
            val noData = getString(R.string.no_data)

            binding.userFullname.text = userData.fullName ?: noData
            binding.userFishingCardNumber.text = userData.fishingCardNumber ?: noData
            binding.userAddress.text = userData.address ?: noData

            // Rows are cleared before being rebuilt, because each emission would otherwise append
            // a duplicate set; a null addon list counts as empty and shows the no-addons text.
            binding.addonsLayout.removeAllViews()
            (it.availableAddons ?: emptyList()).also { availableAddons ->
                binding.noAddonsText.isVisible = availableAddons.isEmpty()
                if (availableAddons.isNotEmpty()) {
                    for (addon in availableAddons) {
                        val addonItem = AddonItem(this)
                            .setData(addon, configManager.isAddonSelected(addon.id)) { addonSelected ->
                                if (addonSelected) {
                                    configManager.addAddon(addon)
                                } else {
                                    configManager.removeAddon(addon)
                                }
                                // The addon choice is written to the manager at once, but the
                                // price refresh goes through the debouncer rather than being
                                // fetched on every toggle.
                                debouncer.debounce(fetch)
                            }
                        binding.addonsLayout.addView(addonItem)
                    }
                }
            }

            // The price is held in hundredths, so 2550 becomes "25.50 PLN"; the decimal separator
            // follows the device's default locale.
            binding.price.text = String.format("%.2f PLN", configManager.resolvedPrice / 100f)
            binding.period.text = permitVariant.durationName

        }
    }

    private fun showHelpDialog() {
        HelpDialog().show(this) {
            addItem(R.string.summary_help_1)
            addItem(R.string.summary_help_2)
            addItem(R.string.summary_help_3)
            addItem(R.string.summary_help_4)
            addItem(R.string.summary_help_5)
        }
    }

    /**
     * Scrolls to the top first so both targets are on screen, then chains the user data tooltip
     * after the permit config tooltip.
     */
    private fun showHelpTooltips() {
        binding.scrollView.scrollTo(0, 0)

        val tooltip = createTooltip(getString(R.string.configure_your_permit_tooltip))
        tooltip.p0(
            createTooltip(getString(R.string.configure_user_data_tooltip)),
            binding.userDataButton
        )

        tooltip.J0(binding.permitConfigButton)
    }

    private fun showLicenseConfigDialog() {
        FisheryLicenseConfigDialog(configManager).show(this)
    }

    /**
     * Shows the same permit tooltip on its own; the callback is handed to the tooltip, so the
     * dialog opened from the time-selection flow waits on it.
     */
    private fun showPermitConfigTooltip(callback: () -> Unit) {
        binding.scrollView.scrollTo(0, 0)
        createTooltip(getString(R.string.configure_your_permit_tooltip)).also { tooltip ->
            tooltip.u0 {
                callback()
            }
        }.J0(binding.permitConfigButton)
    }

    private fun showSuccessDialog() {
        SuccessDialog().show(this) {
            setSuccessText(getString(R.string.payment_success) + ' ' + getString(R.string.thank_you_message))
            addOnDismissListener {
                // Opens the license list with CLEAR_TOP and NEW_TASK, so the list is brought to
                // the front instead of stacking on this purchase screen.
                startActivity(
                    FisheryLicencesActivity.getIntent(this@PurchaseFisheryLicenseActivity, 1)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    /**
     * Confirming locks purchasing, shows the overlay and starts the purchase; the PaymentManager's
     * end listener later undoes the lock and the overlay.
     */
    private fun showSummaryDialog() {
        SummaryDialog(configManager) {
            paymentLock = true
            binding.loadingOverlay.show()
            configManager.buyLicense(paymentManager)
        }.show(this)
    }

    /**
     * showErrors is true only when called from the Buy checks, so that opening the dialog from its
     * button doesn't flag empty fields at once.
     */
    private fun showUserDataConfigDialog(showErrors: Boolean = false) {
        UserDataDialog(configManager.licenseHolder, showErrors).show(this)
    }

}
