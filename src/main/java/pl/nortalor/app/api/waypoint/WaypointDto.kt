/*
 * A stored waypoint as the API returns it, with its owner's user id; createdAt is parsed through
 * DateDeserializer.
 */
package pl.nortalor.app.api.waypoint

import com.google.gson.annotations.JsonAdapter
import pl.nortalor.app.api.adapter.DateDeserializer
import java.util.Date

data class WaypointDto(
    val id: Int,
    val userId: Int,
    val lat: Double,
    val lng: Double,
    val accuracy: Float,
    val name: String,
    @JsonAdapter(DateDeserializer::class)
    val createdAt: Date,
)
