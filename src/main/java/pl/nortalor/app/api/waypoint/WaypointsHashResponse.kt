/*
 * Response body that wraps a single hash string for waypoints.
 */
package pl.nortalor.app.api.waypoint

data class WaypointsHashResponse(
    val hash: String,
)
