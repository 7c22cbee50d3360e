/*
 * Shows help for the 2D bathymetry map: two plain tips, two tips with inline settings and layers
 * icons, a separator, then a button that opens a tutorial video. Everything is added inside
 * configure when the dialog is constructed. The icon tips are built first because addItem takes
 * the finished Spannable. The video button tries the YouTube app first and opens the web page if
 * that fails.
 */
package pl.nortalor.app.activity.map.bathymetry.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import pl.nortalor.app.R
import pl.nortalor.app.databinding.YtLinkButtonBinding
import pl.nortalor.app.view.dialog.HelpDialog
import spannable.SpannableBuilder

class Context2DHelpDialog : HelpDialog() {
    init {
        configure {
            // The \$ escape stops Kotlin from reading the placeholder as a string template, so the
            // literal $settings_img token is matched and replaced by the drawable.
            val settingsIcon: Spannable = SpannableBuilder(this.requireContext(), R.string.bathymetry_map_help_settings_menu)
                .injectDrawable("\$settings_img", R.drawable.settings, ::sizeSettingsIcon)
                .build()
            val layersIcon: Spannable = SpannableBuilder(this.requireContext(), R.string.bathymetry_map_help_layers_menu)
                .injectDrawable("\$layers_img", R.drawable.layers2, ::sizeLayersIcon)
                .build()

            this.addItem(R.string.bathymetry_map_help_short_tap)
            this.addItem(R.string.bathymetry_map_help_long_tap)
            this.addItem(settingsIcon)
            this.addItem(layersIcon)
            this.addSeparator()
            addYouTubeLink()
        }
    }

    private fun addYouTubeLink() {
        val youTubeBinding = YtLinkButtonBinding.inflate(layoutInflater).apply {
            text.setText(requireContext().getString(R.string.mobile_app))
        }
        youTubeBinding.root.apply {
            setOnClickListener {
                val id = "l5lVNNbkI0Y"
                // The vnd.youtube URI targets the YouTube app; the web URI below is built from the
                // same id and serves as the fallback.
                val appIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("vnd.youtube:$id")
                )
                val webIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/watch?v=$id")
                )

                // Fall back to the browser when the YouTube app is not installed
                try {
                    startActivity(appIntent)
                } catch (ex: ActivityNotFoundException) {
                    startActivity(webIntent)
                }
            }
        }
        addView(youTubeBinding.root)
    }

    /**
     * Passed by reference to injectDrawable to size the settings icon at 16 by 16; sizeLayersIcon
     * does the same for the layers icon.
     */
    private fun sizeSettingsIcon(injectDrawable: SpannableBuilder.DrawableOptions) {
        injectDrawable.setSize(
            16f,
            16f
        )
    }

    private fun sizeLayersIcon(injectDrawable: SpannableBuilder.DrawableOptions) {
        injectDrawable.setSize(
            16f,
            16f
        )
    }
}
