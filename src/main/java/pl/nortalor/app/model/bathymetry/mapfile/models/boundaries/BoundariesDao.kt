/*
 * Loads every row of the boundaries table when the DAO is built: each geometry blob is decrypted
 * with the parent map file's crypto, decoded as a polyline and stored as a LineString boundary.
 * The combined bounding box is computed only on first access.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.boundaries

import geo.BoundingBox
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.model.bathymetry.mapfile.models.PolylineDecoder
import pl.nortalor.app.utils.runQuery

/**
 * DAO used to access the Boundaries table.
 * @property mapFile The parent MapFile
 */
class BoundariesDao(private val mapFile: MapFile) {

    /**
     * List of all boundaries in this map,
     */
    val boundariesList = mapFile.db.runQuery("SELECT CAST(geometry AS BLOB) FROM boundaries") {
        val list = mutableListOf<Boundary>()
        // Puts the cursor before the first row, so the first moveToNext lands on row 0.
        it.moveToPosition(-1)
        while (it.moveToNext()) {
            val blob = it.getBlob(0)
            val polyline = mapFile.crypto.decryptToString(blob!!)
            // Decoded points are latitude first, but Point.fromLngLat takes longitude first.
            val prepredWay = PolylineDecoder.decode(polyline)
                .map { point -> Point.fromLngLat(point.longitude, point.latitude) }
            val preparedWay = LineString.fromLngLats(prepredWay)
            list += Boundary(preparedWay)
        }
        list
    }

    /**
     * Boundaries combined bounding box.
     */
    val boundingBox by lazy {
        BoundingBox.union(boundariesList.map { it.boundingBox })
    }

}
