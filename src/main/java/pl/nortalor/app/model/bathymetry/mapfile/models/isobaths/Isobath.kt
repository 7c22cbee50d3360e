/*
 * Holds one depth contour as a list of rings, where the first ring is the outer boundary and any
 * later rings are holes, and turns it into a GeoJSON polygon or a bounding box.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.isobaths

import geo.BoundingBox
import geo.GeoPoint
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Polygon

data class Isobath(val zIndex: Int, val rings: List<LineString>, val depth: Float){

    init{
        // At least one ring is needed because outerRing reads index 0.
        if(rings.isEmpty()) throw IllegalArgumentException("Rings list must not be empty.")
    }

    val boundingBox: BoundingBox by lazy {
        // Only the outer ring is used, since the holes lie inside it.
        BoundingBox.fromPoints(outerRing.coordinates().map { coordinate ->
            GeoPoint(coordinate.latitude(), coordinate.longitude())
        })
    }

    private val hasInnerRings get() = innerRings.isNotEmpty()

    private val innerRings get() = rings.subList(1, rings.size)

    val outerRing get() = rings[0]

    fun toPolygon(): Polygon {
        return if (hasInnerRings) {
            Polygon.fromOuterInner(outerRing, innerRings)
        } else {
            // With a single ring, the polygon is built from that ring's coordinates alone.
            Polygon.fromLngLats(listOf(outerRing.coordinates()))
        }
    }
}
