/*
 * Runs one location-access request at a time. It reads the fine and coarse permission state and
 * whether the GPS provider is on, then reports at once in silent mode or walks the user through
 * the system permission prompt, a rationale dialog that leads to app settings, or a GPS-disabled
 * dialog. Results from both launchers re-enter checkPermissions(), so the flow repeats until a
 * branch calls finishRequest() and invokes one listener. The launchers are registered in the
 * constructor, which the Activity Result API requires before the caller reaches STARTED.
 */
package pl.nortalor.app.activity.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import pl.nortalor.app.R
import pl.nortalor.app.utils.ext.view.isPermissionGranted
import pl.nortalor.app.view.dialog.BaseDialog
import pl.nortalor.app.view.dialog.DisabledGpsModuleDialog

/**
 * resultCaller must be a FragmentActivity or a Fragment, otherwise the first use of activity
 * throws.
 */
class LocationPermissionsManager(resultCaller: ActivityResultCaller) {

    companion object {
        const val LOCATION_SETTINGS_REQUEST_CODE = 0
    }

    private var onPermissionsGrantedListener: (() -> Unit)? = null
    private var onPermissionsNotGrantedListener: (() -> Unit)? = null

    /**
     * Lazy so that a Fragment's requireActivity(), which throws while the fragment is detached,
     * runs only when a check actually happens.
     */
    private val activity: FragmentActivity by lazy {
        when (resultCaller) {
            is FragmentActivity -> resultCaller
            is Fragment -> resultCaller.requireActivity()
            else -> throw IllegalArgumentException("Unable to get activity instance")
        }
    }

    /**
     * Guards requestPermissions() against re-entry; isRequestHandled turns true once any branch
     * finishes.
     */
    var isRequestStarted = false
        private set
    var isRequestHandled = false
        private set
    /**
     * In silent mode no dialog or prompt is shown and the current state is only reported.
     */
    private var isRequestSilent = false
    /**
     * Reset for each request; true once the system prompt has answered, so the next pass reports
     * denial instead of prompting again.
     */
    private var requestCancelled = false

    private var fineLocationAccess = false
    private var coarseLocationAccess = false
    private var gpsModuleAccess = false

    /**
     * Either precision is enough, e.g. coarse-only with GPS on still makes locationAndGpsAccess
     * true.
     */
    private val locationAccess get() = fineLocationAccess || coarseLocationAccess
    val locationAndGpsAccess get() = locationAccess && gpsModuleAccess

    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        resultCaller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Any result, including an empty map from a dismissed dialog or an immediate denial,
            // ends the prompt; this stops checkPermissions() from relaunching the request in a loop.
            requestCancelled = true
            finishRequest()
            checkPermissions()
        }

    /**
     * The settings screen gives no useful result, so permissions and GPS are simply re-read.
     */
    private val goToAppSettingsLauncher =
        resultCaller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finishRequest()
        checkPermissions()
    }

    private fun checkGpsAccess(): Boolean {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider counts; a device with just network location enabled is treated as
        // having no GPS access.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Branch order matters: silent report first, then missing permission, then disabled GPS, and
     * success last.
     */
    private fun checkPermissions() {
        fineLocationAccess = activity.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        coarseLocationAccess = activity.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        gpsModuleAccess = checkGpsAccess()

        if (isRequestSilent) {
            finishRequest()
            if (locationAndGpsAccess) {
                onPermissionsGrantedListener?.invoke()
            } else {
                onPermissionsNotGrantedListener?.invoke()
            }
        } else if (!locationAccess) {
            // A rationale is due after an earlier denial, and in that case the user is sent to app
            // settings rather than shown the system prompt.
            val shouldShowFineLocationRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            val shouldShowCoarseLocationRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)

            if (shouldShowFineLocationRationale || shouldShowCoarseLocationRationale) {
                BaseDialog<BaseDialog<*>>().show(activity) {
                    setCancelOnTouchOutside(false)
                    setCancelOnBackPress(false)
                    setTitle(R.string.no_permission)
                    addContent(R.string.app_need_permission_gps)
                    setPrimaryButton(R.string.settings) {
                        goToAppSettings()
                    }
                    setSecondaryButton(R.string.cancel) {
                        finishRequest()
                        onPermissionsNotGrantedListener?.invoke()
                        dismiss()
                    }
                }
            } else if (!requestCancelled) {
                requestPermissionLauncher.launch(arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            } else {
                // The system prompt already ran during this request and neither permission was
                // granted.
                finishRequest()
                onPermissionsNotGrantedListener?.invoke()
            }
        } else if (!gpsModuleAccess) {
            // Permission is present but the GPS provider is off.
            DisabledGpsModuleDialog(LOCATION_SETTINGS_REQUEST_CODE).show(activity) {
                setCancelOnTouchOutside(false)
                setCancelOnBackPress(false)
                setSecondaryButton(R.string.no) {
                    finishRequest()
                    dismiss()
                    onPermissionsNotGrantedListener?.invoke()
                }
            }
        } else {
            finishRequest()
            onPermissionsGrantedListener?.invoke()
        }
    }

    /**
     * Clears isRequestStarted so that a later requestPermissions() call can begin a new request.
     */
    internal fun finishRequest() {
        isRequestStarted = false
        isRequestHandled = true
    }

    internal fun goToAppSettings() {
        // Opens this app's system details page, and returning from it triggers
        // goToAppSettingsLauncher's re-check.
        val uri = Uri.parse("package:" + activity.packageName)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        goToAppSettingsLauncher.launch(intent)
    }

    fun requestPermissions(isRequestSilent: Boolean = false) {
        // A call made while a request is in progress is ignored, and no listener fires for it.
        if (isRequestStarted) return
        isRequestStarted = true
        isRequestHandled = false
        requestCancelled = false
        this.isRequestSilent = isRequestSilent
        checkPermissions()
    }

    /**
     * Returns this for chaining; passing null removes the listener.
     */
    fun setOnPermissionsGrantedListener(onPermissionsGrantedListener: (() -> Unit)?): LocationPermissionsManager {
        this.onPermissionsGrantedListener = onPermissionsGrantedListener
        return this
    }

    fun setOnPermissionsNotGrantedListener(onPermissionsNotGrantedListener: (() -> Unit)?): LocationPermissionsManager {
        this.onPermissionsNotGrantedListener = onPermissionsNotGrantedListener
        return this
    }
}
