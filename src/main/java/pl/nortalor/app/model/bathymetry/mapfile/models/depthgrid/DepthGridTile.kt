/*
 * Wraps one decoded depth tile with its geographic bounds and answers depth queries at projected
 * positions inside it. A query is checked against the tile's EPSG:3857 box, normalized to 0..1 and
 * scaled to buffer cell coordinates. The depth is then read directly from the DepthBuffer or
 * estimated from a plane through three neighbouring samples.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid

import geo.BoundingBox
import geo.GeoPoint
import geo.GeoProjection
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonObject

class DepthGridTile(
    val grid:DepthGridDao,
    val col:Int,
    val row:Int,
    val lat0:Double,
    val lng0:Double,
    val lat1:Double,
    val lng1:Double,
    val format:Int,
    val depthBuffer: DepthBuffer,
    val metadata: JsonObject?
) {
    private val epsg4326BBox = BoundingBox(GeoPoint(lat0, lng0), GeoPoint(lat1, lng1))
    val epsg3857BBox = epsg4326BBox.toEpsg3857()
    /**
     * Projected width per buffer column rounded to three decimals: a 1000-unit tile over 128
     * columns gives 7.8125, which becomes 7.813.
     */
    val cellSize:Float = (epsg3857BBox.width / depthBuffer.width * 1000.0f).roundToInt() / 1000.0f

    fun getDepthAtLatLng(lat:Double, lng:Double, interpolate:Boolean = true, strict:Boolean = false):Float? {
        val (x, y) = GeoProjection.project(lat, lng)
        return getDepthAtXY(x, y, interpolate, strict)
    }

    fun getDepthAtXY(x:Double, y:Double, interpolate:Boolean = true, strict:Boolean = false):Float? {
        val (xMin, yMin, xMax, yMax) = epsg3857BBox.coordinates()
        if (x !in xMin..xMax || y !in yMin..yMax)
            return null;

        val xNorm = ((x - xMin) / (xMax - xMin)).coerceIn(0.0, 1.0)
        val yNorm = ((y - yMin) / (yMax - yMin)).coerceIn(0.0, 1.0)
        val xF = (depthBuffer.maxx * xNorm)
        val x0 = xF.toInt().coerceIn(0, depthBuffer.maxx)
        val yF = (depthBuffer.maxy) * yNorm
        val y0 = yF.toInt().coerceIn(0, depthBuffer.maxy)
        if (!interpolate) {
            return depthBuffer.getDepthAt(xNorm, yNorm)
        }

        // The triangle uses samples at x0 - 1 and y0 - 1, so the first column and row fall back to
        // a direct read.
        if (x0 <= 0 || y0 <= 0)
            return depthBuffer.getDepthAt(xNorm, yNorm)

        return interpolateDepth(Point(x0, y0), Point(x0 - 1, y0), Point(x0, y0 - 1), xF, yF).toFloat()
    }

    // Helper function to interpolate depth value within a triangle
    private fun interpolateDepth(p1: Point, p2: Point, p3: Point, x: Double, y: Double): Double {
        // Barycentric weights come from ratios of signed areas, so the sign of totalArea cancels.
        // The query point usually lies outside this triangle, so weights can leave 0..1: with x0 =
        // 5, y0 = 7, x = 5.25, y = 7.5, totalArea = 0.5, w1 = 1.75, w2 = -0.25, w3 = -0.5,
        // extending the plane past the three samples.
        val totalArea = getTriangleArea(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y)

        val w1 = getTriangleArea(p2.x, p2.y, p3.x, p3.y, x, y) / totalArea
        val w2 = getTriangleArea(p3.x, p3.y, p1.x, p1.y, x, y) / totalArea
        val w3 = 1.0 - w1 - w2

        return w1 * p1.z + w2 * p2.z + w3 * p3.z
    }

    // Helper function to calculate the signed area of a triangle
    private fun getTriangleArea(x1: Double, y1: Double, x2: Double, y2: Double, x3: Double, y3: Double): Double {
        return (x1 * (y2 - y3) + x2 * (y3 - y1) + x3 * (y1 - y2)) / 2.0
    }

    inner class Point(x: Int, y: Int){
        val x = x.toDouble()
        val y = y.toDouble()
        /**
         * In this initializer x and y are the Int constructor parameters, so the integer
         * getDepthAt overload reads the sample at that cell.
         */
        val z = depthBuffer.getDepthAt(x,y).toDouble()
    }

}
