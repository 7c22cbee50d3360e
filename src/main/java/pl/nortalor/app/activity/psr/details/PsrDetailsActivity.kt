/*
 * Shows one PSR's name, address and tappable phone numbers, and lets the user send a location
 * report by email or SMS, navigate to the PSR, or file an error report. The PsrDto arrives only
 * through the intent extra set by startActivity, so onCreate must read it before any click handler
 * uses psr. Email and SMS reports read the current device location held by LocationActivity. The
 * error report goes through PsrDetailsViewModel, and its result LiveData drives a success or
 * failure toast.
 */
package pl.nortalor.app.activity.psr.details

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import geo.lat
import geo.lng
import org.koin.android.ext.android.inject
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.LocationActivity
import pl.nortalor.app.api.psr.PsrDto
import pl.nortalor.app.databinding.ActivityPsrDetailsBinding
import pl.nortalor.app.utils.IntentUtils
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.BaseDialog
import pl.nortalor.app.view.dialog.HelpDialog
import pl.nortalor.app.view.dialog.ReportErrorDialog
import kotlin.math.round

class PsrDetailsActivity : LocationActivity(), BaseActivity.HasTitle {
    override val screenTitle: String get() = getString(R.string.title_activity_psrdetalist)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPsrDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the extra is absent, so this screen must be opened through
        // startActivity in the companion.
        psr = intent.getSerializableExtra(PSR) as PsrDto

        binding.psrdetalistName.text = psr.name
        binding.psrdetalistAddress.text = psr.address

        // This dimension is used as the pixel text size of every phone number view below.
        val largePadding = resources.getDimensionPixelSize(R.dimen.my_text_large).toFloat()
        // One white TextView is added per number, and tapping it dials exactly that number.
        psr.phoneNumbers.forEach { phoneNumber ->
            TextView(this).let {
                it.text = phoneNumber
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, largePadding)
                it.setTextColor(Color.WHITE)
                it.setOnClickListener { IntentUtils.dialTo(it.context, phoneNumber) }
                binding.phoneNumbers.addView(it)
            }
        }

        // With no numbers the whole phone section is hidden rather than shown empty.
        if (psr.phoneNumbers.isEmpty()) {
            binding.phoneNumbersLayout.visibility = View.GONE
        }

        binding.emailButton.setOnClickListener { sendEmailReport() }
        binding.smsButton.setOnClickListener { sendSmsReport() }

        binding.navigateButton.setOnClickListener { IntentUtils.navigateTo(this, psr.location.lat, psr.location.lng) }

        attachObservers()
    }

    private fun attachObservers() {
        // The empty observer keeps deviceLocation observed for this lifecycle, while the report
        // methods only read its current value.
        deviceLocation.observe(this) {}
        // Each response from sendErrorReport ends in one toast, either report sent or server
        // error.
        viewModel.sendReportResponse.observe(this) { response ->
            response.ifSuccess { showToast(R.string.report_sent) }
            response.ifError { showToast(R.string.server_error) }
        }
    }

    /**
     * Rounding works by scaling, e.g. 52.2296756 * 100000 = 5222967.56, rounded to 5222968 and
     * divided back to 52.22968. The text is a label line followed by a map query link.
     */
    private fun getCoordinatesString(lat: Double, lng: Double): String {
        // Round to five decimal places
        val l1 = round(lat * 100_000) / 100_000.0
        val l2 = round(lng * 100_000) / 100_000.0

        return "Współrzędne: $l1, $l2\nhttp://maps.google.com/?q=${l1},${l2}"
    }

    /**
     * Returns without doing anything when the PSR has no main email, and the body is null until a
     * device location is known.
     */
    private fun sendEmailReport() {
        IntentUtils.emailTo(
            this,
            psr.mainEmail ?: return,
            getString(R.string.email_subject),
            deviceLocation.value?.let { getCoordinatesString(it.lat, it.lng) }
        )
    }

    private fun sendSmsReport() {
        val phoneNumber = psr.mainPhoneNumber ?: return
        val location = deviceLocation.value

        // Without a location the user can wait, which only closes the dialog, or send an SMS
        // carrying just a heading and no coordinates.
        if (location == null) {
            BaseDialog<BaseDialog<*>>().show(this) {
                setTitle(R.string.sms_report_title)
                addContent(R.string.sms_report_message)
                setSecondaryButton(R.string.wait) { dismiss() }
                setPrimaryButton(R.string.send) {
                    IntentUtils.smsTo(this@PsrDetailsActivity, phoneNumber, "Zgłoszenie\n")
                }
            }
            return
        }

        val text = getCoordinatesString(location.lat, location.lng)

        IntentUtils.smsTo(this, phoneNumber, text)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_psrdetalist, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_report -> {
            // The report dialog is opened only inside withUserLoggedIn, and its submit callback
            // passes the PSR id with the typed title and message to the view model.
            authManager.withUserLoggedIn { user ->
                ReportErrorDialog(user) { title, message ->
                    viewModel.sendErrorReport(psr.id, title, message)
                }.show(this)
            }
            true
        }
        R.id.action_help -> {
            HelpDialog().show(this) { addItem(R.string.help_psr) }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private lateinit var binding: ActivityPsrDetailsBinding
    private val viewModel: PsrDetailsViewModel by inject()
    lateinit var psr: PsrDto

    companion object {
        private const val PSR = "PSR"

        fun startActivity(context: Context, psr: PsrDto) {
            // The DTO travels as a Serializable extra under the PSR key and is read back in
            // onCreate.
            val intent = Intent(context, PsrDetailsActivity::class.java).apply { putExtra(PSR, psr) }
            context.startActivity(intent)
        }
    }
}
