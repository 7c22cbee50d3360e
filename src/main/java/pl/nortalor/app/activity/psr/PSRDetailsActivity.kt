/*
 * Shows one PSR record, read from the launching intent or the saved state under "psrid", and turns
 * its contact data into actions: dialing, SMS, e-mail, a map route and a report sent through
 * reportSender. onCreate loads the record, binds and fills the views, wires the click handlers,
 * then starts location tracking. This activity is its own LocationListener: the first GPS fix is
 * stored in location and hasLocation is raised, and onStatusChanged clears the flag again. The SMS
 * and e-mail buttons check that flag to choose between a message with coordinates and a fallback
 * dialog or plain message.
 */
package pl.nortalor.app.activity.psr

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.adapter.PsrPhoneAdapter
import app.dialog.CustomAlertDialog
import app.dialog.HelpDialog
import app.report.ReportPresenter
import app.report.ReportView
import app.report2.ReportDialog
import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.core.ui.AbstractActivityImpl
import pl.nortalor.app.model.PSR
import java.util.regex.Pattern

/**
 * The same instance is registered with requestLocationUpdates and unregistered with removeUpdates.
 * It also acts as the ReportView that reportSender reports back to.
 */
class PSRDetailsActivity : AbstractActivityImpl(), LocationListener, ReportView,
    AbstractActivityImpl.ActionBarTitleProvider {
    override fun getActionBarTitle(): String? {
        return getString(R.string.title_activity_psrdetalist)
    }

    override fun onReportSent() {
        Toast.makeText(applicationContext, "Zgłoszenie wysłane", Toast.LENGTH_SHORT).show()
    }

    /**
     * errorMessage is not shown; the toast text is the same for every failure.
     */
    override fun onReportError(errorMessage: String?) {
        Toast.makeText(applicationContext, "Błąd podczas przesyłania", Toast.LENGTH_SHORT).show()
    }

    // widoki
    private var nameView: TextView? = null
    private var phoneView: TextView? = null
    private var addressView: TextView? = null

    private var phonesList: ListView? = null
    private var alarmButton: LinearLayout? = null
    private var mapButton: LinearLayout? = null
    private var emailView: TextView? = null
    private var emailLayout: LinearLayout? = null
    private var phoneLayout: LinearLayout? = null

    // dodatkowe dane
    private var extras: Bundle? = null // dane z activity (PSR)
    /**
     * Set only by loadPsrFromIntent. Every later use dereferences it with !!, so the activity must
     * be started with, or restored from, a bundle holding a PSR.
     */
    private var psr: PSR? = null // moddel PSR
    private var locationManager // menadżer lokalizacji
            : LocationManager? = null
    /**
     * True once onLocationChanged has stored a fix, and reset by onStatusChanged. location may
     * already hold a last-known fix from startLocationTracking while this is still false, and the
     * handlers do not use that fix.
     */
    private var hasLocation = false // flaga uzyskania położenia
    private var location // obiekt położenia
            : Location? = null
    private var dialog: CustomAlertDialog? =
            null // okienko dialogowe
    /**
     * Receives this activity as its ReportView, whose onReportSent and onReportError show the
     * outcome as toasts.
     */
    private val reportSender = ReportPresenter(this, autoDisposable)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_psrdetalist)
        hasLocation = false // na początku nie znamy położenia
        // Must run before bindViews and setupClickHandlers, which read psr at once.
        loadPsrFromIntent(savedInstanceState)

        val app = applicationContext as WodyInfoApp

        // ustaw adaptery i obiekty
        bindViews()
        setupClickHandlers()
        startLocationTracking()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_psrdetalist, menu)
        return true
    }

    /**
     * Only the first fix after the flag is false is kept, and later updates are ignored until
     * onStatusChanged clears it. Messages may therefore carry that first fix rather than the
     * newest one.
     */
    override fun onLocationChanged(location: Location) {
        if (!hasLocation) {
            // gdy po raz pierwszy uzyskamy lokalizację
            hasLocation = true
            this.location = location // zapisz lokalizację
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_report) {
            // Handed to ReportDialog; when invoked it sends the current user, the PSR id (null
            // when psr is null) and the entered title and message.
            val reportCallback = { title: String, message: String ->
                reportSender.sendReport(
                    (application as WodyInfoApp).user, psr?.id, title, message
                )
            }
            val reportDialog = ReportDialog(this, dialog, reportCallback)
            // The login state is passed to showReportDialog as a boolean, and the dialog decides
            // what each case shows.
            if (isLoggedIn) {
                reportDialog.showReportDialog(true)
            } else {
                reportDialog.showReportDialog(false)
            }
            return true
        }

        if (id == R.id.action_help) {
            val s = arrayOf(getString(R.string.help_psr))
            val hd = HelpDialog(this, getString(R.string.help), s, null)
            hd.show2()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Evaluated on every read by asking the application object to load the login user; nothing is
     * cached here.
     */
    val isLoggedIn: Boolean
        get() {
            val app = applicationContext as WodyInfoApp
            return app.loadLoginUser()
        }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    /**
     * Copies the launch extras into the saved state, so that loadPsrFromIntent finds "psrid" there
     * when the activity is recreated without intent extras.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putAll(extras)
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Registers GPS updates with no minimum time or distance each time the activity becomes
     * visible, paired with removeUpdates in onStop. It returns without registering only when both
     * fine and coarse permission are missing.
     */
    override fun onStart() {
        super.onStart()
        // wczytaj lokalizację przy uruchomieniu
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        locationManager!!.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, 0, 0f, this as LocationListener
        )
    }

    /**
     * Any status other than AVAILABLE drops the flag, so the next onLocationChanged stores a fresh
     * fix.
     */
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        if (status != LocationProvider.AVAILABLE) {
            hasLocation = false
        }
    }

    /**
     * onStart assigns locationManager before its permission check, so it is set by the time this
     * runs.
     */
    override fun onStop() {
        super.onStop()
        locationManager!!.removeUpdates(this as LocationListener)
    }

    /**
     * Intent extras take priority over the saved state; when both are missing, psr stays null.
     */
    private fun loadPsrFromIntent(savedInstanceState: Bundle?) {
        // wczytaj dane z intent
        val intent = intent
        extras = intent.extras
        if (extras != null) {
            // The bundle must hold a PSR under "psrid"; otherwise getSerializable gives null and
            // the non-null cast throws.
            psr = extras!!.getSerializable("psrid") as PSR
        } else if (savedInstanceState != null) {
            extras = savedInstanceState
            psr = savedInstanceState.getSerializable("psrid") as PSR
        } else {
            return
        }
    }

    /**
     * Registers for GPS updates at most every 500 ms and seeds location with a cached fix from the
     * enabled providers. This seeded fix does not set hasLocation.
     */
    private fun startLocationTracking() {
        // wczytaj lokalizację przy uruchomieniu
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        locationManager!!.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            500,
            0f,
            this as LocationListener
        ) // nasłuch zmian GPS
        var l: Location? = null
        val providers = locationManager!!.getProviders(true) // pobierz funkcjonalne providery

        // zapytaj Android o ostatnie znane położenie
        var i = providers.size - 1
        // Walks the providers from last to first and stops at the first one with a cached fix. An
        // empty list leaves l null.
        while (i >= 0) {
            l = locationManager!!.getLastKnownLocation(providers[i])
            if (l != null) {
                break
            }
            i--
        }
        if (l != null) {
            // udało się wczytać położenie
            location = l
        } else {
            Log.d("LOCATION", "NULL")
        }
    }

    /**
     * Compiles p case-insensitively on every call. matches() requires the whole of s to match, so
     * the pattern is anchored at both ends.
     */
    private fun matchesRegex(p: String, s: String): Boolean {
        Log.d("REGEX", s)
        // Create a Pattern object
        val r = Pattern.compile(p, Pattern.CASE_INSENSITIVE)

        // Now create matcher object.
        val m = r.matcher(s)
        val matches = m.matches()
        Log.d("REGEX", matches.toString())
        return matches
    }

    /**
     * Needs bindViews to have run first, because the adapter setup and every handler use the view
     * fields with !!.
     */
    private fun setupClickHandlers() {
        // adapter dla listy z numerami telefonów
        val adapter = PsrPhoneAdapter(this, R.layout.item_on_list_psr_phones)
        // pobierz tablicę telefonów z modelu
        val separator =
            ", |; |,|;" // wykorzystujemy wyrażenie regularne do znalezienia odpowiedniego separatora

        // Splits on a comma or semicolon, with or without one following space. For example, "12
        // 345, 678;999" gives ["12 345", "678", "999"]. A limit of 0 means no limit.
        val psrPhones = Regex(separator).split(psr!!.phones, 0)
        // pobierz pozycję aby wyeliminować puste łańcuchy
        val toList: List<String> = psrPhones

        // Drops only trailing empty strings. For ["111", "222", ""], the backward scan stops at
        // "222"; nextIndex() is then 1 and take(2) keeps two items. Empty entries in the middle
        // stay, and an all-empty result becomes an empty list.
        val phones = run {
            if (toList.isNotEmpty()) {
                val it = toList.listIterator(toList.size)
                while (it.hasPrevious()) {
                    if (it.previous().isNotEmpty()) {
                        return@run toList.take(it.nextIndex() + 1)
                    }
                }
            }
            emptyList()
        }

        adapter.setPhones(phones.toTypedArray<String>())
        phonesList!!.adapter = adapter

        // Each one-character substring is tested against p, so the number is cut at its first
        // character that is not a digit, plus or space. For example, "+48 22 123 45 67 wew. 12"
        // becomes "+48 22 123 45 67 " and "(22) 123" becomes empty. ACTION_DIAL only opens the
        // dialer with the number filled in.
        phonesList!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val formatted_phone_number: String
                // Create a Pattern object
                val p = "^([0-9])*(\\+)*( )*$"
                // wyodrębnij tylko liczby i znacznik +
                var s = (adapter.getItem(position) as String?)!!
                for (i in (adapter.getItem(position) as String?)!!.indices) {
                    if (!matchesRegex(p, (adapter.getItem(position) as String?)!!.substring(i, i+1))
                    ) {
                        // przerwij po napotkaniu błędnego znaku
                        s = (adapter.getItem(position) as String?)!!.substring(0, i)
                        break
                    }
                }
                formatted_phone_number = s
                val uri = "tel:$formatted_phone_number".toUri() // wyeliminuj inne znaki
                val intent = Intent(Intent.ACTION_DIAL, uri) // intent do wybrania
                intent.data = uri
                startActivity(intent) // uruchom wybieranie numeru
            }
        }

        // Applies the same prefix extraction as the list handler to the main phone field.
        phoneLayout!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var formatted_phone_number = psr!!.phone
                // Create a Pattern object
                val p = "^([0-9])*(\\+)*( )*$"
                // wyodrębnij numer (liczby i znacznik +)
                for (i in psr!!.phone.indices) {
                    if (!matchesRegex(p, psr!!.phone.substring(i, i+1))) {
                        // przerwij po napotkaniu błędnego znaku
                        formatted_phone_number = psr!!.phone.substring(0, i)
                        break
                    }
                }
                val uri = "tel:$formatted_phone_number".toUri() // wyeliminuj inne znaki
                val intent = Intent(Intent.ACTION_DIAL, uri) // intent do wybrania
                intent.data = uri
                startActivity(intent) // uruchom wybieranie numeru
            }
        })

        // With a fix, the SMS body holds the coordinates rounded to five decimals plus a maps
        // link. For example, latitude 52.2296756 gives Math.round(5222967.56) = 5222968, divided
        // by 100000f gives 52.22968. Without a fix, showSmsDialog is opened instead.
        alarmButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (hasLocation) { // jeśli znamy lokalizację
                    // otwórz aplikację SMS z odpowiednią treścią wiadomości
                    val uri = ("smsto:" + psr!!.phone).toUri()

                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.data = uri
                    val msg = String.format(
                        "Współrzędne:%s,%s\nhttp://maps.google.com/?q=%s,%s",
                        (Math.round(location!!.latitude * 100000) / 100000f).toString(),
                        (Math.round(location!!.longitude * 100000) / 100000f).toString(),
                        (Math.round(location!!.latitude * 100000) / 100000f).toString(),
                        (Math.round(location!!.longitude * 100000) / 100000f).toString()
                    )
                    intent.putExtra("sms_body", msg)
                    startActivity(intent)
                } else showSmsDialog()
            }
        })

        // The route to the PSR coordinates opens only when WodyInfoApp.checkGpsEnabled returns
        // true; otherwise this click does nothing further.
        mapButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // wyświetl lokalizację na mapie
                if (WodyInfoApp.checkGpsEnabled(this@PSRDetailsActivity, locationManager!!)) {
                    val uri = String.format(
                        "http://maps.google.com/maps?daddr=%s %s",
                        psr!!.location.lat,
                        psr!!.location.lon
                    ).toUri()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            }
        })
        // bindViews shows this row only for an address that passes its pattern. With a fix, the
        // user is asked whether to add coordinates; without one, a mailto chooser opens with only
        // the subject.
        emailLayout!!.setOnClickListener {
            if (hasLocation) {
                // jeśli znamy lokalizację
                showEmailDialog() // wyślij e-mail ze współrzędnymi
            } else {
                // wyślij samego e-maila
                val uri_psr = Uri.fromParts("mailto", psr!!.email, null)
                val intent = Intent(Intent.ACTION_SENDTO, uri_psr)
                intent.putExtra(Intent.EXTRA_SUBJECT, this@PSRDetailsActivity.resources.getString(R.string.email_subject))
                startActivity(Intent.createChooser(intent, "email"))
            }
        }
    }

    /**
     * The casts and !! require every id to exist in activity_psrdetalist and psr to be loaded
     * before this runs.
     */
    private fun bindViews() {
        // przyciski i pozostałe widoki
        nameView = findViewById<View>(R.id.psrdetalist_name) as TextView
        phoneView = findViewById<View>(R.id.psrdetalist_phone) as TextView
        addressView = findViewById<View>(R.id.psrdetalist_address) as TextView
        alarmButton = findViewById<View>(R.id.psrdetalist_alarmButton) as LinearLayout
        mapButton = findViewById<View>(R.id.psrdetalist_mapButton) as LinearLayout
        emailView = findViewById<View>(R.id.psrdetails_email) as TextView
        emailLayout = findViewById<View>(R.id.psrdetails_email_layout) as LinearLayout
        phonesList = findViewById<View>(R.id.psrdetalist_phones_list) as ListView
        phoneLayout = findViewById<View>(R.id.psrdetails_phone_layout) as LinearLayout

        // wyzerowanie wyników
        nameView!!.text = psr!!.name
        addressView!!.text = psr!!.address
        phoneView!!.text = psr!!.phone

        // The screen title follows the PSR name when it has one.
        if (psr != null && psr!!.name != null) {
            title = psr!!.name
        }

        // email visible only when it's correct
        if (psr!!.email != null && matchesRegex(
                "^[A-Za-z0-9.%+-_]+@[a-z0-9]+\\.[a-z0-9.]+$", psr!!.email
            )
        ) {
            // Only this branch changes the email row's visibility. A missing or non-matching
            // address leaves the layout's default state.
            emailView!!.text = psr!!.email
            emailLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Offers an SMS without coordinates, whose body is a single fixed line. The wait button is
     * given a null listener.
     */
    private fun showSmsDialog() {
        // okno opcji "ratującego SMSa"
        val onSendSms = View.OnClickListener {
            // bez lokalizacji
            val uri = ("smsto:" + psr!!.phone).toUri()

            val intent = Intent(
                Intent.ACTION_VIEW, uri
            )
            intent.data = uri
            intent.putExtra("sms_body", "Zgłoszenie\n")
            startActivity(intent)
        }

        val builder = CustomAlertDialog(
            this,
            "Zgłoszenie SMS",
            "Nie rozpoznano lokalizacji. Poczekaj na sygnał GPS lub wyślij wiadomość bez lokalizacji.",
            this
                .resources
                .getString(R.string.send),
            onSendSms,
            this
                .resources
                .getString(R.string.wait),
            null,
            3
        )

        builder.show(this)
    }

    /**
     * Opened only while hasLocation is true, which is why onSendMail reads location with !!. Both
     * buttons open a chooser addressed to psr.email with the same subject. Only the first button
     * adds the rounded coordinates and the maps link as the body.
     */
    private fun showEmailDialog() {
        // okno dialogowe o wysłaniu ratunkowego e-maila
        val onSendMail = View.OnClickListener { // Uruchom wybór klienta poczty
            val uri_psr = Uri.fromParts("mailto", psr!!.email, null)
            val intent = Intent(Intent.ACTION_SENDTO, uri_psr)
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                this@PSRDetailsActivity.resources.getString(R.string.email_subject)
            )
            // przygotowanie treści
            val msg = String.format(
                "Moje współrzędne: %s, %s\nhttp://maps.google.com/?q=%s,%s",
                (Math.round(location!!.latitude * 100000) / 100000f).toString(),
                (Math.round(location!!.longitude * 100000) / 100000f).toString(),
                (Math.round(location!!.latitude * 100000) / 100000f).toString(),
                (Math.round(location!!.longitude * 100000) / 100000f).toString()
            )
            intent.putExtra(Intent.EXTRA_TEXT, msg)
            startActivity(Intent.createChooser(intent, "email"))
        }

        val onWait = View.OnClickListener { // Uruchom wybór klienta poczty
            val uri_psr = Uri.fromParts("mailto", psr!!.email, null)
            val intent = Intent(Intent.ACTION_SENDTO, uri_psr)
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                this@PSRDetailsActivity.resources.getString(R.string.email_subject)
            )
            startActivity(Intent.createChooser(intent, "email"))
        }

        val builder = CustomAlertDialog(
            this,
            "Zgłoszenie e-mail",
            "Czy dodać Twoją aktualną lokalizację do treści maila?",
            "Tak",
            onSendMail,
            "Nie",
            onWait,
            3
        )

        builder.show(this)
    }
}
