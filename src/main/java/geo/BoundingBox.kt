/*
 * An immutable box from a south-west to a north-east GeoPoint, with x read as longitude and y as
 * latitude. The Builder grows a box by a distance in metres. The companion makes boxes from corner
 * values, from points, or from other boxes.
 */
package geo

import java.io.Serializable

class BoundingBox(val southWest: GeoPoint, val northEast: GeoPoint) : Serializable {
    /**
     * width and height are in degrees here, or in metres for a box returned by toEpsg3857.
     */
    val minX get() = southWest.longitude
    val minY get() = southWest.latitude
    val maxX get() = northEast.longitude
    val maxY get() = northEast.latitude
    val width get() = maxX - minX
    val height get() = maxY - minY

    /**
     * The order is west, south, east, north.
     */
    fun coordinates() = doubleArrayOf(minX, minY, maxX, maxY)

    /** The same box in EPSG:3857: x (easting) as longitude, y (northing) as latitude. */
    fun toEpsg3857(): BoundingBox {
        val (x0, y0) = GeoProjection.project(southWest.latitude, southWest.longitude)
        val (x1, y1) = GeoProjection.project(northEast.latitude, northEast.longitude)
        // The latitude slots take the projected y and the longitude slots x, so minX and maxX of
        // the result read back in metres.
        return BoundingBox(GeoPoint(y0, x0), GeoPoint(y1, x1))
    }

    fun toBuilder() = Builder(this)

    class Builder(private var box: BoundingBox) {
        /** Moves every side outwards by the given distance in metres. */
        fun expand(meters: Double) = apply {
            // GeoUtils works in kilometres. Each destination call keeps only the coordinate for
            // its own direction: expand(1000) lowers the south side by about 0.009 degrees.
            val (south) = GeoUtils.destination(box.minY, box.minX, meters / 1000, 180)
            val (_, west) = GeoUtils.destination(box.minY, box.minX, meters / 1000, 270)
            val (north) = GeoUtils.destination(box.maxY, box.maxX, meters / 1000, 0)
            val (_, east) = GeoUtils.destination(box.maxY, box.maxX, meters / 1000, 90)
            // All four moved sides are applied in one step, so each side moves from the original
            // box.
            box = fromCorners(south, west, north, east)
        }

        fun extend(meters: Double) = expand(meters)

        fun build() = box
    }

    /** False for the box of no points, whose corners are NaN. */
    fun isValid() = minY <= maxY && minX <= maxX

    override fun toString() = "BoundingBox($southWest, $northEast)"

    companion object {
        fun fromCorners(south: Double, west: Double, north: Double, east: Double) =
            BoundingBox(GeoPoint(south, west), GeoPoint(north, east))

        /**
         * An empty list gives NaN corners, which isValid rejects because every comparison with NaN
         * is false.
         */
        fun fromPoints(points: List<GeoPoint>) = fromCorners(
            points.minOfOrNull { it.latitude } ?: Double.NaN, points.minOfOrNull { it.longitude } ?: Double.NaN,
            points.maxOfOrNull { it.latitude } ?: Double.NaN, points.maxOfOrNull { it.longitude } ?: Double.NaN)

        /**
         * Every corner counts as a point, so the result covers all boxes: (0,0)-(1,1) and
         * (2,-1)-(3,0) give (0,-1)-(3,1) as latitude, longitude.
         */
        fun fromBoundingBoxes(boxes: List<BoundingBox>) = fromPoints(boxes.flatMap { listOf(it.southWest, it.northEast) })

        fun union(boxes: List<BoundingBox>) = fromBoundingBoxes(boxes)
    }
}
