/*
 * Shows the splash layout while starting InitService and recording device details as analytics
 * user properties, then opens the main menu after a two-second delay. onStart logs a missing
 * connection, sets the application's base url and posts the delayed task. onStop removes that
 * task, so leaving before the delay cancels navigation, and returning restarts the full wait. The
 * task loads locations, opens the main menu, finishes this screen and then sets Crashlytics keys
 * for the logged-in user. hasOfflineLicenses reads a JSON array of License from the "offline"
 * preferences; onCreate calls it but ignores the result.
 */
package pl.nortalor.app.activity.splash

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import com.google.gson.Gson
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import modules.app.main.AppConfig
import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.activity.main.MainActivity as MainMenu
import pl.nortalor.app.core.ui.AbstractActivityImpl
import pl.nortalor.app.model.License
import pl.nortalor.app.service.init.InitService
import app.prefs.PrefType
import app.prefs.Prefs

/**
 * Delay in milliseconds before the main menu is opened
 */
private const val WAIT_TIME = 2000L

/**
 * Splash Screen activity, shown when starting the application
 */
class SplashActivity : AbstractActivityImpl() {

    /**
     * Created with the main thread's looper, so the delayed task runs on the UI thread.
     */
    private val splashHandler = Handler()

    /**
     * {@inheritDoc}
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        hasOfflineLicenses()
        startService(InitService.createIntent(this))
        reportDeviceInfo()
    }

    /**
     * Logs a missing connection, sets the base url and opens the main menu after a delay
     */
    public override fun onStart() {
        super.onStart()
        if(!isNetworkAvailable()) {
            FirebaseCrashlytics.getInstance().log("Started without connection")
        }

        (application as WodyInfoApp).setBaseUrl(AppConfig.baseUrl)

        // Posted again on each onStart; because onStop clears it, at most one task is pending at a
        // time.
        splashHandler.postDelayed({
            applicationContext.let {
                // The cast fails if the application context is not a WodyInfoApp; after it, the
                // smart cast lets `it` call WodyInfoApp members.
                it as WodyInfoApp

                it.loadLocations()

                openMainMenu()

                // Runs after finish() has been requested, in the same task.
                setAnalyticsUser(it)
            }
        }, WAIT_TIME)
    }

    /**
     * Cancels the pending main menu task; it is posted again in onStart
     */
    override fun onStop() {
        // A null token removes every pending callback and message on this handler.
        splashHandler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    fun hasOfflineLicenses(): Boolean {
        val prefs: SharedPreferences = getSharedPreferences("offline", Context.MODE_PRIVATE)
        // A missing key yields "", which counts as having no licenses.
        val offlineLicenses = prefs.getString("licenses_offline", "")

        timber.log.Timber.d("offline $offlineLicenses")

        // Only a non-empty string is parsed; "[]" parses to an empty array and gives false, while
        // malformed JSON makes Gson throw.
        if(!(offlineLicenses == "")) {
            val currentOfflineLicenses: Array<License> = Gson().fromJson(offlineLicenses, Array<License>::class.java)
            if(currentOfflineLicenses.isEmpty()) {
                return false
            }

            return true
        }

        return false
    }

    fun isNetworkAvailable(): Boolean {
        // The nullable cast makes a missing service report no network instead of throwing.
        val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeInfo = connManager?.activeNetworkInfo

        // A connection still being set up counts as available.
        if(activeInfo != null && activeInfo.isConnectedOrConnecting){
            return true
        }
        return false
    }

    fun reportDeviceInfo() {
        analytics!!.let {
            it.setUserProperty("device_country", Locale.getDefault().country)
            it.setUserProperty("language", Locale.getDefault().language)
            // User properties take strings, so the flags are stored as "true" or "false".
            it.setUserProperty("force_polish", Prefs.getBoolean(PrefType.FORCE_POLISH_LANG).toString())
            it.setUserProperty("force_english", Prefs.getBoolean(PrefType.FORCE_ENGLISH_LANG).toString())

            it.setUserProperty("manufacturer", Build.MANUFACTURER)
            it.setUserProperty("brand", Build.BRAND)
            it.setUserProperty("model", Build.MODEL)

            it.setUserProperty("android_version", Build.VERSION.SDK_INT.toString())
            // Fixed string, not read from the package info.
            it.setUserProperty("app_version", "3.3.148")
        }
    }

    fun setAnalyticsUser(wodyInfoApp : WodyInfoApp) {
        FirebaseCrashlytics.getInstance().setCustomKey("LoggedIn", wodyInfoApp.loadLoginUser())
        FirebaseCrashlytics.getInstance().setCustomKey("URL", AppConfig.baseUrl)

        // Email and session keys are set only when logged in with a loaded user; orEmpty turns
        // null fields into "".
        if(wodyInfoApp.loadLoginUser() && wodyInfoApp.user != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("email", wodyInfoApp.user!!.email.orEmpty())
            FirebaseCrashlytics.getInstance().setCustomKey("hash", wodyInfoApp.user!!.session.orEmpty())
        }
    }

    fun openMainMenu() {
        val i = Intent(this, MainMenu::class.java)
        startActivity(i)
        finish()
    }
}
