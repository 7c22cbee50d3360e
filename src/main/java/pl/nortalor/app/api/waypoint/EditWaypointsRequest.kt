/*
 * Request body for batch edits, where each entry names an existing waypoint by its id.
 */
package pl.nortalor.app.api.waypoint

import pl.nortalor.app.database.waypoint.Waypoint

data class EditWaypointsRequest(
    val waypoints: List<WaypointData>
) {
    data class WaypointData(
        val id: Int,
        val lat: Double? = null,
        val lng: Double? = null,
        val accuracy: Float? = null,
        val name: String? = null,
    ) {
        /**
         * Throws at the !! assertion if the stored Waypoint's id is still null.
         */
        constructor(waypoint: Waypoint) : this(
            id = waypoint.id!!,
            lat = waypoint.lat,
            lng = waypoint.lng,
            accuracy = waypoint.accuracy,
            name = waypoint.name
        )
    }
}
