/*
 * Fills a BaseDialog reporting success: a close button that dismisses it, and a message built from
 * the waypoint count and the owner's name.
 */
package pl.nortalor.app.activity.favourites.waypoints

import pl.nortalor.app.R
import pl.nortalor.app.api.waypoint.WaypointsOwnerDto
import pl.nortalor.app.view.dialog.BaseDialog

class WaypointsOwnerSuccessDialog(
    private val waypointCount: Int,
    private val waypointOwner: WaypointsOwnerDto
) : (BaseDialog<*>) -> Unit {
    override fun invoke(baseDialog: BaseDialog<*>) {
        baseDialog.setTitle(R.string.success)
        baseDialog.setPrimaryButton(
            buttonText = R.string.close,
            buttonAction = DismissPrimaryButtonAction
        )
        // The owner's name is the first and last name joined by one space.
        baseDialog.addContent(
            R.string.get_waypoints_success,
            waypointCount.toString(),
            "${waypointOwner.firstName} ${waypointOwner.lastName}"
        )
    }
}
