/*
 * Asks the user to update the app. Cancel dismisses the dialog, and Update opens the app's store
 * listing. The store link first tries the store app's market scheme. If no activity handles that
 * intent, it falls back to the web listing URL.
 */
package pl.nortalor.app.view.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import pl.nortalor.app.R

class UnsupportedVersionDialog : BaseDialog<UnsupportedVersionDialog>() {
    /**
     * Both store URLs are built from this fixed id, not from the package the app is running as.
     */
    private val packageName = "pl.nortalor.app"
    private val marketUrl = "market://details?id=$packageName"
    private val storeUrl = "http://play.google.com/store/apps/details?id=$packageName"

    init {
        configure {
            setTitle(R.string.critical_update_title)
            addContent(R.string.critical_update_message)
            setRightIcon(R.drawable.google_store)
            setSecondaryButton(R.string.cancel, onClick = ::onCancelClick)
            setPrimaryButton(R.string.update, onClick = ::openStore)
        }
    }

    companion object {
        private fun openStore(dialog: UnsupportedVersionDialog) {
            val goToMarket = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(dialog.marketUrl)
            )
            // These flags open the listing in a separate new task that is not kept in the history
            // stack once left.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                dialog.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                // The web fallback is started without the flags above.
                dialog.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(dialog.storeUrl)
                    )
                )
            }
        }

        private fun onCancelClick(dialog: UnsupportedVersionDialog) {
            dialog.dismiss()
        }
    }
}
