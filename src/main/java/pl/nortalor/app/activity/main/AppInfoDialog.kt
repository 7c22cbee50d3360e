/*
 * Builds an about dialog whose content links out to a regulations web view, a social page, the
 * store listing and a website, and shows a host label and a version label. The init block hands
 * configure the title, the view from createContent and a close button wired to onCloseClicked.
 * createContent inflates the binding, attaches one click listener per link and returns the root
 * view.
 */
package pl.nortalor.app.activity.main

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import pl.nortalor.app.Const
import pl.nortalor.app.R
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.databinding.InfoViewBinding
import pl.nortalor.app.view.dialog.BaseDialog

class AppInfoDialog : BaseDialog<AppInfoDialog>() {

    init {
        configure {
            setTitle(R.string.about)
            addContent(createContent())

            setPrimaryButton(R.string.close, action = AppInfoDialog::onCloseClicked)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createContent(): View {
        val context = requireContext()
        val packageName = context.packageName

        val b = InfoViewBinding.inflate(layoutInflater)

        b.infoRegulations.setOnClickListener {
            WebViewActivity.showAppRegulations(context)
        }
        b.infoFacebook.setOnClickListener {
            val url = "https://www.facebook.com/examplepage-000000000000000"
            val facebookIntent = Intent(Intent.ACTION_VIEW, url.toUri())
            startActivity(facebookIntent)
        }
        b.infoGooglePlay.setOnClickListener {
            val marketIntent = Intent(Intent.ACTION_VIEW)
            marketIntent.data = "market://details?id=$packageName".toUri()
            // These flags keep the store screen out of the back stack and open it as its own task
            // and document.
            marketIntent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            // If no installed app handles the market scheme, startActivity throws
            // ActivityNotFoundException and the catch opens the web listing instead.
            try {
                startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                // No store app installed: fall back to the web page
                val webIntent = Intent(Intent.ACTION_VIEW,
                    "http://play.google.com/store/apps/details?id=$packageName".toUri()
                )
                startActivity(webIntent)
            }
        }

        b.infoUrlButton.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Const.BASE_URL.toUri()))
        }
        b.infoUrlText.text = String.format(
            context.getString(R.string.visit_us),
            Const.BASE_URL.substring(Const.BASE_URL.indexOf("://") + 3)
        )

        // The version label is a fixed literal and is not read from package info.
        b.infoVersion.text = "v2.0.24+245"

        return b.root
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClicked() {
        dismiss()
    }
}
