/*
 * Runs Play in-app updates for one FragmentActivity. checkForUpdates asks the AppUpdateManager for
 * update info and starts a flexible flow, or an immediate one when App.isAppVersionSupported() is
 * false. The library launches its intent through updateResultStarter, which passes it to the
 * activity result launcher registered at construction. A lifecycle observer resumes a flow already
 * in progress on every resume and unregisters the install-state listener on destroy. updateType is
 * shared state, written by startUpdate and read again on resume.
 */
package pl.nortalor.app

import android.app.Activity
import android.content.IntentSender
import android.graphics.Color
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import pl.nortalor.app.utils.ext.view.showToast

class AppUpdater(activity: FragmentActivity) {
    /**
     * Starts at 0, which is AppUpdateType.FLEXIBLE, so a flow resumed before this instance calls
     * startUpdate resumes as flexible unless the version is unsupported.
     */
    private var updateType: Int = 0
    private var parentActivity: Activity = activity

    /**
     * registerForActivityResult must run before the activity is STARTED, so the class has to be
     * built early, for example in onCreate.
     */
    private val updateLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.data != null) {
                if (result.resultCode != REQUEST_CODE || result.resultCode == Activity.RESULT_OK) {
                    return@registerForActivityResult
                }
                activity.showToast(R.string.app_update_failed)
            }
        }

    /**
     * Turns the library's startIntentSenderForResult call into a launcher request. The request
     * code, extra flags and options bundle are dropped, and the builder takes flag values before
     * the mask, the reverse of the callback's order.
     */
    private val updateResultStarter =
        IntentSenderForResultStarter { intentSender, _, fillInIntent, flagsMask, flagsValues, _, _ ->
            updateLauncher.launch(
                IntentSenderRequest
                    .Builder(intentSender)
                    .setFillInIntent(fillInIntent)
                    .setFlags(flagsValues, flagsMask)
                    .build(),
            )
        }

    private var appUpdateManager =
        AppUpdateManagerFactory.create(parentActivity)

    /**
     * Reacts only to DOWNLOADED, the state a flexible update reaches before it is installed;
     * immediate flows are handled by Play's own screen.
     */
    private val stateUpdatedListener =
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Wraps the message in a white font tag so the text stays white whatever the
                // snackbar theme.
                val colorWhite = "<font color=\"#ffffff\">"
                val applyUpdate = parentActivity.getString(R.string.updated_downloaded)
                val text =
                    colorWhite + applyUpdate + "</font>"

                val d =
                    HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

                // Indefinite length keeps the prompt on screen until the user acts, anchored to
                // the activity's content view.
                Snackbar
                    .make(
                        parentActivity.findViewById<View>(android.R.id.content),
                        d,
                        Snackbar.LENGTH_INDEFINITE,
                    ).apply {
                        setActionTextColor(Color.WHITE)
                        setAction(parentActivity.getString(R.string.restart)) {
                            // Installs the downloaded update.
                            appUpdateManager.completeUpdate()
                        }
                    }.show()
            }
        }

    /**
     * Runs after every property initializer above, which registerListener needs because
     * stateUpdatedListener must already exist.
     */
    init {
        appUpdateManager.registerListener(stateUpdatedListener)

        activity.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Unregistering here stops the manager from holding a listener that references
                    // the destroyed activity.
                    appUpdateManager.unregisterListener(stateUpdatedListener)
                }

                // Resume an update flow that was started but not finished
                override fun onResume(owner: LifecycleOwner) {
                    appUpdateManager
                        .appUpdateInfo
                        .addOnSuccessListener { info: AppUpdateInfo ->
                            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                // Reuses the type from the last startUpdate call, but an
                                // unsupported version always resumes as an immediate update.
                                val type = if (!App.isAppVersionSupported()) AppUpdateType.IMMEDIATE else updateType
                                startUpdate(info, type)
                            }
                        }
                }
            },
        )
    }

    /**
     * Asynchronous, and nothing happens on failure because only a success listener is attached.
     */
    fun checkForUpdates() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                val type = if (!App.isAppVersionSupported()) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                startUpdate(info, type)
            }
        }
    }

    private fun startUpdate(
        appUpdateInfo: AppUpdateInfo,
        updateType: Int,
    ) {
        // Stored before starting so onResume can restart an interrupted flow with the same type.
        this.updateType = updateType

        try {
            appUpdateManager
                .startUpdateFlowForResult(
                    appUpdateInfo,
                    updateResultStarter,
                    AppUpdateOptions.newBuilder(updateType).build(),
                    REQUEST_CODE,
                )
        } catch (e: IntentSender.SendIntentException) {
            parentActivity.showToast("Something went wrong!")
        }
    }

    companion object {
        /**
         * Passed to startUpdateFlowForResult, but updateResultStarter does not forward it to the
         * launcher.
         */
        private const val REQUEST_CODE = 500
    }
}
