/*
 * Reads all rows of the isobaths table as soon as it is constructed. Each row's geometry is
 * decrypted into newline-separated encoded polylines, and each polyline becomes one ring of an
 * Isobath. The map-wide bounding box, deepest point and depth step are then derived lazily from
 * that list.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.isobaths

import geo.BoundingBox
import geo.GeoPoint
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.model.bathymetry.mapfile.models.PolylineDecoder
import pl.nortalor.app.utils.runQuery
import kotlin.math.round

class IsobathsDao(private val mapFile: MapFile) {

    val isobathsList = mapFile.db.runQuery("SELECT z_index, depth, CAST(geometry AS BLOB) FROM isobaths") {
        val isobaths = mutableListOf<Isobath>()
        // Rewinds the cursor to before the first row, so that moveToNext visits row 0 first.
        it.moveToPosition(-1)
        while (it.moveToNext()) {
            val zIndex = it.getInt(0)
            val depth = it.getFloat(1)
            val geometryString = mapFile.crypto.decryptToString(it.getBlob(2))

            val isobathRings = mutableListOf<LineString>()
            geometryString.split("\n").forEach { line ->
                if (line.length > 2) {
                    val coordinates = mutableListOf<Point>()
                    // The decoder yields latitude and longitude, but GeoJSON points take longitude
                    // first.
                    PolylineDecoder.decode(line).forEach { p ->
                        coordinates.add(Point.fromLngLat(p.longitude, p.latitude))
                    }

                    isobathRings.add(LineString.fromLngLats(coordinates))
                }
            }

            isobaths.add(Isobath(zIndex, isobathRings, depth))
        }
        isobaths
    }

    val boundingBox by lazy {
        BoundingBox.fromBoundingBoxes(isobathsList.map { it.boundingBox })
    }

    val maxDepthPoint by lazy {
        // Taking index 0 throws if the table had no rows.
        val deepestIsobath = isobathsList.sortedByDescending { it.depth }[0]
        // The first vertex of the deepest outer ring serves as the location, and the depth is
        // carried as its altitude.
        val maxPoint = deepestIsobath.outerRing.coordinates()[0]
        GeoPoint(maxPoint.latitude(), maxPoint.longitude(), deepestIsobath.depth.toDouble())
    }

    val maxDepth get() = maxDepthPoint.altitude.toFloat()

    val step by lazy {
        val sortedDepths = isobathsList.map { it.depth }.distinct().sorted()
        if(sortedDepths.size < 2){
            1f
        }else {
            //Round to 2 decimal places
            round((sortedDepths[1] - sortedDepths[0]).times(100)).div(100)
        }
    }


}
