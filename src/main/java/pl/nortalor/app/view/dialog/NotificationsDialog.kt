/*
 * Shows a dialog that asks the user to turn on notifications, with an enable button and a cancel
 * button that dismisses it. Both button handlers live in a private companion object and take the
 * dialog as their argument, so configure can take them as function references.
 */
package pl.nortalor.app.view.dialog

import android.os.Build
import pl.nortalor.app.R
import pl.nortalor.app.utils.IntentUtils
import ym.b_2

class NotificationsDialog : BaseDialog<NotificationsDialog>() {

    init {
        configure {
            setTitle(R.string.notifications)
            addContent(R.string.notifications_dialog_message)
            setPrimaryButton(
                R.string.enable_notifications,
                onClick = ::enableNotifications,
            )
            setSecondaryButton(
                R.string.cancel,
                onClick = ::dismissDialog,
            )
        }
    }

    private companion object {
        /**
         * Neither branch dismisses the dialog. On Android 13 and above, the POST_NOTIFICATIONS
         * permission name goes to the b_2 call chain, and goToSettings sits in the block passed to
         * d.
         */
        private fun enableNotifications(dialog: NotificationsDialog) {
            // The context is taken before branching so that the settings call in the nested block
            // uses this same value.
            val context = dialog.requireContext()
            // Below Android 13 there is no runtime notification permission, so open the settings directly
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                IntentUtils.goToSettings(context)
            } else {
                b_2.c.a(dialog).d(listOf("android.permission.POST_NOTIFICATIONS")) {
                    d {
                        IntentUtils.goToSettings(context)
                    }
                }
            }
        }

        private fun dismissDialog(dialog: NotificationsDialog) {
            dialog.dismiss()
        }
    }
}
