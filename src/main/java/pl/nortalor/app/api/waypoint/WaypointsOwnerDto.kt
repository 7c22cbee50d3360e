/*
 * Id and full name of the user who owns a set of shared waypoints.
 */
package pl.nortalor.app.api.waypoint

data class WaypointsOwnerDto(
    val id: Int,
    val firstName: String,
    val lastName: String,
)
