/*
 * Builds the bathymetry help dialog: a list of help items, one of which opens an external
 * documentation page, then a separator and two video link buttons. All content is set up in init
 * through HelpDialog's configure block, so it exists as soon as the dialog is constructed. The
 * video buttons try the YouTube app first and fall back to the web page when no app handles the
 * app URI.
 */
package pl.nortalor.app.activity.bathymetry.list

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.view.View
import pl.nortalor.app.utils.Dimens as DpConverter
import pl.nortalor.app.R
import pl.nortalor.app.databinding.YtLinkButtonBinding
import pl.nortalor.app.view.dialog.HelpDialog
import pl.nortalor.core.view.GapLayout

/**
 * Bathymetry maps help dialog.
 */
class BathymetryHelpDialog : HelpDialog() {

    companion object {

        /**
         * Sends an ACTION_VIEW intent for the documentation page and lets the system pick the app
         * that handles it.
         */
        fun openDocumentationPage(dialog: HelpDialog, view: View) {
            dialog.startActivity(
                Intent(ACTION_VIEW, Uri.parse("https://maker.example/dokumentacja/aplikacja-desktopowa")))
        }
    }

    init {
        configure {
            addItem(R.string.bathymetry_help_available_maps_item)
            addItem(R.string.bathymetry_help_bought_maps_item)
            addItem(R.string.bathymetry_help_added_maps_item)
            addItem(R.string.bathymetry_help_map_activation)
            // addItem returns the item's view, which is how only this entry gets a click listener.
            addItem(R.string.bathymetry_help_creating_maps_item).setOnClickListener {
                openDocumentationPage(this, it)
            }
            addItem(R.string.bathymetry_help_offline_mode_item)
            addSeparator()
            addYouTubeLinks()
        }
    }

    private fun addYouTubeLinks() {
        // Both buttons are inflated from the same layout. They differ only in their label and in
        // the video id passed to openVideo.
        val desktopBinding = YtLinkButtonBinding.inflate(layoutInflater).also {
            it.root.setOnClickListener {
                openVideo("2pYCQVuYmg4")
            }
            it.text.setText(requireContext().getString(R.string.desktop_app))
        }

        val mobileBinding = YtLinkButtonBinding.inflate(layoutInflater).also {
            it.root.setOnClickListener {
                openVideo("l5lVNNbkI0Y")
            }
            it.text.setText(requireContext().getString(R.string.mobile_app))
        }

        // GapLayout stacks the two buttons vertically with a 15 dp gap, converted to pixels for
        // the current screen density.
        addView(GapLayout(requireContext()).apply {
            makeVertical()
            addViews(desktopBinding.root, mobileBinding.root)
            setGap(DpConverter.dpToPx(15f).toInt())
        })
    }

    /**
     * The vnd.youtube scheme targets the YouTube app. When nothing handles it, startActivity
     * throws ActivityNotFoundException, and the web watch URL is opened instead.
     */
    private fun openVideo(videoId: String) {
        val appIntent = Intent(ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))
        val browserIntent = Intent(ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$videoId"))
        try {
            startActivity(appIntent)
        } catch (ex: ActivityNotFoundException) {
            startActivity(browserIntent)
        }
    }
}
