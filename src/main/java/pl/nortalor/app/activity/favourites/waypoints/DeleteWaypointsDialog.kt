/*
 * Fills a BaseDialog asking to confirm deletion of the given waypoints: cancel only dismisses,
 * while the primary button hands the same list and fragment to RemoveWaypointsAction.
 */
package pl.nortalor.app.activity.favourites.waypoints

import pl.nortalor.app.R
import pl.nortalor.app.database.waypoint.Waypoint
import pl.nortalor.app.view.dialog.BaseDialog

class DeleteWaypointsDialog(
    private val waypoints: List<Waypoint>,
    private val fragment: WaypointsFragment
) : (BaseDialog<*>) -> Unit {
    override fun invoke(baseDialog: BaseDialog<*>) {
        baseDialog.setTitle(R.string.delete_waypoints)
        // The message gets the number of waypoints, not their names, as its format argument.
        baseDialog.addContent(R.string.delete_waypoints_message, waypoints.size.toString())
        baseDialog.setSecondaryButton(
            buttonText = R.string.cancel,
            buttonAction = DismissSecondaryButtonAction
        )
        baseDialog.setPrimaryButton(
            buttonText = R.string.delele,
            buttonAction = RemoveWaypointsAction(fragment, waypoints)
        )
    }
}
