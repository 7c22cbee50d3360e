/*
 * Request body that sends a batch of new waypoints; entries carry no id.
 */
package pl.nortalor.app.api.waypoint

import pl.nortalor.app.database.waypoint.Waypoint

data class AddWaypointsRequest(
    val waypoints: List<WaypointData>
) {
    data class WaypointData(
        val lat: Double,
        val lng: Double,
        val accuracy: Float,
        val name: String,
    ) {
        /**
         * Copies position, accuracy and name from a stored Waypoint and leaves out its id.
         */
        constructor(waypoint: Waypoint) : this(
            lat = waypoint.lat,
            lng = waypoint.lng,
            accuracy = waypoint.accuracy,
            name = waypoint.name
        )
    }
}
