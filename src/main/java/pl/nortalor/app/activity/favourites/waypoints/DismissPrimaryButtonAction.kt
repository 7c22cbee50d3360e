/*
 * Primary-button action that only closes the dialog it is attached to.
 */
package pl.nortalor.app.activity.favourites.waypoints

import pl.nortalor.app.view.dialog.BaseDialog

object DismissPrimaryButtonAction : (BaseDialog<*>) -> Unit {
    override fun invoke(baseDialog: BaseDialog<*>) {
        baseDialog.dismiss()
    }
}
