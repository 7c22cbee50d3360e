/*
 * Reply to a share request; every field is nullable, so any of them may be absent.
 */
package pl.nortalor.app.api.waypoint

data class ShareWaypointsResponse(
    val code: Int?,
    val waypointCount: Int?,
    val waypointsOwner: WaypointsOwnerDto?,
)
