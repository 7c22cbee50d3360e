/*
 * Tells the user the device lies outside the map boundaries, with a title, a message and a single
 * close button.
 */
package pl.nortalor.app.activity.map.bathymetry.dialogs

import pl.nortalor.app.R
import pl.nortalor.app.view.dialog.BaseDialog

class DeviceLocationDialog : BaseDialog<DeviceLocationDialog>() {
    init {
        configure {
            this.setTitle(R.string.device_outside_boundaries_title)
            this.addContent(R.string.device_outside_boundaries)
            // The receiver here is the dialog itself, and the close button dismisses it.
            this.setPrimaryButton(R.string.close) { dismissOnClose(this) }
        }
    }

    private fun dismissOnClose(dialog: DeviceLocationDialog) {
        dialog.dismiss()
    }
}
