/*
 * GeoProjection converts between degrees and Web Mercator metres on a sphere of radius 6378137 m.
 * GeoUtils moves a point along a great circle on a 6371 km sphere, which BoundingBox.Builder uses
 * to expand boxes. GeometryConverter returns a GeoPoint as a Mapbox Geometry.
 */
package geo

import android.location.Location
import com.mapbox.geojson.Geometry

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sin
import kotlin.math.tan

/** EPSG:4326 (latitude, longitude) <-> EPSG:3857 (x, y) in metres. */
object GeoProjection {
    private const val EARTH_RADIUS = 6378137.0

    /**
     * The result is (x, y): latitude 0 and longitude 180 give x about 20037508 and y 0. y diverges
     * toward the poles.
     */
    fun project(latitude: Double, longitude: Double): Pair<Double, Double> = Pair(
        EARTH_RADIUS * longitude * PI / 180,
        EARTH_RADIUS * ln(tan(PI / 4 + latitude * PI / 360))
    )

    fun toEpsg3857(latitude: Double, longitude: Double) = project(latitude, longitude)

    fun toEpsg3857(location: Location) = project(location.latitude, location.longitude)

    fun fromLocation(location: Location) = project(location.latitude, location.longitude)

    /**
     * This inverts project but returns (latitude, longitude), the opposite order to project's (x,
     * y).
     */
    fun toLatLng(x: Double, y: Double): Pair<Double, Double> = Pair(
        (2 * atan(exp(y / EARTH_RADIUS)) - PI / 2) * 180 / PI,
        x / EARTH_RADIUS * 180 / PI
    )
}

object GeoUtils {
    private const val EARTH_RADIUS_KM = 6371.0

    /** The point reached from (latitude, longitude) going distance kilometres at bearing degrees (0 = north, 90 = east). */
    fun destination(latitude: Double, longitude: Double, distance: Number, bearing: Number): Pair<Double, Double> {
        // The distance becomes an angle in radians: 111.19 km is one degree, so going from (0, 0)
        // at bearing 0 lands near (1, 0).
        val d = distance.toDouble() / EARTH_RADIUS_KM
        val b = bearing.toDouble() * PI / 180
        val lat1 = latitude * PI / 180
        val lng1 = longitude * PI / 180
        val lat2 = asin(sin(lat1) * cos(d) + cos(lat1) * sin(d) * cos(b))
        // Longitude is not wrapped, so a result can pass 180 or -180.
        val lng2 = lng1 + atan2(sin(b) * sin(d) * cos(lat1), cos(d) - sin(lat1) * sin(lat2))
        return Pair(lat2 * 180 / PI, lng2 * 180 / PI)
    }
}

object GeometryConverter {
    fun toGeometry(point: GeoPoint): Geometry = point.toPoint()
}
