/*
 * Request body that lists the ids of the waypoints to delete in one call.
 */
package pl.nortalor.app.api.waypoint

data class DeleteWaypointsRequest(
    val waypointIds: List<Int>
)
