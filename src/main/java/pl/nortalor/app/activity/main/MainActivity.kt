/*
 * Runs the app's main menu screen, with a navigation drawer, menu tiles, a status box, a user
 * header, a notification badge and a timed rate-app prompt. onCreate inflates the bindings, calls
 * setContentView, then calls setViews, initStatusBox and initDrawerLayout in that order. It then
 * observes the current user and launches a coroutine that refreshes data and loads the
 * unread-message count. setViews assigns toggle, which onOptionsItemSelected relies on.
 * onCreateOptionsMenu assigns notificationMenuItem, which setNotificationCount reads. Most
 * navigation targets first check App.isAppVersionSupported and show the critical-update dialog
 * when it fails.
 */
package pl.nortalor.app.activity.main

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Locale
import kotlin.math.max
import pl.nortalor.app.App
import pl.nortalor.app.AppUpdater
import pl.nortalor.app.R
import pl.nortalor.app.activity.about.AboutActivity
import pl.nortalor.app.activity.account.AccountActivity
import pl.nortalor.app.activity.auth.LoginActivity
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.favourites.FavouritesActivity
import pl.nortalor.app.activity.fishinglicense.list.FishingLicencesActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.notifications.NotificationsListActivity
import pl.nortalor.app.activity.search.SearchActivity
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.api.other.PushMessageCountResponse
import pl.nortalor.app.databinding.ActivityMainMenuBinding
import pl.nortalor.app.databinding.NavHeaderBinding
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.preferences.RemoteConfigKey
import pl.nortalor.app.repository.PushMessagesRepository
import pl.nortalor.app.utils.LocaleManager
import pl.nortalor.app.view.dialog.AcusensorDialog
import pl.nortalor.app.view.dialog.BaseDialog
import pl.nortalor.app.view.dialog.LanguageSelectDialog
import pl.nortalor.app.view.dialog.LoginRequiredDialog
import pl.nortalor.app.view.dialog.UnsupportedVersionDialog

class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreateOptionsMenu and reassigned each time the menu is rebuilt. Its action
     * view holds the badge TextView that setNotificationCount updates.
     */
    private lateinit var notificationMenuItem: MenuItem

    private lateinit var binding: ActivityMainMenuBinding
    private lateinit var navBinding: NavHeaderBinding

    /**
     * Created in setViews. onOptionsItemSelected offers every item to it first, so the home button
     * opens and closes the drawer.
     */
    private lateinit var toggle: ActionBarDrawerToggle

    private lateinit var appUpdater: AppUpdater

    /**
     * Injected lazily by Koin. It is used only for the unread-count request in onCreate.
     */
    private val pushMessagesRepo: PushMessagesRepository by inject()


    /**
     * The listener returns true for every id, including ids not matched below, so every tapped
     * item counts as handled.
     */
    private fun initDrawerLayout() {
        binding.nv.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.action_account -> startActivity(Intent(this, AccountActivity::class.java))
                R.id.bathymetry -> startActivity(Intent(this, BathymetryActivity::class.java))
                R.id.favourite -> {
                    // Favourites needs a supported version. The start itself is wrapped in
                    // authManager.withUserLoggedIn.
                    if (App.isAppVersionSupported()) {
                        authManager.withUserLoggedIn {
                            startActivity(
                                Intent(
                                    this,
                                    FavouritesActivity::class.java
                                )
                            )
                        }
                    } else showCriticalUpdateDialog()
                }
                R.id.isobathes -> startActivity(Intent(this, BathymetryMapActivity::class.java))
                R.id.rate -> showRateAppDialog()
                R.id.info -> AppInfoDialog().show(this)
                R.id.action_terms -> WebViewActivity.showAppRegulations(this)
                R.id.action_privacy -> WebViewActivity.showAppPrivacyPolicy(this)
                R.id.action_language -> {
                    LanguageSelectDialog { lang ->
                        LocaleManager.setLang(this, lang)
                        // Finishing and then starting the same intent recreates this screen after
                        // LocaleManager.setLang has stored the chosen language.
                        finish()
                        startActivity(intent)
                    }.show(this)
                }
                R.id.action_login -> {
                    if (App.isAppVersionSupported()) {
                        startActivity(Intent(this, LoginActivity::class.java))
                    } else {
                        showCriticalUpdateDialog()
                    }
                }
                R.id.action_contact -> {
                    val intent = Intent(this, AboutActivity::class.java)
                    val extras = AboutActivity.createBundle(AboutActivity.StartPage.CONTACT)
                    intent.putExtras(extras)
                    startActivity(intent)
                }
                R.id.action_acusensor -> {
                    // The drawer is closed first, and the dialog is shown after a 200 ms delay.
                    binding.drawerLayout.closeDrawers()
                    AcusensorDialog.show(
                        context = this,
                        showDelayMs = 200,
                        delayed = true
                    )
                }
            }

            true
        }
    }

    /**
     * An empty TECHNICAL_BREAK string, or a parsed TechnicalBreak with isActive false, falls back
     * to the connection-based box. When a break is active, the box shows its message and no
     * connection observer is registered. The message language follows the device: "pl" and "uk"
     * get their own text, and any other language, for example "de", gets the English text.
     */
    private fun initStatusBox() {
        val remoteConfigString = RemoteConfigKey.TECHNICAL_BREAK
        if(((application as App).getRemoteConfigString(remoteConfigString.key) != "")) {
            val tb = Gson().fromJson((application as App).getRemoteConfigString(remoteConfigString.key), TechnicalBreak::class.java)
            if(!tb.isActive) {
                initStatusBoxOnline()
            } else {
                binding.ivMenuOffline.visibility = View.GONE
                when(Locale.getDefault().language) {
                    "pl" -> binding.tvMenuOffline.text = tb.message.pl
                    "uk" -> binding.tvMenuOffline.text = tb.message.uk
                    else -> binding.tvMenuOffline.text = tb.message.en
                }
                binding.llMenuOffline.visibility = View.VISIBLE
            }
        } else {
            initStatusBoxOnline()
        }
    }

    private fun initStatusBoxOnline() {
        // The observer runs on each connectivity emission. Every offline emission sets a new click
        // listener on the box, replacing the previous one, and the listener opens a dialog with a
        // close button.
        App.getConnectionStatus().observe(this) { online ->
            if (online) {
                binding.llMenuOffline.visibility = View.GONE
            } else {
                binding.llMenuOffline.visibility = View.VISIBLE
                binding.llMenuOffline.setOnClickListener {
                    BaseDialog<BaseDialog<*>>().show(this) {
                        setTitle(R.string.offline_dialog_title)
                        addContent(R.string.offline_dialog_message)
                        setPrimaryButton(R.string.close) {
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timestamp is stored only on the first launch. shouldShowRateAppDialog measures its
        // 12-hour wait from this value.
        if (!App.prefs.has(PrefType.FIRST_VISIT)) App.prefs[PrefType.FIRST_VISIT] = System.currentTimeMillis()

        binding = ActivityMainMenuBinding.inflate(layoutInflater)

        // The drawer header is view index 0. Tapping its circle opens the account screen when a
        // user is logged in and the login screen otherwise.
        navBinding = NavHeaderBinding.bind(binding.nv.getHeaderView(0))
        navBinding.circleWrapper.setOnClickListener {
            if (App.isUserLoggedIn()) startActivity(
                Intent(
                    this,
                    AccountActivity::class.java
                )
            ) else startActivity(Intent(this, LoginActivity::class.java))
        }

        // This must run before setViews, because setViews looks up the toolbar and the menu text
        // with findViewById.
        setContentView(binding.root)


        setViews()

        initStatusBox()

        initDrawerLayout()

        appUpdater = AppUpdater(this)
        appUpdater.checkForUpdates()

        // This local is captured by the observer below. It limits the rate prompt to once per
        // onCreate, even though the observer fires on every user change.
        var rateAppShown = false
        // A non-null user fills the header with initials, name and email and shows Account instead
        // of Login. A null user reverses this.
        App.observableUser.observe(this) {
            if (it != null) {
                navBinding.ivIcon.visibility = View.GONE
                navBinding.tvUserInits.text = it.initials
                navBinding.tvUserInits.visibility = View.VISIBLE
                navBinding.tvUserName.text = it.fullName
                navBinding.userEmail.text = it.email
                navBinding.userEmail.visibility = View.VISIBLE
                binding.nv.menu.findItem(R.id.action_account).isVisible = true
                binding.nv.menu.findItem(R.id.action_login).isVisible = false
            } else {
                navBinding.ivIcon.visibility = View.VISIBLE
                navBinding.tvUserInits.visibility = View.GONE
                navBinding.tvUserName.setText(R.string.you_are_not_logged_in)
                navBinding.userEmail.text = null
                navBinding.userEmail.visibility = View.GONE
                binding.nv.menu.findItem(R.id.action_account).isVisible = false
                binding.nv.menu.findItem(R.id.action_login).isVisible = true
            }
            if (!rateAppShown && shouldShowRateAppDialog()) {
                showRateAppDialog()
                rateAppShown = true
            }
        }

        // Data is refreshed first, and the count is requested only if a user exists afterwards.
        // The response data is cast to PushMessageCountResponse only on success.
        lifecycleScope.launch {
            App.authManager.refreshData()
            App.user?.let {
                pushMessagesRepo.getPushMessageCount().ifSuccess {
                    setNotificationCount((it.data as PushMessageCountResponse).unreadMessages)
                }
            }
        }

        // A push can pass a URL in this extra. It is opened through an ACTION_VIEW intent.
        intent.getStringExtra("PUSH_EXTERNAL_URL")?.let {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }

        // The Acusensor item is only ever made visible here, never hidden.
        if (App.getInstance().acusensorAdsEnabled) {
            binding.nv.menu.findItem(R.id.action_acusensor).isVisible = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main_menu_top, menu)

        // The menu parameter is treated as non-null.
        notificationMenuItem = menu!!.findItem(R.id.action_notifications)
        notificationMenuItem.actionView?.setOnClickListener {
            if (App.isUserLoggedIn())
                startActivity(Intent(this, NotificationsListActivity::class.java))
            else
                LoginRequiredDialog().show(this)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (toggle.onOptionsItemSelected(item)) true else super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Forces onCreateOptionsMenu to run again, which rebinds notificationMenuItem and its
        // click listener. The version check also repeats on every start.
        invalidateOptionsMenu()
        if (!App.isAppVersionSupported()) {
            showCriticalUpdateDialog()
        }
    }

    /**
     * A count of 0 hides the badge. Any other value, for example 3, shows the badge with the text
     * "3".
     */
    private fun setNotificationCount(count: Int) {
        notificationMenuItem.actionView!!.findViewById<TextView>(R.id.badge).apply {
            visibility = if (count != 0) View.VISIBLE else View.GONE
            text = count.toString()
        }
    }

    private fun setViews() {
        setSupportActionBar(findViewById(R.id.toolbar))

        val tf: Typeface = Typeface.createFromAsset(assets, "fonts/Georgia Italic.ttf")
        findViewById<TextView>(R.id.main_menu_text).typeface = tf

        // The toggle is registered as a drawer listener and synced so that its icon matches the
        // drawer's current state.
        toggle = ActionBarDrawerToggle(this, binding.drawerLayout, R.string.open, R.string.close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.menuButtonList.setOnClickListener {
            if (App.isAppVersionSupported()) {
                startActivity(Intent(this, PlacesActivity::class.java))
            } else showCriticalUpdateDialog()
        }

        binding.menuButtonSearch.setOnClickListener {
            if (App.isAppVersionSupported()) {
                startActivity(Intent(this, SearchActivity::class.java))
            } else showCriticalUpdateDialog()
        }

        binding.menuButtonFavorites.setOnClickListener {
            if (App.isAppVersionSupported()) {
                startActivity(Intent(this, BathymetryActivity::class.java))
            } else showCriticalUpdateDialog()
        }

        binding.menuButtonLicenses.setOnClickListener {
            // A licence holder who cannot use the live flow opens the list page. Example: logged
            // in and offline gives 1, while logged in, online and on a supported version gives 0.
            val openList = App.isUserLoggedIn() && (!App.isOnline() || !App.isAppVersionSupported())

            FishingLicencesActivity.startActivity(this, if (openList) 1 else 0)
        }
    }

    /**
     * Returns true only when hasNotificationAccess is exactly false, so null and true both return
     * false. The first call seeds the stored check 5 days in the past, so the first true comes at
     * least 2 days later. Each true result resets the stamp to now.
     */
    private fun shouldShowNotificationAccessDialog(): Boolean {
        if (App.hasNotificationAccess != false) return false

        if (!App.prefs.has(PrefType.LAST_NOTIFICATION_ACCESS_CHECK)) {
            App.prefs[PrefType.LAST_NOTIFICATION_ACCESS_CHECK] =
                System.currentTimeMillis() - 5 * 24 * 60 * 60 * 1000
        }

        val prev: Long = App.prefs[PrefType.LAST_NOTIFICATION_ACCESS_CHECK, 0]
        val now: Long = System.currentTimeMillis()
        // Clamps negative gaps, such as a clock set backwards, to zero.
        val diffInMillis: Long = max(now - prev, 0)
        val diffInDays = diffInMillis / 1000f / 3600f / 24f

        // The day count is truncated, so 6.9 days gives 6 and returns false.
        return if (diffInDays.toInt() >= 7) {
            App.prefs[PrefType.LAST_NOTIFICATION_ACCESS_CHECK] = System.currentTimeMillis()
            true
        } else {
            false
        }
    }

    private fun shouldShowRateAppDialog(): Boolean {
        //if app has been rated
        if (App.prefs[PrefType.APP_RATED2, false]) return false
        //if less than 12 hours have passed since the first visit
        val now = System.currentTimeMillis()
        // A missing FIRST_VISIT defaults to now, which gives a gap of 0 and keeps the dialog
        // hidden.
        if (now - App.prefs[PrefType.FIRST_VISIT, now] < 12 * 60 * 60 * 1000) return false

        if (!App.prefs.has(PrefType.RATE_APP_DIALOG_LAST_DISPLAY_TIME)) return true

        val lastShown = App.prefs[PrefType.RATE_APP_DIALOG_LAST_DISPLAY_TIME, now]
        // 2 days is 172,800,000 ms. Example: a dialog last shown 47 hours ago returns false, and
        // one shown 48 hours ago returns true.
        return now - lastShown >= 2 * 24 * 60 * 60 * 1000
    }

    private fun showCriticalUpdateDialog() {
        UnsupportedVersionDialog().show(this)
    }

    private fun showRateAppDialog() {
        RateAppDialog().show(this)
        // The display time is recorded at the moment of showing, so the 2-day gap counts from this
        // call.
        App.prefs[PrefType.RATE_APP_DIALOG_LAST_DISPLAY_TIME] = System.currentTimeMillis()
    }

}
