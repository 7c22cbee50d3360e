/*
 * Guards large downloads on connections other than Wi-Fi. showOrRunOnConfirm either runs the
 * download callback at once or first shows a dialog asking for confirmation. The dialog's buttons
 * run the matching callback and then dismiss the dialog.
 */
package pl.nortalor.app.activity.bathymetry.list

import android.content.Context
import pl.nortalor.app.R
import pl.nortalor.app.utils.FileSizeFormatter
import pl.nortalor.app.utils.checkIfConnectionTypeIsWifi
import pl.nortalor.app.view.dialog.BaseDialog

class LargeFileDialog(
    size: Long,
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)? = null,
) : BaseDialog<LargeFileDialog>() {
    init {
        configure {
            setTitle(R.string.downloading_large_file)
            addContent(
                R.string.downloading_large_file_content,
                FileSizeFormatter.INSTANCE.format(size),
            )
            setPrimaryButton(R.string.download) { onPrimaryButtonClicked(onConfirm, it) }
            setSecondaryButton(R.string.cancel) { onSecondaryButtonClicked(onCancel, it) }
            // Touching outside does not close the dialog, so the user has to pick one of the
            // buttons.
            setCancelOnTouchOutside(false)
        }
    }

    companion object {
        fun showOrRunOnConfirm(
            context: Context,
            size: Long,
            onConfirm: () -> Unit,
            onCancel: (() -> Unit)? = null,
        ) {
            // Both conditions must hold for the prompt: the connection is not Wi-Fi and the size
            // is above 20 * 1024 * 1024 = 20,971,520 bytes. For example, a 30 MB file on mobile
            // data prompts, while the same file on Wi-Fi, or a 10 MB file, starts at once.
            if (!checkIfConnectionTypeIsWifi(context) && size > 20 * 1024 * 1024) {
                LargeFileDialog(size, onConfirm, onCancel).show(context)
            } else {
                onConfirm()
            }
        }

        /**
         * The callback runs before dismiss, so it executes while the dialog is still showing.
         */
        private fun onPrimaryButtonClicked(onConfirm: () -> Unit, dialog: LargeFileDialog) {
            onConfirm()
            dialog.dismiss()
        }

        private fun onSecondaryButtonClicked(onCancel: (() -> Unit)?, dialog: LargeFileDialog) {
            // onCancel is optional; without it, Cancel only dismisses the dialog.
            onCancel?.invoke()
            dialog.dismiss()
        }
    }
}
