/*
 * Base activity that sets up each screen and supplies shared dialogs and checks. onCreate binds
 * autoDisposable to the lifecycle, creates the analytics instance, applies the stored language and
 * sets the action bar title when the subclass provides one. Between onStart and onStop the
 * activity holds a binding to ConnectionService. The no-connection dialog is reused through
 * connectionDialog. The GPS-off dialog leads into checkLocationSettings, whose system resolution
 * comes back through onActivityResult under requestCode.
 */
package pl.nortalor.app.core.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.analytics.FirebaseAnalytics

import pl.nortalor.app.utils.LocaleManager as LocaleUtil
import app.dialog.CustomAlertDialog
import app.location.LocationState
import app.prefs.NoticeKey
import app.prefs.PrefType
import app.prefs.Prefs
import app.ui.callbacks.ClickCallbacks

import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.service.connection.ConnectionService

abstract class AbstractActivityImpl : AppCompatActivity(), ClickCallbacks {

    /**
     * Tied to the activity lifecycle in onCreate, before any subclass code that runs after
     * super.onCreate.
     */
    var autoDisposable = AutoDisposable()
    /**
     * Passed to startResolutionForResult in checkLocationSettings and matched again in
     * onActivityResult, so both places must use this same value.
     */
    val requestCode = 124

    /**
     * Stays null until the first setClickListener call, then holds the most recently built
     * no-connection dialog.
     */
    var connectionDialog: CustomAlertDialog? = null
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics

    /**
     * Ignores both callbacks; with BIND_AUTO_CREATE the binding alone keeps the service created
     * while the activity is started.
     */
    class EmptyServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    val serviceConnection: ServiceConnection = EmptyServiceConnection()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoDisposable.bindLifecycle(lifecycle)
        analytics = FirebaseAnalytics.getInstance(this)
        applyLanguage()
        // The title is set only when the subclass implements ActionBarTitleProvider and the theme
        // supplies an action bar.
        if (this is ActionBarTitleProvider && supportActionBar != null) {
            supportActionBar!!.setTitle((this as ActionBarTitleProvider).getActionBarTitle())
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unbindService in onStop using the same connection instance; unbinding a
        // connection that was never bound throws IllegalArgumentException.
        bindService(ConnectionService.createIntent(this), this.serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        unbindService(serviceConnection)
    }


    /**
     * Kotlin's && binds tighter than ||. Below API 23 permissions are granted at install, so the
     * result is true; otherwise both fine and coarse location must be granted.
     */
    fun hasLocationPermission(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Retry runs clickListener, and cancel finishes the activity only when finishEnable is set. If
     * a dialog is already showing, nothing happens. An existing hidden dialog is replaced with a
     * fresh one, which picks up the current message.
     */
    override fun setClickListener(clickListener: View.OnClickListener, finishEnable: Boolean) {
        if (connectionDialog != null) {
            if (!connectionDialog!!.isShowing) {

                val onCancel = View.OnClickListener {
                    if (finishEnable) finish()
                }

                // The message is no_connection2 when LocationState reports location enabled, and
                // no_internet_connection otherwise.
                var message = resources.getString(R.string.no_internet_connection)
                if (LocationState.isEnabled())
                    message = resources.getString(R.string.no_connection2)

                val dialogNoConnection = CustomAlertDialog(this, resources.getString(R.string.no_connection_title),
                        message, resources.getDrawable(R.drawable.wifi), resources.getString(R.string.cancel),
                        onCancel, resources.getString(R.string.retry), clickListener,
                        3)
                connectionDialog = dialogNoConnection
                dialogNoConnection.show(this)
            }
        }

        // Checked after the branch above, which leaves the field non-null, so each call builds at
        // most one dialog.
        if (connectionDialog === null) {

            val onCancel = View.OnClickListener {
                if (finishEnable) finish()
            }

            var message = resources.getString(R.string.no_internet_connection)
            if (LocationState.isEnabled())
                message = resources.getString(R.string.no_connection2)

            connectionDialog = CustomAlertDialog(this, resources.getString(R.string.no_connection_title),
                    message, resources.getDrawable(R.drawable.wifi), resources.getString(R.string.cancel),
                    onCancel, resources.getString(R.string.retry), clickListener,
                    3)
            // The dialog is not shown while the activity is finishing, but it is still stored for
            // later calls.
            if (!isFinishing) connectionDialog!!.show(this)
        }
    }

    /**
     * Delegates with finishEnable = true, so cancelling the dialog closes the activity.
     */
    override fun setSecondaryClickListener(clickListener: View.OnClickListener) {
        setClickListener(clickListener, true)
    }

    override fun setLoading(loading: Boolean) {
        // Layouts without swipeRefreshLayout give null here, and the call then does nothing.
        val layout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        layout?.isRefreshing = loading
    }

    fun isGpsEnabled() : Boolean{
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var isEnabled: Boolean
        // Any exception from the location manager counts as GPS disabled.
        try{
            isEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }catch (e : Exception){
            isEnabled = false
            e.printStackTrace()
        }

        return isEnabled
    }

    fun applyLanguage() {
        // If the preference equals the lang_system label, the stored DEFAULT_LANG is used.
        // Otherwise the label maps to a code: a value equal to lang_pl becomes "pl". An unmatched
        // value returns without touching the locale.
        val langPref = Prefs.getDefaultStringByResId(R.string.key_language)
        if (langPref == getString(R.string.lang_system)) {
            val locale = Prefs.getString(PrefType.DEFAULT_LANG)
            LocaleUtil.setLocale(this, locale)
        } else {

            var locale: String?
            locale = when {
                langPref == getString(R.string.lang_en) -> "en"
                langPref == getString(R.string.lang_pl) -> "pl"
                langPref == getString(R.string.lang_uk) -> "uk"
                else -> return
            }
            LocaleUtil.setLocale(this, locale)
        }
    }

    /**
     * Does nothing on click; used as the cancel action of the critical update dialog.
     */
    private object CancelClickListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    /**
     * Does nothing on click; used as the "no" action of the GPS dialog.
     */
    protected object NoClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    fun showCriticalUpdateDialog() {
        val clickListener = View.OnClickListener {
            // The store app is tried first. If no activity handles the market URI, the web store
            // page opens instead.
            val uri = Uri.parse("market://details?id=" + packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store out of this back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in a separate task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)))
            }
        }

        val criticalUpdateDialog = CustomAlertDialog(this, getString(R.string.critical_update_title),
                getString(R.string.critical_update_message),
                getDrawable(R.drawable.google_store), getString(R.string.cancel),
                CancelClickListener, getString(R.string.update), clickListener, 3)
        criticalUpdateDialog.show(this)
    }

    fun isOutdatedVersion(): Boolean {
        // A remote value of 149 returns true; a remote value of 148 returns false.
        val lastSupportedVersion = (application as WodyInfoApp).getRemoteLong(NoticeKey.LAST_SUPPORT_VERSION.value)
        // A remote minimum supported version above 148 marks this build as outdated.
        return lastSupportedVersion > 148
    }

    /**
     * Choosing yes starts the location settings check; choosing no does nothing.
     */
    fun showGpsDisabledDialog() {
        val onOk = View.OnClickListener {
            checkLocationSettings()
        }

        val noticeDialog = CustomAlertDialog(this, getString(R.string.gps_module_turned_off),
                getString(R.string.gps_module_off_message),
                getDrawable(R.drawable.gps), getString(R.string.no),
                NoClickListener, getString(R.string.yes), onOk, 3)
        noticeDialog.show(this)
    }

    /**
     * Asks whether the current device settings satisfy a high-accuracy location request.
     */
    fun checkLocationSettings() {
        val mLocationRequest = LocationRequest.create()
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)
        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener(LocationSettingsSuccessListener)

        task.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                // Only resolvable failures are handled: they open the system prompt, whose outcome
                // arrives in onActivityResult. Other failures are ignored.
                if (e is ResolvableApiException) {
                    val resolvable = e as ResolvableApiException
                    try {
                        resolvable.startResolutionForResult(this@AbstractActivityImpl, requestCode)
                    } catch (e1: IntentSender.SendIntentException) {
                        e1.printStackTrace()
                    }

                }
            }
        })
    }

    private object LocationSettingsSuccessListener : OnSuccessListener<LocationSettingsResponse> {
        override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
            // The !! throws NullPointerException if the response carries no settings states.
            val state = locationSettingsResponse.locationSettingsStates
            state!!.isLocationUsable()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The resultCode is not checked, so both acceptance and refusal of the location prompt
        // reach onStart.
        if (requestCode == this.requestCode) {
            onStart() // returning from the location settings resolution
        }
    }

    /**
     * Implemented by subclasses whose action bar title should be set in onCreate.
     */
    interface ActionBarTitleProvider {
        fun getActionBarTitle(): String
    }
}
