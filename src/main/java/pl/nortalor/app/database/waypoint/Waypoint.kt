/*
 * Maps waypoints to the waypoints table, with the server id, creation time and the is_created,
 * is_modified and is_deleted flags that the DAO filters on. The companion builds rows from a
 * server DTO, keeping its id, or from a GeoPoint or Location with a null id, a time-string name
 * and zero accuracy. Getters turn the fields into a geo URI, a map link and display text.
 */
package pl.nortalor.app.database.waypoint

import geo.GeoPoint
import android.location.Location
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date
import java.util.Locale
import pl.nortalor.app.api.waypoint.WaypointDto
import pl.nortalor.app.utils.toReadableDMY
import pl.nortalor.app.utils.toYMDHMS

/**
 * localId is the primary key, and its default of 0 leaves it for Room to generate on insert, while
 * id may stay null.
 */
@Entity(tableName = "waypoints")
data class Waypoint(
    var id: Int?,
    @ColumnInfo(name = "user_id") var userId: Int,
    val lat: Double,
    val lng: Double,
    var name: String,
    var accuracy: Float,
    @ColumnInfo(name = "created_at") val createdAt: Date,
    @ColumnInfo(name = "is_highlighted") var isHighlighted: Boolean = false,
    @ColumnInfo(name = "is_created") var isCreated: Boolean = false,
    @ColumnInfo(name = "is_modified") var isModified: Boolean = false,
    @ColumnInfo(name = "is_deleted") var isDeleted: Boolean = false,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "local_id") var localId: Int = 0
) : Serializable {
    /**
     * The coordinates appear twice, with the name as the label: lat 52.1, lng 21.0 and name A give
     * geo:52.1,21.0?z=11&q=52.1,21.0(A).
     */
    val geolocationUrl get() = String.format(Locale.ENGLISH, "geo:%s,%s?z=11&q=%s,%s(%s)", lat.toString(), lng.toString(), lat.toString(), lng.toString(), name)
    /**
     * Locale.UK keeps a dot as the decimal separator, so lat 52.1 becomes 52.100000.
     */
    val googleMapsUrl get() = String.format(Locale.UK, "http://www.google.pl/maps/place/%s+%s", String.format(Locale.UK, "%.6f", lat), String.format(Locale.UK, "%.6f", lng))
    val displayableTime get() = createdAt.toReadableDMY()
    val displayableCoords get() = String.format("N%.5f°, W%.5f°", lat, lng)

    companion object {
        fun from(dto: WaypointDto) = Waypoint(dto.id, dto.userId, dto.lat, dto.lng, dto.name, dto.accuracy, dto.createdAt)
        fun from(location: GeoPoint, userId: Int = 0) = Waypoint(
            null,
            userId,
            location.latitude,
            location.longitude,
            Date().toYMDHMS(),
            0f,
            Date()
        )

        fun from(location: Location, userId: Int = 0) = Waypoint(
            null,
            userId,
            location.latitude,
            location.longitude,
            Date().toYMDHMS(),
            0f,
            Date()
        )
    }
}
