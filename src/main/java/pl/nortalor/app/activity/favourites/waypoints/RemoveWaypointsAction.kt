/*
 * Primary action that asks the fragment's view model to remove the waypoints, then closes the
 * dialog without waiting for that work to finish.
 */
package pl.nortalor.app.activity.favourites.waypoints

import pl.nortalor.app.database.waypoint.Waypoint
import pl.nortalor.app.view.dialog.BaseDialog

class RemoveWaypointsAction(
    private val fragment: WaypointsFragment,
    private val waypoints: List<Waypoint>
) : (BaseDialog<*>) -> Unit {
    override fun invoke(baseDialog: BaseDialog<*>) {
        fragment.viewModel.removeWaypoints(waypoints)
        baseDialog.dismiss()
    }
}
