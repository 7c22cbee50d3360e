/*
 * Shows one store passed in through the launching intent and lets the user call it, open its
 * website or map, toggle it as a favourite, report it and read help. onCreate reads the store,
 * binds the views, wires the listeners and fills the views, in that order, because the later steps
 * read both the store and the lateinit view fields. Favourite and report requests go to the
 * presenter, which answers through the StoreDetailView callbacks below. The favourite callbacks
 * also flip store.isFavourite, the flag the star reads on its next tap. Login state is asked of
 * the application each time it is needed, never cached here.
 */
package pl.nortalor.app.activity.store.details

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.adapter.StorePhoneAdapter
import app.dialog.CustomAlertDialog
import app.dialog.HelpDialog
import app.report2.ReportDialog
import app.store.detail.StoreDetailPresenter
import app.store.detail.StoreDetailView
import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.activity.auth.login.LoginActivity
import pl.nortalor.app.activity.map.MapActivity
import pl.nortalor.app.core.ui.AbstractActivityImpl
import pl.nortalor.app.model.Store
import java.util.regex.Pattern

class StoreDetailsActivity : AbstractActivityImpl(), StoreDetailView,
        AbstractActivityImpl.ActionBarTitleProvider {

    /**
     * Passed into each ReportDialog that the report menu item builds.
     */
    var reportDialog: CustomAlertDialog? = null
    /**
     * Set once in onCreate from the intent extra; every listener and callback reads and updates
     * this same instance.
     */
    lateinit var store: Store
    lateinit var nameView: TextView
    lateinit var phoneView: TextView
    lateinit var addressView: TextView
    lateinit var webView: TextView
    lateinit var openHoursView: TextView
    lateinit var phonesList: ListView
    lateinit var mapsButton: LinearLayout
    lateinit var webLayout: LinearLayout
    lateinit var favouriteButton: ImageView
    lateinit var progressBar: ProgressBar
    lateinit var phoneLayout: LinearLayout
    /**
     * Built when the activity object is constructed, with this activity as its view and the
     * autoDisposable from the base class.
     */
    val presenter = StoreDetailPresenter(this, autoDisposable)

    /**
     * Asks the application on every read, so a change in login state shows up the next time this
     * is checked.
     */
    val isLoggedIn: Boolean
        get() {
            val ap = applicationContext as WodyInfoApp
            return ap.loadLoginUser()
        }


    /**
     * Cancel action for the login dialog; a click does nothing here.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_detalist)

        // The extra under "storeid" must hold a serialized Store; it is read first because
        // setupListeners and bindStore both use it.
        store = intent.getSerializableExtra("storeid") as Store
                ?: throw IllegalStateException("Store cannot be null")
        // Views first: setupListeners and bindStore touch the lateinit view fields, which throw if
        // read before they are assigned.
        bindViews()
        setupListeners()
        bindStore()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_store_details, menu)
        return true
    }

    /**
     * Home goes back, report opens the report dialog and help shows help; any other item goes to
     * the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_report -> {
                // The lambda gets the header and description the user enters and forwards them
                // with this store's id and the current user; the outcome returns through
                // showReportSent or showReportError.
                val dialog = ReportDialog(this, reportDialog) { header, description ->
                    val app = application as WodyInfoApp
                    presenter.sendReport(store.id, header, description, app.getUser())
                }
                // The dialog is told whether a user is logged in, read fresh from the application.
                if (isLoggedIn) {
                    dialog.showReportDialog(true)
                } else {
                    dialog.showReportDialog(false)
                }
                true
            }
            R.id.action_help -> {
                showHelp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Marking the store as favourite here makes the next tap on the star call removeFavourite
     * instead of addFavourite.
     */
    override fun showFavouriteAdded() {
        store.isFavourite = true
        Toast.makeText(this, getString(R.string.added_to_favourites), Toast.LENGTH_SHORT).show()
        favouriteButton.setImageDrawable(resources.getDrawable(R.drawable.star_full_white))
        // Success and error callbacks all hide the spinner and show the star again, so the button
        // is usable after any outcome.
        progressBar.visibility = View.GONE
        favouriteButton.visibility = View.VISIBLE
    }

    override fun showFavouriteRemoved() {
        store.isFavourite = false
        Toast.makeText(this, getString(R.string.removed_from_favourites), Toast.LENGTH_SHORT).show()
        favouriteButton.setImageDrawable(resources.getDrawable(R.drawable.star_white))
        progressBar.visibility = View.GONE
        favouriteButton.visibility = View.VISIBLE
    }

    override fun showAddFavouriteError() {
        Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
        // Errors leave store.isFavourite untouched, so the star keeps its icon and the next tap
        // repeats the same request.
        progressBar.visibility = View.GONE
        favouriteButton.visibility = View.VISIBLE
    }

    override fun showRemoveFavouriteError() {
        Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
        progressBar.visibility = View.GONE
        favouriteButton.visibility = View.VISIBLE
    }

    override fun showReportSent() {
        Toast.makeText(this, getString(R.string.report_sent), Toast.LENGTH_SHORT).show()
    }

    /**
     * A null error gets the generic message; any other text is shown as given.
     */
    override fun showReportError(error: String?) {
        if (error == null) {
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Supplies the action bar title through the base class's ActionBarTitleProvider interface.
     */
    override fun getActionBarTitle(): String {
        return getString(R.string.title_activity_store_detalist)
    }

    /**
     * Fills the views from store; rows with no data are hidden rather than left blank.
     */
    fun bindStore() {
        if (store.isFavourite) {
            favouriteButton.setImageDrawable(resources.getDrawable(R.drawable.star_full_white))
        } else {
            favouriteButton.setImageDrawable(resources.getDrawable(R.drawable.star_white))
        }
        nameView.text = store.name
        addressView.text = store.address
        // Both null and an empty phone hide the phone row; only a non-empty number is shown.
        if (store.phone == null) {
            phoneLayout.visibility = View.GONE
        } else if(store.phone != "") {
            phoneView.text = store.phone
        } else {
            phoneLayout.visibility = View.GONE
        }
        if (store.link != "")
            webView.text = store.link
        else
            webLayout.visibility = View.GONE
        // Builds three lines: weekdays, Saturday, Sunday. Only the "from" value decides whether a
        // day counts as closed. For example, openFrom "8:00", openTo "16:00" and empty Saturday
        // and Sunday starts give "8:00 - 16:00", then the closed text on each of the next two
        // lines.
        var description = ""
        description += if (store.openFrom != "")
            "${store.openFrom} - ${store.openTo}\n"
        else
            "${getString(R.string.closed)}\n"

        description += if (store.saturdayFrom != "")
            "${store.saturdayFrom} - ${store.saturdayTo}\n"
        else
            "${getString(R.string.closed)}\n"

        description += if (store.sundayFrom != "")
            "${store.sundayFrom} - ${store.sundayTo}"
        else
            "${getString(R.string.closed)}"

        openHoursView.text = description
    }

    /**
     * Compiles the pattern on every call and requires the whole text to match, ignoring case; the
     * input and result go to the debug log under the tag REGEX.
     */
    fun matchesRegex(regex: String, text: String): Boolean {
        Log.d("REGEX", text)
        val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(text)
        val tmp = matcher.matches()
        Log.d("REGEX", tmp.toString())
        return tmp
    }

    /**
     * Wires click handling; views whose data is missing are hidden instead of getting a handler.
     */
    fun setupListeners() {
        val phones_string = store.phones
        if (phones_string != null && phones_string.isNotEmpty()) {
            val adapter = StorePhoneAdapter(this, R.layout.item_on_list_store_phones)
            // The alternation tries ", " before "," and "; " before ";", so a separator and one
            // following space go together: "111 222, 333;444" becomes "111 222", "333", "444".
            // Trailing empty pieces, as from a closing ";", are dropped.
            val phones_list = phones_string.split(", |,|; |;".toRegex()).dropLastWhile { it.isEmpty() }

            adapter.setPhones(phones_list.toTypedArray())

            phonesList.adapter = adapter
            phonesList.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    var phone_to_call: String = adapter.getItem(position) as String
                    // Dial only the leading part made of digits, '+' and spaces
                    for(i in 0 until (adapter.getItem(position) as String).length) {
                        // Each single character is tested, and the pattern matches one digit, '+'
                        // or space, so the first other character cuts the number there: "+48 600
                        // 100 200 wew. 5" dials "+48 600 100 200 ". If every character passes, the
                        // full text is kept.
                        if(!matchesRegex("^([0-9])*(\\+)*( )*$", (adapter.getItem(position) as String).substring(i, i + 1))) {
                            phone_to_call = (adapter.getItem(position) as String).substring(0, i)
                            break
                        }
                    }
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    val uri = Uri.parse("tel:$phone_to_call")
                    val dialIntent = Intent(Intent.ACTION_DIAL, uri)
                    dialIntent.data = uri
                    startActivity(dialIntent)

                }
            }
        } else {
            phonesList.visibility = View.GONE
        }

        phoneLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Same prefix rule as the phone list handler, applied here to the store's single
                // phone.
                var phone_to_call: String = store.phone
                // Dial only the leading part made of digits, '+' and spaces
                for(i in 0 until store.phone.length) {
                    if(!matchesRegex("^([0-9])*(\\+)*( )*$", store.phone.substring(i, i + 1))) {
                        phone_to_call = store.phone.substring(0, i)
                        break
                    }
                }
                val uri = Uri.parse("tel:$phone_to_call")
                val dialIntent = Intent(Intent.ACTION_DIAL, uri)
                dialIntent.data = uri
                startActivity(dialIntent)
            }
        })

        // An empty latLon hides the map button; otherwise MapActivity receives a one-element list
        // holding this store under "STORES_ID".
        if (store.latLon != "") {
            mapsButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent(this@StoreDetailsActivity, MapActivity::class.java)
                    intent.putExtra("STORES_ID", arrayListOf(store))
                    startActivity(intent)
                }
            })
        }
        else {
            mapsButton.visibility = View.GONE
        }

        favouriteButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val ap = applicationContext as WodyInfoApp
                // Login is checked at tap time; the current isFavourite flag picks add or remove,
                // and the presenter's callback flips it afterwards.
                if (ap.loadLoginUser()) {
                    if (store.isFavourite) {
                        presenter.removeFavourite(ap.getUser(), store.id)
                    } else {
                        presenter.addFavourite(ap.getUser(), store.id)
                    }
                } else {
                    // A logged-out user gets the login prompt and no request is sent.
                    showLoginDialog(resources.getString(R.string.login_to_add_to_favourites))
                }
            }
        })

        webLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The link text is handed to ACTION_VIEW as it is stored.
                val uri = Uri.parse(store.link)
                val i = Intent(Intent.ACTION_VIEW, uri)
                startActivity(i)
            }
        })
    }

    /**
     * Must run before anything reads the view fields; all eleven lateinit views are looked up here
     * by id.
     */
    fun bindViews() {
        nameView = findViewById(R.id.storedetalist_name)
        phoneView = findViewById(R.id.storedetalist_phone)
        addressView = findViewById(R.id.storedetalist_address)
        webView = findViewById(R.id.storedetalist_web)
        openHoursView = findViewById(R.id.storedetalist_openhours)
        webLayout = findViewById(R.id.storedetalist_web_layout)
        favouriteButton = findViewById(R.id.storedetails_add_to_favourites)
        progressBar = findViewById(R.id.storedetails_add_to_favourites_progressbar)
        mapsButton = findViewById(R.id.storedetalist_mapsButton)
        phonesList = findViewById(R.id.storedetails_phones_list)
        phoneLayout = findViewById(R.id.storedetails_phone_layout)
    }

    /**
     * Shows the two store help texts under the help title.
     */
    fun showHelp() {
        val helpMessages = arrayOf(getString(R.string.help_store1), getString(R.string.help_store2))
        val dialog = HelpDialog(this, getString(R.string.help), helpMessages, null)
        dialog.display()
    }

    /**
     * Cancel does nothing, and the login button opens LoginActivity.
     */
    fun showLoginDialog(text: String) {
        val loginDialog = CustomAlertDialog(this,
                resources.getString(R.string.you_are_not_logged_in),
                text,
                resources.getDrawable(R.drawable.user),
                resources.getString(R.string.cancel),
                NoOpClickListener,
                resources.getString(R.string.login_loginButton),
                View.OnClickListener {
                    val intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                }, 3)
        loginDialog.show(this)
    }

}
