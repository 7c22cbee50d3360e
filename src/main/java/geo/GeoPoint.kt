/*
 * A Serializable latitude and longitude pair whose altitude is 0.0 when not given; lat, lng and
 * depth are plain aliases. It converts to an Android Location and to a Mapbox Point.
 */
package geo

import android.location.Location
import com.mapbox.geojson.Point
import java.io.Serializable
import java.util.Locale

class GeoPoint(val latitude: Double, val longitude: Double, altitude: Double? = null) : Serializable {
    val altitude: Double = altitude ?: 0.0
    val lat get() = latitude
    val lng get() = longitude
    val depth get() = altitude

    fun toLocation() = Location("").also {
        it.latitude = latitude
        it.longitude = longitude
        it.altitude = altitude
    }

    /**
     * Locale.US keeps a dot as the decimal mark: 1.5, -0.25 gives "1.50000, -0.25000".
     */
    fun toCoordinatesString() = String.format(Locale.US, "%.5f, %.5f", latitude, longitude)

    fun format() = toCoordinatesString()

    /**
     * Equality is exact on all three doubles, so a point built without altitude equals one built
     * with 0.0. hashCode mixes the same three values, which keeps the two consistent.
     */
    override fun equals(other: Any?) = other is GeoPoint &&
            other.latitude == latitude && other.longitude == longitude && other.altitude == altitude

    override fun hashCode() = (latitude.hashCode() * 31 + longitude.hashCode()) * 31 + altitude.hashCode()

    override fun toString() = "GeoPoint($latitude, $longitude, $altitude)"
}

val Location.lat get() = latitude
val Location.lng get() = longitude
val Point.lat get() = latitude()
val Point.lng get() = longitude()

/**
 * Point.fromLngLat takes longitude first, the reverse of GeoPoint's order.
 */
fun Location.toPoint(): Point = Point.fromLngLat(longitude, latitude)

fun GeoPoint.toPoint(): Point = Point.fromLngLat(longitude, latitude)
