/*
 * Lets the user configure and pay for a fishing permit chosen from a list handed over in the
 * launching intent. The permit list becomes a LicenseConfigManager kept in the injected view
 * model. The screen renders itself from that manager's licenseData, isLoading and error observers,
 * and the dialogs edit the same manager. The buy button runs a chain of checks before the summary
 * dialog, whose confirm locks the screen and calls buyLicense with the PaymentManager. The
 * PaymentManager's listeners show the outcome and release the lock. initializeConfigManager must
 * run before anything reads configManager.
 */
package pl.nortalor.app.activity.fishinglicense.purchase

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.FOCUS_DOWN
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.nortalor.app.utils.ext.observeValue
import timber.log.Timber
import org.koin.android.ext.android.inject
import pl.nortalor.app.App
import pl.nortalor.app.BuildConfig
import pl.nortalor.app.R
import pl.nortalor.app.R.string
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.payment.PaymentManager
import pl.nortalor.app.activity.base.payment.PaymentMethod
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishery.details.bathymetry.BathymetryMapVariantsAdapter
import pl.nortalor.app.activity.fishery.details.bathymetry.DisallowParentSwipeOnItemTouchListener
import pl.nortalor.app.activity.fishinglicense.list.FishingLicencesActivity
import pl.nortalor.app.activity.fishinglicense.purchase.dialog.FisheryLicenseConfigDialog
import pl.nortalor.app.activity.fishinglicense.purchase.dialog.PermitWithTimeSelectDialog
import pl.nortalor.app.activity.fishinglicense.purchase.dialog.SummaryDialog
import pl.nortalor.app.activity.fishinglicense.purchase.dialog.UserDataDialog
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.api.fishery.FisheryPermitDto
import pl.nortalor.app.databinding.ActivityPurchaseFisheryLicenseBinding
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.service.notification.NotificationScheduler
import pl.nortalor.app.utils.Debouncer
import pl.nortalor.app.utils.ext.format
import pl.nortalor.app.utils.ext.view.setImageUrl
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.BaseDialog
import pl.nortalor.app.view.dialog.HelpDialog
import pl.nortalor.app.view.dialog.NotificationsDialog
import pl.nortalor.app.view.dialog.SuccessDialog
import pl.nortalor.app.utils.ext.scrollToView

class PurchaseFishingLicenseActivity : BaseActivity(), BaseActivity.HasTitle {
  /**
   * Resolved from resources on every access, since it is a getter rather than a stored value.
   */
  override val screenTitle: String get() = getString(string.title_activity_buy_permit)

  /**
   * Travels as one Serializable intent extra; selectedPermitVariantId may be null, which is the
   * default in startActivity.
   */
  class FisheryPermits(
    val availablePermits: List<FisheryPermitDto>,
    val selectedPermitVariantId: Int?,
  ) : Serializable

  companion object {
    private const val PERMITS_DATA = "PERMITS_DATA"

    /**
     * Packs the arguments into a FisheryPermits under PERMITS_DATA, the key
     * initializeConfigManager reads back with a non-null assertion, so launching without this
     * extra would crash there.
     */
    fun startActivity(
      context: Context,
      availablePermits: List<FisheryPermitDto>,
      selectedPermitVariantId: Int? = null
    ) {
      context.startActivity(
        Intent(context, PurchaseFishingLicenseActivity::class.java).putExtra(
          PERMITS_DATA, FisheryPermits(availablePermits, selectedPermitVariantId)
        )
      )
    }
  }

  /**
   * Holds the configManager, which initializeConfigManager creates only when the view model has
   * none yet, so an existing one is reused.
   */
  private val viewModel: PurchaseFishingLicenseViewModel by inject()

  /**
   * Asserts non-null, so any read before initializeConfigManager throws; the paymentManager
   * listeners read it only when a payment event fires.
   */
  internal val configManager: LicenseConfigManager get() = viewModel.configManager!!

  /**
   * Assigned in onCreate before initialize runs, which every other use relies on.
   */
  internal lateinit var binding: ActivityPurchaseFisheryLicenseBinding

  /**
   * A tap on a map logs a SELECT_ITEM analytics event, then opens the details screen for the map's
   * fishery with that map's id.
   */
  private val availableBathymetryMapsAdapter = BathymetryMapVariantsAdapter { dto ->
    Firebase.analytics.logEvent(
      FirebaseAnalytics.Event.SELECT_ITEM,
      bundleOf(
        FirebaseAnalytics.Param.ITEM_ID to dto.id,
        FirebaseAnalytics.Param.ITEM_NAME to dto.fishery.name,
        FirebaseAnalytics.Param.CONTENT_TYPE to "bmap",
        "source" to "purchase_fishery_license_activity",
      )
    )
    // The listener below makes every bound item show its price.
    FisheryDetailsActivity.startActivity(this, dto.fishery.id, 3, dto.id)
  }.also { adapter ->
    adapter.setOnBindViewListener { item -> item.setPriceVisibility(true) }
  }

  /**
   * Gives all tooltips one shared style. The optional tooltip lambda runs on the builder after
   * these defaults and before build, so it can override any of them.
   */
  private fun createTooltip(
    text: String,
    tooltip: ((Balloon.Builder) -> Unit)? = null
  ): Balloon = Balloon.Builder(this)
    .setText(text)
    .setTextSize(14f)
    .setTextTypeface(R.font.roboto)
    .setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
    .setArrowOrientation(ArrowOrientation.END)
    .setArrowPosition(.5f)
    .setArrowSize(10)
    .setPadding(12)
    .setCornerRadius(8f)
    .setIsVisibleOverlay(true)
    .setOverlayPadding(10f)
    .setMarginRight(20)
    .setOverlayColor(Color.parseColor("#BB000000"))
    .setOverlayShape(BalloonOverlayRoundRect(15f, 15f))
    .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
    .apply { tooltip?.invoke(this) }
    .build()

  /**
   * Collapses quick addon toggles into a single refetch rather than one per toggle.
   */
  private val debouncer = Debouncer(500)

  /**
   * The listeners are registered once, when the activity is constructed. A success schedules a
   * reminder at resolvedEndDate only if the user asked for one, then shows the success dialog.
   */
  private val paymentManager = PaymentManager(this).apply {
    addOnSuccessListener {
      if (configManager.setReminder) {
        NotificationScheduler.setFisheryLicenseReminder(
          this@PurchaseFishingLicenseActivity, configManager.resolvedEndDate
        )
      }

      showSuccessDialog()
    }

    addOnErrorListener {
      // This error type skips crash reporting and the toast and offers a refresh instead, because
      // of the early return.
      if (it.error is InvalidTokenException) {
        showInvalidChecksumDialog()
        return@addOnErrorListener
      }

      // Records every other failure with the payment method and, when logged in, the user id; a
      // null message becomes an empty string.
      FirebaseCrashlytics.getInstance().also { crashlytics ->
        crashlytics.setCustomKey("payment_method", it.config.method.name)
        App.user?.let { user ->
          crashlytics.setCustomKey("user_id", user.id)
        }
        crashlytics.recordException(Exception(it.errorMessage.orEmpty()))
      }
      Timber.e(it.errorMessage)

      // A cancelled transaction gets its own message; any other failure shows the generic server
      // error.
      showToast(
        if (it.transactionCancelled) getString(string.transaction_cancelled)
        else getString(string.server_error)
      )
    }

    // The only place the lock and overlay, both set by the summary dialog's confirm, are reset.
    addOnEndListener {
      paymentLock = false
      binding.loadingOverlay.hide()
    }
  }


  /**
   * While true, handleBuyButtonClick ignores taps, so a second purchase cannot start while one is
   * in progress.
   */
  private var paymentLock = false


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPurchaseFisheryLicenseBinding.inflate(layoutInflater)

    binding.availableBmapsList.setAdapter(availableBathymetryMapsAdapter)
    binding.availableBmapsList.addOnItemTouchListener(DisallowParentSwipeOnItemTouchListener())

    binding.bathymetryMapsAlert.setContents("Dla wybranych akwen\u00f3w s\u0105 dost\u0119pne mapy batymetryczne. Kliknij poni\u017cej, aby je zobaczy\u0107!")

    setContentView(binding.root)

    // Runs after setContentView so listeners and observers attach to views that are already on
    // screen.
    initialize()
  }

  private fun initialize() {
    // Must come first because every step below reads configManager.
    initializeConfigManager()

    binding.p24PaymentButton.setData(
      PaymentMethod.Przelewy24,
      getDrawable(R.drawable.przelewy24_logo)!!,
      "Przelewy24",
    )
    binding.p24PaymentButton.setOnClickListener {
      binding.p24PaymentButton.setIsSelected(true)
      binding.gpayPaymentButton.setIsSelected(false)

      configManager.paymentMethod = binding.p24PaymentButton.method
    }
    // Selects Przelewy24 by default, so configManager.paymentMethod is set before any purchase;
    // Google Pay is chosen only by tapping it.
    binding.p24PaymentButton.callOnClick()

    binding.gpayPaymentButton.setData(
      PaymentMethod.GooglePay,
      getDrawable(R.drawable.gpay_logo)!!,
      "Google Pay",
    )
    binding.gpayPaymentButton.setOnClickListener {
      binding.p24PaymentButton.setIsSelected(false)
      binding.gpayPaymentButton.setIsSelected(true)

      configManager.paymentMethod = binding.gpayPaymentButton.method
    }

    binding.permitConfigButtonWrapper.setOnClickListener { showLicenseConfigDialog() }
    binding.userDataButtonWrapper.setOnClickListener { showUserDataConfigDialog() }
    binding.buyButton.setOnClickListener { handleBuyButtonClick() }

    binding.warningsCheckbox.apply {
      setTextWithLink(
        getString(string.fishery_license_accept_warnings),
        getString(string.fishery_license_accept_warnings_warnings)
      ) {
        focusOnWarnings()
      }
      // Clears the required-field error that handleBuyButtonClick sets once the box is toggled.
      setOnCheckedChangeListener { buttonView, isChecked ->
        error = null
      }
    }

    binding.termsCheckbox.apply {
      setTextWithLink(
        getString(string.fishery_license_accept_terms),
        getString(string.fishery_license_accept_terms_terms)
      ) {
        // The terms link opens the regulation PDF only when the variant has a non-blank URL;
        // otherwise the tap does nothing.
        configManager.permitVariant.fishingRegulationFileUrl?.let { url ->
          if (!url.isNullOrBlank()) {
            WebViewActivity.startActivity(this@PurchaseFishingLicenseActivity) {
              withTitle(getString(string.rules))
              withUrl(url)
              withPdfView(true)
            }
          }
        }
      }
      setOnCheckedChangeListener { buttonView, isChecked ->
        error = null
      }
    }

    // Shows the access dialog when the reminder is turned on without confirmed notification
    // access, where null counts as no access. The choice is still stored either way.
    binding.notifyCheckbox.setOnCheckedChangeListener { compoundButton, b ->
      if (b && App.hasNotificationAccess != true) {
        NotificationsDialog().show(this) {
          clearContent()
          addContent(string.notification_access_is_required)
        }
      }

      configManager.setReminder = b
    }

    // The footer shadow is hidden while the content is scrolled to the very bottom
    var footerShadowVisible = true

    // At the bottom, canScrollVertically(1) is false. The flag makes each fade start only when the
    // state flips, not on every scroll event.
    binding.scrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
      if (!binding.scrollView.canScrollVertically(1)) {
        if (footerShadowVisible) {
          binding.footerShadow.apply {
            animate().alpha(0f).setDuration(100).start()
          }
          footerShadowVisible = false
        }
      } else {
        if (!footerShadowVisible) {
          binding.footerShadow.apply {
            animate().alpha(1f).setDuration(100).start()
          }
          footerShadowVisible = true
        }
      }
    }

    // Help tooltips appear only once. The preference is cleared only after they are shown, so if
    // the screen is destroyed during the 1500 ms delay, lifecycleScope cancels the job and the
    // next visit shows them again.
    val showHelpTooltipsPref = App.prefs.getBoolean(PrefType.SHOW_FISHERY_LICENSE_HELP_TOOLTIPS, true)
    if (showHelpTooltipsPref) {
      lifecycleScope.launch {
        delay(1500)
        if (isActive) {
          showHelpTooltips()
          App.prefs.setBoolean(PrefType.SHOW_FISHERY_LICENSE_HELP_TOOLTIPS, false)
        }
      }
    }

    // Initial load; the result reaches the screen through the licenseData observer.
    configManager.fetchLicenseData()
  }

  /**
   * The checks run in a fixed order and each one returns early, so only the first failing
   * condition gives feedback: lock, holder data, purchasability, warnings, terms, then start-time
   * selection.
   */
  private fun handleBuyButtonClick() {
    if (paymentLock) return

    if (!configManager.licenseHolder.getRequiredFieldsAreSet()) {
      showUserDataConfigDialog(forcePlnCardNumber = true)
      return
    }

    // Assumes licenseData already holds a loaded value. A non-purchasable permit sends the user to
    // the warnings instead.
    if (configManager.licenseData.value!!.isPurchasable.not()) {
      focusOnWarnings()
      return
    }

    // The warnings box is required only while visible, and it is visible only when the loaded data
    // carries warnings.
    if (binding.warningsCheckbox.visibility == VISIBLE && !binding.warningsCheckbox.isChecked) {
      binding.warningsCheckbox.error = getString(string.this_field_is_required)
      binding.scrollView.fullScroll(FOCUS_DOWN)
      return
    }

    if (!binding.termsCheckbox.isChecked) {
      binding.termsCheckbox.error = getString(string.this_field_is_required)
      binding.scrollView.fullScroll(FOCUS_DOWN)
      return
    }

    // For variants that allow picking a start time the user hasn't picked, the dialog offers two
    // paths. One shows the config tooltip and opens the config dialog once it is dismissed; the
    // other goes straight to the summary.
    if (configManager.permitVariant.allowsTimeSelection &&
      !configManager.userPickedStartTime
    ) {
      PermitWithTimeSelectDialog(
        {
          showPermitConfigTooltip {
            showLicenseConfigDialog()
          }
        },
        { showSummaryDialog() }
      ).show(this)

      return
    }

    showSummaryDialog()
  }

  private fun focusOnWarnings() {
    binding.scrollView.scrollToView(binding.permitConfigTitle)
    binding.warnings.pulse()
  }


  /**
   * Builds the manager only once per view model. The observers, however, are registered on every
   * call and bound to this activity's lifecycle.
   */
  private fun initializeConfigManager() {
    if (viewModel.configManager == null) {
      val user = App.requireUser()

      val data = intent.extras!!.getSerializable(PERMITS_DATA) as FisheryPermits

      viewModel.initializeManager(
        data.availablePermits,
        data.selectedPermitVariantId,
        user,
      )
    }

    configManager.isLoading.observeValue(this) { isLoading ->
      if (isLoading) {
        binding.loadingOverlay.show()
      } else {
        binding.loadingOverlay.hide()
      }
    }

    // Any non-null error is reported and logged, a toast is shown, and the screen closes.
    configManager.error.observeValue(this) {
      if (it != null) {
        App.reportError(it)
        Timber.e(it)
        showToast(string.server_error)
        finish()
      }
    }

    // Shared by every addon item so the debouncer receives the same refetch action.
    val refreshData = { configManager.fetchLicenseData() }

    // Each emission re-renders the whole screen from the manager; null values are ignored.
    configManager.licenseData.observeValue(this) { data ->
      if (data == null) return@observeValue

      val permitVariant = configManager.permitVariant

      val owner = configManager.permit.owner
      // The logo URL is built from BASE_URL and the owner id.
      binding.ownerLogo.setImageUrl("${BuildConfig.BASE_URL}api/v1/owners/${owner.id}/logo")
      binding.ownerName.text = owner.name

      binding.fisheries.text = configManager.getFisheriesText(this)
      binding.permitType.text = configManager.permitType.name
      binding.permitDuration.text = permitVariant.durationName
      binding.discount.text = configManager.discount?.name ?: getString(string.no_discount)

      binding.startDate.text = configManager.resolvedStartDate.format("d MMM yyyy, HH:mm")
      binding.endDate.text = configManager.resolvedEndDate.format("d MMM yyyy, HH:mm")

      binding.fishingPeriods.apply {
        visibility = VISIBLE
        setPeriods(configManager)
      }

      binding.warnings.setWarnings(configManager)
      binding.warningsCheckbox.visibility = if (data.warnings != null) VISIBLE else GONE

      with(configManager.licenseHolder) {
        getFullName().let { binding.userFullname.text = it ?: getString(string.no_data) }
        fishingCardNumber.let { binding.userFishingCardNumber.text = it ?: getString(string.no_data) }
        getAddress().let { binding.userAddress.text = it ?: getString(string.no_data) }
      }

      // Addon views are rebuilt from scratch on each emission, and isAddonSelected restores their
      // checked state. A toggle changes the config at once, but the refetch is debounced.
      binding.addonsLayout.removeAllViews()
      (data.availableAddons ?: emptyList()).also { addons ->
        binding.noAddonsText.visibility = if (addons.isEmpty()) VISIBLE else GONE

        if (addons.isNotEmpty()) {
          addons.forEach {
            AddonItem(this).setData(it, configManager.isAddonSelected(it.id)) { selected ->
              if (selected) configManager.addAddon(it)
              else configManager.removeAddon(it)

              debouncer.debounce(refreshData)
            }.also { addonItem ->
              binding.addonsLayout.addView(addonItem)
            }
          }
        }
      }

      val availableBathymetryMaps = configManager.availableBathymetryMaps
      binding.availableBmapsWrapper.visibility = if (availableBathymetryMaps.isNotEmpty()) View.VISIBLE else View.GONE
      availableBathymetryMapsAdapter.setMaps(availableBathymetryMaps)

      // The price is stored in hundredths, so a resolvedPrice of 2550 shows as "25.50 PLN".
      String.format("%.2f PLN", configManager.resolvedPrice / 100f).also {
        binding.price.text = it
      }

      binding.period.text = permitVariant.durationName
    }
  }


  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_summary, menu)

    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // Routes the up arrow through the back dispatcher so it behaves like a back press.
        onBackPressedDispatcher.onBackPressed()
        true
      }

      R.id.action_help -> {
        showHelpDialog()
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }


  private fun showHelpDialog() {
    HelpDialog().show(this) {
      addItem(string.summary_help_1)
      addItem(string.summary_help_2)
      addItem(string.summary_help_3)
      addItem(string.summary_help_4)
      addItem(string.summary_help_5)
    }
  }

  private fun showSuccessDialog() {
    SuccessDialog().show(this) {
      setSuccessText("${getString(string.payment_success)} ${getString(string.thank_you_message)}")

      // Dismissing the dialog opens the licence list with NEW_TASK and CLEAR_TOP, so activities
      // above it in the stack are cleared.
      addOnDismissListener {
        val intent = FishingLicencesActivity.getIntent(
          this@PurchaseFishingLicenseActivity,
          1
        )
        intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
      }
    }
  }

  private fun showSummaryDialog() {
    // The confirm callback sets the lock and overlay before buyLicense, and the paymentManager end
    // listener resets them.
    SummaryDialog(
      configManager,
      {
        paymentLock = true
        binding.loadingOverlay.show()
        configManager.buyLicense(paymentManager)
      }
    ).show(this)
  }

  private fun showUserDataConfigDialog(forcePlnCardNumber: Boolean = false) {
    UserDataDialog(configManager.licenseHolder, forcePlnCardNumber).show(this)
  }

  private fun showLicenseConfigDialog() {
    FisheryLicenseConfigDialog(configManager).show(this)
  }

  /**
   * The refresh button scrolls to the top, refetches with fetchLicenseData(true), then closes the
   * dialog.
   */
  private fun showInvalidChecksumDialog() {
    BaseDialog<BaseDialog<*>>().show(this) {
      setTitle(string.fishery_license_config_refresh_required_title)
      addContent(string.fishery_license_config_refresh_required_message)
      setPrimaryButton(string.refresh) {
        this@PurchaseFishingLicenseActivity.binding.scrollView.smoothScrollTo(0, 0)
        configManager.fetchLicenseData(true)
        dismiss()
      }
    }
  }

  private fun showPermitConfigTooltip(onDismiss: () -> Unit) {
    // Scrolls to the top first so the anchor button is on screen when the tooltip appears;
    // onDismiss runs when the balloon closes.
    binding.scrollView.scrollTo(0, 0)

    createTooltip(getString(string.configure_your_permit_tooltip)).apply {
      setOnBalloonDismissListener { onDismiss() }
    }.showAlignStart(binding.permitConfigButton)
  }

  private fun showHelpTooltips() {
    binding.scrollView.scrollTo(0, 0)

    val permitTooltip = createTooltip(getString(string.configure_your_permit_tooltip))

    val userDataTooltip = createTooltip(getString(string.configure_user_data_tooltip))

    // Chains the tooltips: once the permit tooltip is dismissed, the user-data tooltip is shown on
    // its own button.
    permitTooltip.relayShowAlignStart(userDataTooltip, binding.userDataButton)

    permitTooltip.showAlignStart(binding.permitConfigButton)
  }

  /**
   * Saves the payment manager's state with the activity and restores it below.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    paymentManager.onSaveInstanceState(outState)
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    paymentManager.onRestoreInstanceState(savedInstanceState)
  }
}
