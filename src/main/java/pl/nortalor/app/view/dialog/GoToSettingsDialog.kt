/*
 * Offers to open the system details settings screen for this app and reports back when the user
 * returns or cancels. The primary button starts that screen through an activity-result launcher
 * registered in the configure block. When the user comes back, the launcher's callback dismisses
 * the dialog and then runs the return listener. The secondary button dismisses the dialog and then
 * runs the cancel listener.
 */
package pl.nortalor.app.view.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import pl.nortalor.app.R

class GoToSettingsDialog(onReturnListener: (() -> Unit)? = null) : BaseDialog<GoToSettingsDialog>() {

    private var onReturnListener: (() -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    override var autoDismiss: Boolean = false

    init {
        onReturnListener?.let(::setOnReturnFromSettingsListener)
        configure {
            // The callback gets the constructor's listener directly, not the field set just above,
            // and ignores the result contents because it only signals a return.
            val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onSettingsResult(this, onReturnListener, result)
            }
            setPrimaryButton(R.string.settings, onClick = { openSettings(launcher, this) })
            setSecondaryButton(R.string.cancel, onClick = Companion::onCancel)
        }
    }

    private fun setOnReturnFromSettingsListener(listener: () -> Unit) {
        onReturnListener = listener
    }

    fun setOnCancelListener(listener: () -> Unit) {
        onCancelListener = listener
    }

    companion object {
        private fun onCancel(dialog: GoToSettingsDialog) {
            // The dialog is dismissed before the cancel listener is notified.
            dialog.dismiss()
            dialog.onCancelListener?.invoke()
        }

        private fun openSettings(launcher: ActivityResultLauncher<Intent>, dialog: GoToSettingsDialog) {
            // A package URI naming this app makes the settings screen open on this app's own
            // details page.
            val uri = Uri.fromParts("package", dialog.requireContext().packageName, null)
            launcher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
        }

        private fun onSettingsResult(dialog: GoToSettingsDialog, onReturnListener: (() -> Unit)?, result: ActivityResult) {
            dialog.dismiss()
            onReturnListener?.invoke()
        }
    }

}
