/*
 * Holds one tile's encoded image bytes together with its zoom and tile numbers. The Bitmap is
 * decoded only on first access and then cached, and the tile's geographic bounds are computed
 * lazily. The companion converts between tile numbers, latitude/longitude and meters on a Mercator
 * grid of 2^z by 2^z tiles, where rows count up from the south, so row 0 is the southernmost.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.rastersources

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import geo.BoundingBox
import geo.GeoPoint
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

/**
 * A single raster tile from the source.
 * * Use [getData()][data] to get im data in form of ByteArray
 * * Use [getBitmap] to get a Bimap in form of a bitmap
 * @param z tile's zoom factor
 * @param tx tile's index on the  width of the z-zoomed map
 * @param ty tile's index on the height of the z-zoomed map
 * @param data tile's image data in any form which is convertible to bytes.
 *  This could be: Bitmap image, a webp image etc.
 */
class RasterTile(val z: Int, val tx: Int, val ty: Int, private val data: ByteArray) {
    /**
     * Cache that the bitmap getter fills.
     */
    private var _bitmap: Bitmap? = null
    val boundingBox: BoundingBox by lazy {
        // Because latitude grows with the row number, (tx, ty) gives the south-west corner and (tx
        // + 1, ty + 1) gives the north-east one.
        val (minLat, minLon) = tileCoordsToLatLng(z, tx, ty)
        val (maxLat, maxLon) = tileCoordsToLatLng(z, tx + 1, ty + 1)
        BoundingBox(GeoPoint(minLat, minLon), GeoPoint(maxLat, maxLon))
    }

    /**
     * returns tile's data as a ByteArray
     */
    fun getData(): ByteArray = data

    /** Returns tile image as in the form of a bitmap image */
    val bitmap: Bitmap get() {
        // Decoding happens once; a failed decode throws and leaves the cache empty, so the next
        // access tries again.
        if (_bitmap == null)
            _bitmap = BitmapFactory.decodeByteArray(data, 0, data.size) ?: throw IllegalStateException("Could not decode image data.")
        return _bitmap!!
    }

    companion object {
        // earth circumference in meters (2 * PI * 6378137)
        // meters = unit used for specifying tile position within z growth factor
        private const val PIR2: Double = 4.007501668557849E7

        /**
         * converts raster-tile coordinates to lat, lon. You can use
         * [metersToTileCoords] function to convert between meters and tile-nums
         * @param z zoom factor of a source to the whole real world
         * @param x column number of the tile
         * @param y row number of the tile
         */
        fun tileCoordsToLatLng(z: Int, x: Int, y: Int): Pair<Double, Double> {
            // For example, z = 1 gives n = 1, and x = 1, y = 1 map to longitude 0 and latitude 0,
            // the centre of the map.
            val n = 2.0.pow(1 - z)
            val lat = 1.0 / (PI / 180) * (2 * atan(exp((y * n - 1) * 180.0 * (PI / 180))) - PI / 2)
            val lng = (x * n - 1) * 180.0
            return Pair(lat, lng)
        }

        /**
         * converts meters to raster tiles x, y at the given zoom factor
         * @param z zoom factor of a source to the whole real world
         * @param x meters measured from any prime meridian (position of which is kind of arbitrary)
         * @param y meters measured from equator
         * @return x, y -> tile number on corresponding tile map's x and y
         */
        fun metersToTileCoords(z: Int, x: Double, y: Double): Pair<Int, Int> {
            // For example, z = 2 and the origin (0, 0) give 0.5 * 4 = 2 on both axes, so the
            // result is tile (2, 2).
            val resultX = (x / PIR2 + 0.5) * 2.0.pow(z)
            val resultY = 2.0.pow(z) * (y / PIR2 + 0.5)
            return Pair(resultX.toInt(), resultY.toInt())
        }

        /**
         * converts lat, lng to raster tiles x, y at the given zoom factor
         * @param z zoom factor of a source to the whole real world
         * @param lat latitude given in degrees (eg. 40 means lat lies at North 40th deg)
         * @param lng longitude in degrees (eg. 40 means lng lies on East 40th deg)
         * @return x, y -> tile number on corresponding tile map's x and y
         */
        fun latLngToTileCoords(z: Int, lat: Double, lng: Double): Pair<Int, Int> {
            val n = 2.0.pow(1 - z)
            // Inverse of tileCoordsToLatLng; toInt truncates toward zero, which picks the tile
            // containing the point for coordinates inside the map, so lat 0, lng 0 at z = 1 gives
            // (1, 1).
            val y = ((1.0 / (PI / 180) * ln(tan(lat / 2 * (PI / 180) + PI / 4)) / 180.0 + 1.0) / n
                    ).toInt()
            val x = ((lng / 180.0 + 1.0) / n).toInt()
            return Pair(x, y)
        }
    }
}
