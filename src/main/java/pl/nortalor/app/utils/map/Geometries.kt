/*
 * Geometry helpers around a geographic Position: one builds a bounding rectangle a given distance
 * around it, and the other offsets it by metres along a bearing using flat per-degree scales.
 */
package pl.nortalor.app.utils.map

import com.github.davidmoten.grumpy.core.Position
import com.github.davidmoten.rtree.geometry.Geometries
import com.github.davidmoten.rtree.geometry.Rectangle
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Predicts the points distanceKm away at bearings 0, 180, 90 and 270, then spans the rectangle
 * between them with latitude as x and longitude as y.
 */
fun Position.createBounds(distanceKm: Double): Rectangle {
    val north = this.predict(distanceKm, 0.0)
    val south = this.predict(distanceKm, 180.0)
    val east = this.predict(distanceKm, 90.0)
    val west = this.predict(distanceKm, 270.0)

    return Geometries.rectangle(south.lat, west.lon, north.lat, east.lon)
}

// radius is in meters, bearing in degrees
fun Position.newLocation(radius: Double, bearing: Int): Position {
    val radiusInKm = radius / 1000
    // Converts kilometres to degrees, and a degree of longitude shrinks by cos(lat). For example,
    // 1000 m at latitude 0 gives 1/111.320, about 0.00898 degrees.
    val radiusE = radiusInKm / (111.320 * cos(lat * PI / 180))
    val radiusN = radiusInKm / 110.574

    val radianBearing = bearing * PI / 180
    val radianDistanceE = radiusE * cos(radianBearing)
    val radianDistanceN = radiusN * sin(radianBearing)

    return Position.create(lat+radianDistanceN, lon+radianDistanceE)
}
