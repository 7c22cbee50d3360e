/*
 * Shows help for the 3D bathymetry view: three camera tips, a separator and a button that opens a
 * tutorial video, all added in configure when the dialog is constructed. The button first fires a
 * YouTube app intent. If no activity can handle it, the same video id is opened as a web URL.
 */
package pl.nortalor.app.activity.map.bathymetry.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import pl.nortalor.app.R
import pl.nortalor.app.databinding.YtLinkButtonBinding
import pl.nortalor.app.view.dialog.HelpDialog

class Context3DHelpDialog : HelpDialog() {
    init {
        configure {
            this.addItem(R.string.bathymetry_map_help_rotate_camera)
            this.addItem(R.string.bathymetry_map_help_camera_position)
            this.addItem(R.string.bathymetry_map_help_double_tap_3d)
            this.addSeparator()
            addYouTubeLink()
        }
    }

    private fun addYouTubeLink() {
        // Inflated with the dialog's own layoutInflater; the label text comes from a string
        // resource.
        val youTubeBinding = YtLinkButtonBinding.inflate(layoutInflater).apply {
            text.setText(requireContext().getString(R.string.mobile_app))
        }
        youTubeBinding.root.apply {
            setOnClickListener {
                val id = "l5lVNNbkI0Y"
                // Both intents share this id, so the app and the browser open the same video.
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
}
