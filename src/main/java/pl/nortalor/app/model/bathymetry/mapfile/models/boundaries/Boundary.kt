package pl.nortalor.app.model.bathymetry.mapfile.models.boundaries

import geo.BoundingBox
import geo.GeoPoint
import com.mapbox.geojson.LineString

/**
 * Model of one boundary.
 * @property ring The ring of boundary
 */
class Boundary(
    val ring: LineString
) {

    /**
     * Bounding box of the ring.
     */
    val boundingBox by lazy {
        // GeoJSON points are turned back into GeoPoint (latitude, longitude) order for the
        // bounding box.
        BoundingBox.fromPoints(
            ring.coordinates().map { point -> GeoPoint(point.latitude(), point.longitude()) }
        )
    }

}
