/*
 * Shows the summary of one permit before purchase and lets the user fill in missing name, card and
 * address, pick a start date and time and choose a discount. It then hands the payment to the
 * Przelewy24 TransferActivity. Control runs from onCreate through readArguments and the
 * presenter's getPermition to showPermit, which binds the screen and requests the license
 * duration. showLicenseDuration then arms or blocks the buy button. A valid buy click leads
 * through the summary dialog to requestPayment and showPayment, and onActivityResult handles the
 * transfer outcome. Start date, price, discount and pending edits live in mutable fields shared by
 * these callbacks.
 */
package pl.nortalor.app.activity.licenses.purchase

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import h.b.c.m.g_2
import h.f.a.n_2
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import lib.core.common.databinding.ActivitySummaryBinding
import app.dialog.CustomAlertDialog
import app.dialog.HelpDialog
import app.permit.ui.PermitPresenter
import app.permit.ui.PermitPresenterImpl
import app.permit.ui.PermitSummaryBuilder
import app.permit.ui.PermitView
import app.notification.NotificationScheduler
import lib.core.common.payments.generateSignKey
import app.analytics.AnalyticsLogger
import app.analytics.DateTimeUtil
import lib.core.common.utils.getDayOfMonth
import lib.core.common.utils.getHour
import lib.core.common.utils.getMinute
import lib.core.common.utils.getMonthOfYear
import lib.core.common.utils.getYears
import lib.core.common.utils.isToday
import app.prefs.PrefType
import app.prefs.Prefs
import lib.core.common.utils.toDMY
import lib.core.common.utils.toHM
import lib.core.common.utils.toHMS
import lib.core.common.utils.toYMD
import pl.przelewy24.p24lib.transfer.TransferActivity
import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.activity.licenses.LicensesActivity
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.core.ui.AbstractActivityImpl
import pl.nortalor.app.model.Discount
import pl.nortalor.app.model.DurationDateType
import pl.nortalor.app.model.LicenseDuration
import pl.nortalor.app.model.Permit
import pl.nortalor.app.model.PermitDate
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.PaymentResponse

/**
 * Implements PermitView, so the presenter created below calls back into showPermit,
 * showLicenseDuration, showPayment and the error methods; it also supplies its own action bar
 * title.
 */
class SummaryActivity : AbstractActivityImpl(), PermitView, AbstractActivityImpl.ActionBarTitleProvider {

    /**
     * Assigned in onCreate after the arguments are read; the user getter, saveLoginUser and every
     * presenter call read from it, so nothing may touch it before onCreate has run.
     */
    lateinit var app: WodyInfoApp

    /**
     * Address parts typed into the address dialog; they reach the user object only when the buy
     * click passes validation and addressChanged is set.
     */
    var city: String? = null
    var address: String? = null
    var zip: String? = null
    /**
     * Name parts from the name dialog, copied to the user on the buy click when nameChanged is
     * set.
     */
    var firstName: String? = null
    var surname: String? = null
    /**
     * License end parsed in showSummaryDialog; saveReminder schedules the expiry notification for
     * it after a successful transfer, so it stays null until the summary dialog has been shown.
     */
    var reminderDate: Date? = null
    lateinit var binding: ActivitySummaryBinding

    override fun getActionBarTitle(): String {
        return getString(R.string.title_activity_summary)
    }

    /**
     * Passes the user's full name, email, address, zip code and city to a new transfer builder,
     * together with "PLN", "PL", the language string from resources and a description made of the
     * full name and the given number. With a null user each user value passed is null and the
     * description holds "null". showPayment adds the remaining values and builds the request.
     */
    fun buildTransactionParams(user: User?, transactionId: String): o.a.a.l.c.a.b {
        val transferParams = o.a.a.l.c.a.b()
        // merchant id and CRC key of the payment account
        transferParams.M(0)
        transferParams.H("P24_CRC_KEY")
        transferParams.I("PLN")
        transferParams.J("Licencja dla " + user?.fullName + " --numer: " + transactionId)
        transferParams.K(user?.email)
        transferParams.G("PL")
        transferParams.F(user?.fullName)
        transferParams.B(user?.address)
        transferParams.P(user?.zipcode)
        transferParams.E(user?.city)
        transferParams.L(getString(R.string.p24_lang))
        return transferParams
    }

    /**
     * Flags set only by the Save buttons of the three edit dialogs; the buy click writes the
     * matching user fields and calls app.saveLoginUser once per set flag, so a cancelled edit
     * leaves the stored user untouched.
     */
    var cardChanged = false
    var addressChanged = false
    var nameChanged = false
    /**
     * Read from the arguments; used for getPermition and in the messages reported for failed or
     * cancelled transfers.
     */
    var permitId: String? = null
    /**
     * Defaults to now in onCreate, may be moved to the first permit date in bindPermit, is changed
     * by both pickers and is replaced with the server's start in showLicenseDuration.
     */
    var startDate: Date? = null
    var pzwMember = false
    /**
     * Derived once in onCreate from pzwMember as "1" or "0" and sent with requestPayment.
     */
    var pzwFlag: String? = null
    /**
     * Set from the payment response in showPayment; the -1.0 start value keeps onActivityResult
     * from logging a purchase until a real price has been stored.
     */
    var paymentAmount = -1.0
    /**
     * Set only when showLicenseDuration accepts an end date; onActivityResult reads its name and
     * id for analytics.
     */
    var selectedPermit: Permit? = null
    var transactionId: String? = null
    var transactionRequest: o.a.a.l.c.a? = null
    var discount: Discount? = null
    /**
     * Integer value of the shown price, passed to the summary builder; updatePrice sets it from
     * the regular or PZW price and the discount dialog replaces it with the discount's price.
     */
    var price = 0
    /**
     * Sent with requestPayment; the discount dialog sets it to the chosen discount's id and resets
     * it when the first radio button is confirmed.
     */
    var discountId = ""

    /**
     * Holds whichever editor or summary dialog was opened last; the save and cancel listeners
     * dismiss it through this field, so opening another dialog replaces the reference.
     */
    var dialog: CustomAlertDialog? = null
    /**
     * Built with this view and the activity's autoDisposable; its results arrive in the PermitView
     * methods of this class.
     */
    private val paymentPresenter: PermitPresenter = PermitPresenterImpl(this, autoDisposable)
    private val logTag = "SUMMARY"

    /**
     * Arguments are read before the permit request because loadPermit needs permitId and the start
     * date default depends on whether a start was passed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.t(true)
            supportActionBar!!.u(true)
            supportActionBar!!.B(getActionBarTitle())
        }
        o.a.a.k.b.d(true)
        n_2()
        // Content stays invisible until bindPermit makes llSummaryAll visible.
        hideContent()
        // Intent extras take precedence over a saved state; both carry the same keys because
        // onSaveInstanceState writes this bundle back.
        savedArguments = if (intent.extras != null) {
            intent.extras
        } else {
            savedInstanceState
        }
        if (savedArguments != null) readArguments(savedArguments!!)
        app = applicationContext as WodyInfoApp
        // Without a "summarystartid" argument the license starts at the current moment.
        if (startDate == null) {
            startDate = Date()
        }
        pzwFlag = if (pzwMember) "1" else "0"
        // Loading stays on until showPermit or showPermitError turns it off.
        setLoading(true)
        loadPermit(permitId)
        binding.tvSummaryStartDate.text = startDate?.toDMY()
        // The checkbox starts from the stored preference, which saveReminder rewrites only after a
        // successful transfer.
        binding.chbSummaryCheckboxRemind.isChecked = Prefs[PrefType.REMIND_BEFORE_END]
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_summary, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_help -> showHelp()
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    var savedArguments: Bundle? = null
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Only the original arguments are stored, so a recreated screen rebuilds permit and start
        // date from them rather than from picker changes.
        savedInstanceState.putAll(savedArguments)
        super.onSaveInstanceState(savedInstanceState)
    }

    //read the permit id, PZW membership and the optional start date from the arguments
    private fun readArguments(savedInstanceState: Bundle) {
        permitId = savedInstanceState.getString("permitionId")
        pzwMember = savedInstanceState.getBoolean("pazw", false)
        // Parsed with DateTimeUtil's ymdhm format; a string it rejects reports the exception,
        // shows a toast and finishes the screen.
        val startDateString = savedInstanceState.getString("summarystartid")
        if (startDateString != null) {
            try {
                startDate = DateTimeUtil.ymdhmFormat().parse(startDateString)
            } catch (e: ParseException) {
                g_2.a().d(e)
                Toast.makeText(this, "Wystąpił błąd", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    /**
     * A failed permit load stops the spinner and offers the no-connection dialog, whose retry
     * calls getPermition again and whose cancel closes the screen.
     */
    override fun showPermitError(message: String?) {
        setLoading(false)
        showNoConnectionDialog()
    }

    /**
     * Called from showPermit before the duration is requested; a blocking buy listener set here
     * through showStartDateError stays until showLicenseDuration installs another one.
     */
    private fun bindPermit(permit: Permit) {
        //start time can be picked only for permits counted from the start hour
        if (DurationDateType.FROM_STARTHOUR.id == permit.durationDate?.type) {
            binding.llSummaryStartTime.visibility = View.VISIBLE
            binding.llSummaryStartTime.setOnClickListener { showTimePicker(permit) }
        }
        // hasFutureStartDate also writes the nearest start date text, and is true only when the
        // last permit date range starts after now.
        if (hasFutureStartDate(permit.dates)) {
            // For "sezon" permits the start is fixed to the first range's start, and
            // setupStartDateClick leaves the field without a click listener.
            if (permit.duration == "sezon") {
                startDate = DateTimeUtil.parseDate(permit.dates[0]!!.datetimeFrom)
                binding.tvSummaryStartDate.text = startDate?.toDMY()
            } else {
                // Other permits with a future range need a picked date: the time row and end date
                // are hidden, and the buy button only shows a toast and the pick-start-date error.
                binding.llSummaryStartDatesBox.visibility = View.VISIBLE
                binding.llSummaryStartTime.visibility = View.GONE
                binding.tvSummaryStartDate.text = getString(R.string.choose)
                binding.llSummaryEndDateParent.visibility = View.GONE
                showStartDateError(R.string.button_select_start_date, true)
            }
        } else {
            binding.llSummaryStartDatesBox.visibility = View.GONE
            binding.llSummaryEndDateParent.visibility = View.VISIBLE
        }
        setupStartDateClick(permit)
        binding.llSummaryAll.visibility = View.VISIBLE
        binding.tvSummaryName.text = permit.getNameString(this)
        updatePrice(permit)
        setupDescription(permit)
        binding.tvSummaryType.text = permit.getDurationString(this)
        binding.tvSummaryOwner.text = permit.owner
        setupFirstName()
        setupCardField()
        setupAddressField()
        setupRegulations(permit)
        // Runs after updatePrice, so the screen starts with no discount and the base price set
        // there.
        setupDiscounts(permit)
    }

    private fun loadPermit(permitId: String?) {
        paymentPresenter.getPermition(permitId)
    }

    /**
     * Requests the duration with startDate as left by bindPermit, which may have moved it; the
     * answer arrives in showLicenseDuration or showError.
     */
    override fun showPermit(permit: Permit) {
        setLoading(false)
        bindPermit(permit)
        //load default license duration based on default start date for this permit
        val startDate = startDate ?: throw IllegalStateException("permitionStartDate is null")
        paymentPresenter.loadLicenseDuration(permit, startDate.toYMD(), startDate.toHMS(), app.user)
    }

    /**
     * A failed payment request offers a retry that calls startPurchase again with the same permit.
     */
    override fun showPaymentError(message: String?, permit: Permit) {
        showRetryDialog(permit)
    }

    /**
     * A failed duration request shows "-" as the end date; the buy button keeps whatever listener
     * it had.
     */
    override fun showError(message: String?) {
        binding.pbSummaryEndDate.visibility = View.GONE
        binding.tvSummaryEndDate.visibility = View.VISIBLE
        binding.tvSummaryEndDate.text = "-"
    }

    /**
     * "sezon" permits get grey start date text, no icon and no listener; other permits clear the
     * date error and open the date picker on tap.
     */
    private fun setupStartDateClick(permit: Permit) {
        if (permit.duration == "sezon") {
            binding.tvSummaryStartDate.setTextColor(resources.getColor(R.color.grey_text))
            binding.imgSummaryStartDate.visibility = View.GONE
        } else {
            binding.llSummaryStartDate.setOnClickListener {
                binding.tvSummaryStartDateError.error = null
                showDatePicker(permit)
            }
        }
    }

    /**
     * Read from app on each access, not cached in this activity.
     */
    private val user: User?
        get() = app.user

    /**
     * The address text doubles as the validation marker: while it equals the complete_data string,
     * the buy click refuses to proceed.
     */
    private fun setupAddressField() {
        if (user?.address != null && user?.address != "") {
            binding.tvSummaryUserAddress.text = "${user?.address} ${user?.zipcode} ${user?.city}"
        } else {
            binding.tvSummaryUserAddress.setText(R.string.complete_data)
        }
        binding.tvSummaryUserAddress.setTextColor(resources.getColor(R.color.blue_link))
        binding.tvSummaryUserAddress.isClickable = true
        binding.tvSummaryUserAddress.setOnClickListener {
            val inputStreet = EditText(this)
            inputStreet.hint = getString(R.string.street)
            inputStreet.setText(user?.address)
            val inputZip = EditText(this)
            inputZip.hint = getString(R.string.zip)
            inputZip.setText(user?.zipcode)
            val inputCity = EditText(this)
            inputCity.hint = getString(R.string.city)
            inputCity.setText(user?.city)

            // All three fields must be non-empty, the zip at most 6 characters, city and street at
            // most 50. For example, a 7-character zip keeps the dialog open with
            // wrong_zip_code_format on the zip field, and an empty city gets
            // field_cannot_be_empty.
            var onClickListener = View.OnClickListener { _ ->
                if (inputCity.text
                        .isNotEmpty() && inputStreet.text.isNotEmpty() && inputZip.text.isNotEmpty() &&

                    inputZip.length() <= 6 && inputCity.length() <= 50 && inputStreet.length() <= 50
                ) {
                    // Shown as street, zip, comma and city; the parts are also kept separately so
                    // the buy click can store them on the user.
                    val completeAddress =
                        inputStreet.text.toString() + " " + inputZip.text.toString() + ", " + inputCity.text.toString()
                    city = inputCity.text.toString()
                    address = inputStreet.text.toString()
                    zip = inputZip.text.toString()
                    binding.tvSummaryUserAddress.text = completeAddress
                    addressChanged = true
                    dialog?.dismiss()
                } else {
                    if (inputCity.length() == 0) inputCity.error =
                        getString(R.string.field_cannot_be_empty)
                    if (inputCity.length() > 50) inputCity.error =
                        getString(R.string.max_signs_50)
                    if (inputStreet.length() == 0) inputStreet.error =
                        getString(R.string.field_cannot_be_empty)
                    if (inputStreet.length() > 50) inputStreet.error =
                        getString(R.string.max_signs_50)
                    if (inputZip.length() == 0) inputZip.error =
                        getString(R.string.field_cannot_be_empty) else if (inputZip.length() > 6) inputZip.error =
                        getString(R.string.wrong_zip_code_format)
                }
            }

            var onEditCloseClickListener = View.OnClickListener { _ ->
                dialog?.dismiss()
            }

            dialog = CustomAlertDialog(this,
                getString(R.string.provide_address),
                inputStreet,
                inputZip,
                inputCity,
                getString(R.string.save),
                onClickListener,
                getString(R.string.cancel),
                onEditCloseClickListener,
                3)
            dialog?.show(this)
        }
    }

    /**
     * As with the address, the card text equals complete_data until a card is known or entered,
     * and that blocks the buy click.
     */
    private fun setupCardField() {
        val card = user?.card
        if (card != null && card != "") {
            binding.tvSummaryUserCardNumber.text = user?.card
        } else {
            binding.tvSummaryUserCardNumber.setText(R.string.complete_data)
        }
        binding.tvSummaryUserCardNumber.setTextColor(resources.getColor(R.color.blue_link))
        binding.tvSummaryUserCardNumber.isClickable = true
        binding.tvSummaryUserCardNumber.setOnClickListener {
            val inputCardNumber = EditText(this)
            inputCardNumber.hint = getString(R.string.card_number)
            val savedCard = user?.card
            if (savedCard != null && savedCard != "") {
                inputCardNumber.setText(user?.card)
            }

            // Accepts 1 to 20 characters; the number is only shown and flagged here, and stored on
            // the user during the buy click.
            var onClickListener: View.OnClickListener = View.OnClickListener { _ ->
                if (inputCardNumber.text.isNotEmpty() && inputCardNumber.text.length <= 20) {
                    val newNumber = inputCardNumber.text.toString()
                    binding.tvSummaryUserCardNumber.text = newNumber
                    cardChanged = true
                    dialog?.dismiss()
                } else {
                    if (inputCardNumber.length() == 0) inputCardNumber.error =
                        getString(R.string.field_cannot_be_empty)
                    if (inputCardNumber.length() > 20) inputCardNumber.error =
                        getString(R.string.max_signs_20)
                }
            }

            var onEditCloseClickListener: View.OnClickListener = View.OnClickListener { _ ->
                dialog?.dismiss()
            }

            dialog = CustomAlertDialog(this,
                getString(R.string.provide_fishing_card_number),
                inputCardNumber,
                null,
                null,
                getString(R.string.save),
                onClickListener,
                getString(R.string.cancel),
                onEditCloseClickListener,
                3)
            dialog?.show(this)
        }
    }

    /**
     * A null or blank description hides the info icon; otherwise the icon opens a dialog with the
     * text.
     */
    private fun setupDescription(permit: Permit) {
        val description = permit.description
        if (description == null || description.isBlank()) {
            binding.imgSummaryDescriptionInfo.visibility = View.GONE
        } else {
            binding.imgSummaryDescriptionInfo.setOnClickListener {
                CustomAlertDialog(
                    this, getString(R.string.license_description), permit.description, 0
                ).show(this)
            }
        }
    }

    /**
     * The choice list starts with the no_discount label followed by the discount names in permit
     * order, so it holds discounts.size + 1 entries.
     */
    private fun setupDiscounts(permit: Permit) {
        if (permit.discounts.isNotEmpty()) {
            binding.tvSummaryDiscount.text = getString(R.string.no_discount)
            val items = arrayOfNulls<String>(permit.discounts.size + 1)
            items[0] = getString(R.string.no_discount)
            for (i in permit.discounts.indices) items[i + 1] = permit.discounts[i].name
            val chooseDiscountRadioGroup = RadioGroup(this)
            val okClickListener = View.OnClickListener {
                // radio button 1 is "no discount", the discounts follow from id 2
                when (val id = chooseDiscountRadioGroup.checkedRadioButtonId) {
                    1   -> {
                        discount = null
                        binding.tvSummaryDiscount.text = getString(R.string.no_discount)
                        discountId = ""
                        if (pzwMember) {
                            binding.tvSummaryPrice.text =
                                Html.fromHtml(permit.pricePzw + " zł    <small>(cena dla członków PZW)</small>")
                            // Price text and value follow the same PZW rule as updatePrice.
                            price = permit.pricePzw.toInt()
                        } else {
                            binding.tvSummaryPrice.text = permit.price + " zł"
                            price = permit.price.toInt()
                        }
                    }

                    else -> {
                        // Radio id 2 picks discounts[0] and id 3 picks discounts[1]; this offset
                        // must match how the dialog numbers its buttons.
                        val selectedDiscount = permit.discounts[id - 2]
                        discount = selectedDiscount
                        binding.tvSummaryDiscount.text = selectedDiscount.name
                        discountId = selectedDiscount.id
                        if (pzwMember) {
                            binding.tvSummaryPrice.text = Html.fromHtml(
                                selectedDiscount.pricePZW + " zł    <small>(cena dla członków PZW)</small>"
                            )
                            price = selectedDiscount.pricePZW.toInt()
                        } else {
                            binding.tvSummaryPrice.text = selectedDiscount.price + " zł"
                            price = selectedDiscount.price.toInt()
                        }
                    }
                }
            }

            val discountDialog = CustomAlertDialog(this,
                getString(R.string.choose_discount),
                items,
                chooseDiscountRadioGroup,
                permit.discountDescription,
                okClickListener,
                getString(R.string.save),
                null,
                0)
            // The dialog is built once per bindPermit and reused on every tap, so the radio group
            // keeps its last selection.
            binding.llSummaryDiscount.setOnClickListener { discountDialog.show(this) }
        } else {
            // Without discounts the row is hidden and the label is greyed.
            binding.run {
                llSummaryDiscountParent.visibility = View.GONE
                tvSummaryDiscount.text = getString(R.string.no_discount)
                tvSummaryDiscount.setTextColor(resources.getColor(R.color.light_grey_text))
                imgSummaryDiscount.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * PZW members see pricePzw with the member note and others see the regular price; price holds
     * the integer value of the string shown.
     */
    private fun updatePrice(permit: Permit) {
        if (pzwMember) {
            price = permit.pricePzw.toInt()
            binding.tvSummaryPrice.text =
                Html.fromHtml(permit.pricePzw + " zł    <small>(cena dla członków PZW)</small>")
        } else {
            binding.tvSummaryPrice.text = permit.price + " zł"
            price = permit.price.toInt()
        }
    }

    /**
     * Installed only by showLicenseDuration for an end date that is not in the past; it replaces
     * any blocking listener from showStartDateError.
     */
    private fun setupBuyButton(licenseDuration: LicenseDuration, permit: Permit) {
        binding.btnSummaryBuy.setOnClickListener {
            // Name, card and address count as filled when their text differs from the
            // complete_data string, and the rules checkbox must be checked as well.
            if (binding.tvSummaryUserCardNumber.text
                    .toString() != resources.getString(R.string.complete_data) && binding.tvSummaryUserFirstname.text.toString() != resources.getString(
                    R.string.complete_data
                ) && binding.tvSummaryUserAddress.text.toString() != resources.getString(R.string.complete_data) && binding.chbSummaryRegulations.isChecked
            ) {
                // Each confirmed edit is written to the user and persisted before the summary
                // dialog opens, even if the purchase is abandoned afterwards.
                if (cardChanged) {
                    user?.card = binding.tvSummaryUserCardNumber.text.toString()
                    app.saveLoginUser()
                }
                if (addressChanged) {
                    user?.city = city
                    user?.address = address
                    user?.zip = zip
                    app.saveLoginUser()
                }
                if (nameChanged) {
                    user?.name = firstName
                    user?.surname = surname
                    app.saveLoginUser()
                }
                showSummaryDialog(permit, licenseDuration.end)
            } else {
                // Each missing item gets its own error; the rules error is cleared when the box is
                // checked.
                if (binding.tvSummaryUserCardNumber.text
                        .toString() == resources.getString(R.string.complete_data)
                ) binding.tvSummaryUserCardNumber.error = getString(R.string.provide_fishing_card_number)
                if (binding.tvSummaryUserFirstname.text.toString() == resources.getString(R.string.complete_data)) binding.tvSummaryUserFirstname.error =
                    getString(R.string.provide_full_name)
                if (binding.tvSummaryUserAddress.text
                        .toString() == resources.getString(R.string.complete_data)
                ) binding.tvSummaryUserAddress.error = getString(R.string.address)
                if (!binding.chbSummaryRegulations.isChecked) binding.tvSummaryRegulationsError.error =
                    getString(R.string.accept_license_rules) else binding.tvSummaryRegulationsError.error = null
            }
        }
    }

    /**
     * A name that is null, empty or a single space counts as missing; otherwise name and surname
     * are shown together.
     */
    private fun setupFirstName() {
        if (user?.name == null || user?.name == "" || user?.name == " ") {
            binding.tvSummaryUserFirstname.setText(R.string.complete_data)
        } else {
            binding.tvSummaryUserFirstname.text =
                user?.name + " " + user?.surname
        }
        binding.tvSummaryUserFirstname.setTextColor(resources.getColor(R.color.blue_link))
        binding.tvSummaryUserFirstname.isClickable = true
        binding.tvSummaryUserFirstname.setOnClickListener {
            val inputFirstName = EditText(this)
            inputFirstName.setText(user?.name)
            inputFirstName.hint = getString(R.string.first_name)
            val inputLastName = EditText(this)
            inputLastName.setText(user?.surname)
            inputLastName.hint = getString(R.string.last_name)

            // Both names need 1 to 50 characters; confirmed values wait in firstName and surname
            // until the buy click.
            var onClickListener: View.OnClickListener = View.OnClickListener { _ ->

                if (inputFirstName.length() > 0 && inputLastName.length() > 0 && inputFirstName.length() <= 50 && inputLastName.length() <= 50) {
                    val completeName =
                        inputFirstName.text.toString() + " " + inputLastName.text.toString()
                    binding.tvSummaryUserFirstname.text = completeName
                    firstName = inputFirstName.text.toString()
                    surname = inputLastName.text.toString()
                    nameChanged = true
                    dialog?.dismiss()
                } else {
                    if (inputFirstName.text.toString().length == 0) inputFirstName.error =
                        getString(R.string.field_cannot_be_empty)
                    if (inputFirstName.length() > 50) inputFirstName.error =
                        getString(R.string.max_signs_50)
                    if (inputLastName.text.toString().length == 0) inputLastName.error =
                        getString(R.string.field_cannot_be_empty)
                    if (inputLastName.length() > 50) inputLastName.error =
                        getString(R.string.max_signs_50)
                }
            }

            var onEditCloseClickListener: View.OnClickListener = View.OnClickListener { _ ->
                dialog?.dismiss()
            }

            dialog = CustomAlertDialog(this,
                getString(R.string.provide_full_name),
                inputFirstName,
                inputLastName,
                null,
                getString(R.string.save),
                onClickListener,
                getString(R.string.cancel),
                onEditCloseClickListener,
                3)

            dialog?.show(this)
        }
    }

    fun hideContent() {
        binding.llSummaryAll.visibility = View.INVISIBLE
    }

    /**
     * The end date passed in becomes reminderDate, and the summary is built from startDate, price,
     * discount and user as they are at this moment.
     */
    private fun showSummaryDialog(permit: Permit, reminderEnd: String?) {
        reminderDate = DateTimeUtil.parseDate(reminderEnd)

        val summary = PermitSummaryBuilder.buildSummary(
            this,
            permit,
            startDate,
            reminderDate,
            user,
            price,
            discount
        )
        dialog = CustomAlertDialog(this,
            getString(R.string.title_activity_summary), SpannableString.valueOf(summary),
            getString(R.string.buy_button),
            View.OnClickListener {
                // Buying from the summary logs add-to-cart with the current paymentAmount, then
                // starts the payment request.
                AnalyticsLogger.logAddToCart(this, paymentAmount, permit.name, permit.id)
                startPurchase(permit)
            },
            getString(R.string.back),
            null,
            12)

        dialog?.show(this)
    }

    /**
     * Retry runs startPurchase again; cancel only closes the dialog.
     */
    private fun showRetryDialog(permit: Permit) {
        CustomAlertDialog(this,
            resources.getString(R.string.no_connection_title),
            resources.getString(R.string.no_connection2),
            resources.getDrawable(R.drawable.wifi),
            resources.getString(R.string.cancel),
            null,
            resources.getString(R.string.retry),
            {
                startPurchase(permit)
            },
            3).show(this)
    }

    /**
     * Cancel finishes the activity, and retry asks the presenter for the same permit again.
     */
    private fun showNoConnectionDialog() {
        CustomAlertDialog(this,
            resources.getString(R.string.no_connection_title),
            resources.getString(R.string.no_connection2),
            resources.getDrawable(R.drawable.wifi),
            resources.getString(R.string.cancel),
            {
                finish()
            },
            resources.getString(R.string.retry),
            {
                paymentPresenter.getPermition(permitId)
            },
            0).show(this)
    }

    //disable hyperlinks if provided url is empty or null
    private fun setupRegulations(permit: Permit) {
        if (permit.regulamin == null || permit.regulamin!!.isEmpty()) {
            binding.tvSummaryRegulations.setTextColor(resources.getColor(R.color.dark_grey))
        } else {
            binding.tvSummaryRegulations.isClickable = true
            binding.tvSummaryRegulations.setTextColor(resources.getColor(R.color.blue_link))
            binding.tvSummaryRegulations.setOnClickListener {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("pdf", true)
                intent.putExtra("urk", permit.regulamin)
                intent.putExtra("title", getString(R.string.rules))
                startActivity(intent)
            }
        }
    }

    /**
     * Called after a successful transfer; the preference always records the checkbox state, but
     * the notification is scheduled only when the box is checked.
     */
    private fun saveReminder() {
        val remind = binding.chbSummaryCheckboxRemind.isChecked
        if (remind) {
            NotificationScheduler.scheduleExpiry(this, reminderDate)
        }
        Prefs[PrefType.REMIND_BEFORE_END] = remind
    }

    /**
     * Shows the start date picker. Without permit dates the choice runs from today to the end
     * of the current year, otherwise up to the end of the last permit date range.
     */
    private fun showDatePicker(permit: Permit) {
        // The picker opens on startDate, or on the last range's start when that start lies in the
        // future.
        val permitStartDate = startDate ?: throw IllegalStateException("permitStartDate is null")
        var date = permitStartDate
        if (permit.dates!!.isNotEmpty() && hasFutureStartDate(permit.dates)) {
            date = DateTimeUtil.parseDate(permit.dates!!.last()!!.let { it.datetimeFrom })
        }
        val datePickerDialog = DatePickerDialog(this, R.style.datepicker, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val cal = Calendar.getInstance()
            // Only the calendar day is replaced, so the time of day from the previous startDate is
            // kept.
            cal.time = startDate
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            startDate = cal.time
            binding.tvSummaryStartDate.text = DateTimeUtil.formatDate(startDate!!)
            // Each picked date requests a new duration, and that result re-arms or blocks the buy
            // button.
            paymentPresenter.loadLicenseDuration(permit, startDate!!.toYMD(), startDate!!.toHMS(), app.user)
            if (DurationDateType.FROM_STARTHOUR.id == permit.durationDate?.type) {
                binding.llSummaryStartTime.visibility = View.VISIBLE
            }
            // For any day other than today the time row shows the kept time.
            if (!startDate!!.isToday()) {
                binding.tvSummaryStartTime.text = startDate!!.toHM()
            }
            binding.llSummaryEndDateParent.visibility = View.VISIBLE
        }, date.getYears(), date.getMonthOfYear(), date.getDayOfMonth())

        // With no ranges the choice runs from now to the end of the current year. Otherwise it
        // runs from the last range's start, or from now once that start has passed, to the last
        // range's end, so only the last range is offered.
        if (permit.dates!!.isEmpty()) {
            //current date
            datePickerDialog.datePicker.minDate = Date().time
            //current year end
            datePickerDialog.datePicker.maxDate = DateTimeUtil.currentYearEnd().time
        } else {
            val dateTo = if (hasFutureStartDate(permit.dates)) {
                DateTimeUtil.parseDate(permit.dates!!.last()!!.datetimeFrom)
            } else {
                Date()
            }
            datePickerDialog.datePicker.minDate = dateTo.time
            datePickerDialog.datePicker.maxDate = DateTimeUtil.parseDate(permit.dates!!.last()!!.datetimeTo).time
        }
        datePickerDialog.show()
    }

    /**
     * Only hour and minute change; the picker opens in 24-hour mode on startDate's time, and each
     * choice requests a fresh duration.
     */
    private fun showTimePicker(permit: Permit) {
        val mTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            val cal = Calendar.getInstance()
            cal.time = startDate
            cal[Calendar.HOUR_OF_DAY] = hourOfDay
            cal[Calendar.MINUTE] = minute
            startDate = cal.time
            binding.tvSummaryStartTime.text = startDate!!.toHM()
            paymentPresenter.loadLicenseDuration(permit, startDate!!.toYMD(), startDate!!.toHMS(), app.user)
        }
        val hour = startDate!!.getHour()
        val minute = startDate!!.getMinute()
        TimePickerDialog(this, R.style.datepicker, mTimeSetListener, hour, minute, true).show()
    }

    /**
     * Replaces the buy listener with one that only shows the toast and, when the flag is set, the
     * pick-start-date error; setupBuyButton is the only call that installs a working listener
     * again.
     */
    private fun showStartDateError(text: Int, chooseDateErrorShow: Boolean) {
        binding.btnSummaryBuy.setOnClickListener {
            Toast.makeText(this, text, Toast.LENGTH_LONG).show()
            if (chooseDateErrorShow) {
                binding.tvSummaryStartDateError.error = getString(R.string.pick_start_date)
            }
        }
    }

    /**
     * Hides the spinner, shows the end date and time, and uses the server's start as startDate
     * from here on. An end before now is coloured red and blocks buying with the wrong-end-date
     * message; otherwise the buy button is armed and the permit remembered.
     */
    override fun showLicenseDuration(licenseDuration: LicenseDuration, permit: Permit) {
        binding.pbSummaryEndDate.visibility = View.GONE
        binding.tvSummaryEndDate.visibility = View.VISIBLE
        val licenseEnd = licenseDuration.end
        val endDate = DateTimeUtil.parseDate(licenseEnd)
        startDate = DateTimeUtil.parseDate(licenseDuration.start)
        binding.tvSummaryEndDate.text = String.format(getString(R.string.date_time_format), endDate.toDMY(), endDate.toHM())
        if (endDate.before(Date())) {
            binding.tvSummaryEndDate.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.red)))
            showStartDateError(R.string.button_inactive_wrong_end_date, false)
        } else {
            setupBuyButton(licenseDuration, permit)
            binding.tvSummaryEndDate.setTextColor(
                ColorStateList.valueOf(resources.getColor(R.color.grey_text)))
            selectedPermit = permit
        }
    }

    /**
     * Sends user, start date, permit, PZW flag and discount id; the answer arrives in showPayment
     * or showPaymentError.
     */
    private fun startPurchase(permit: Permit) {
        if (startDate == null) throw IllegalStateException("permitStartDate is null")
        paymentPresenter.requestPayment(
            app.user, startDate!!, permit, pzwFlag, discountId
        )
    }

    /**
     * Builds the transfer request from the payment response and opens TransferActivity with
     * request code 330, the same code onActivityResult checks.
     */
    override fun showPayment(payment: PaymentResponse) {
        transactionId = payment.transactionId
        val transferParams = buildTransactionParams(user, payment.number).apply {
            N(transactionId)
            // The price is multiplied by 100 and truncated, so 12.5 becomes 1250.
            C((payment.price * 100).toInt())
            O(generateSignKey())
        }

        transactionRequest = transferParams.D()
        val transferRequest = o.a.a.l.c.b.a(transactionRequest)
        startActivityForResult(TransferActivity.v0(applicationContext, transferRequest), 330)
        // Stored after the launch; onActivityResult logs purchase analytics with it only when it
        // is positive.
        paymentAmount = payment.price
        AnalyticsLogger.logBeginCheckout(this, payment.price)
    }

    protected fun showHelp() {
        val helps = arrayOf(
            getString(R.string.summary_help_1),
            getString(R.string.summary_help_2),
            getString(R.string.summary_help_3),
            getString(R.string.summary_help_4),
            getString(R.string.summary_help_5)
        )
        val helpDialog = HelpDialog(this, getString(R.string.help), helps, null)
        helpDialog.show2()
    }

    /**
     * Only request 330 is handled. RESULT_OK with result.h() true runs the success path; RESULT_OK
     * with false and every other result code report failure and log a failed purchase when a price
     * was stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 330) {
            if (resultCode == Activity.RESULT_OK) {
                val result = pl.przelewy24.p24lib.c.a.n0(data!!) as o.a.a.l.a
                if (result.h()) {
                    Log.i(logTag, "Transaction was successful")
                    Toast.makeText(
                        this@SummaryActivity, getString(R.string.transaction_successful),
                        Toast.LENGTH_LONG
                    ).show()
                    // CLEAR_TOP with the "bought" extra returns to LicensesActivity; finish closes
                    // this screen, but the rest of this callback still runs.
                    val i = Intent(this@SummaryActivity, LicensesActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    i.putExtra("bought", true)
                    startActivity(i)
                    finish()
                    if (paymentAmount > 0) {
                        AnalyticsLogger.logPurchase(this, paymentAmount, selectedPermit!!.name, selectedPermit!!.id, true)
                    }
                    //save the reminder setting and schedule the reminder if it was chosen
                    saveReminder()
                } else {
                    Log.i(logTag, "Transaction was unsuccessful")
                    Toast
                        .makeText(this, getString(R.string.transaction_unsuccessful), Toast.LENGTH_LONG)
                        .show()

                    val msg = result.e()
                    // The failure is reported with permitId, and the message from the result is
                    // logged.
                    g_2.a().d(Throwable("Transaction was unsuccessful: $permitId"))
                    Log.i(logTag, msg)
                    if (paymentAmount > 0) {
                        AnalyticsLogger.logPurchase(this, paymentAmount, selectedPermit!!.name, selectedPermit!!.id, false)
                    }
                }
            } else {
                Log.i(logTag, "Transaction was unsuccessful")
                Toast
                    .makeText(this, getString(R.string.transaction_unsuccessful), Toast.LENGTH_LONG)
                    .show()
                g_2.a().d(Throwable("Transaction was canceled: $permitId"))
                if (paymentAmount > 0) {
                    AnalyticsLogger.logPurchase(this, paymentAmount, selectedPermit!!.name, selectedPermit!!.id, false)
                }
            }
        }
    }

    /**
     * Returns false for an empty list; otherwise parses the last range's start, writes it into the
     * nearest-start text as a side effect, and compares it with the current time.
     */
    private fun hasFutureStartDate(dates: List<PermitDate>): Boolean {
        if (dates.isEmpty()) return false
        val parse = DateTimeUtil.parseDate(dates.last().datetimeFrom)
        binding.tvSummaryStartDatesBox.text = String.format(getString(R.string.nearest_possible_start_date_format),
            parse.toDMY())
        return parse.after(Date())
    }
}
