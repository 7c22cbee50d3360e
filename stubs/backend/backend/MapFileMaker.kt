package backend

import android.database.sqlite.SQLiteDatabase
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlin.math.hypot
import kotlin.math.roundToInt
import pl.nortalor.app.model.bathymetry.mapfile.MapKey

/**
 * Makes a small bathymetry map file as the app's reader (model/bathymetry/mapfile) expects it: an SQLite database
 * whose geometry, grid and metadata blobs are encrypted with the map's key and IV (Base64, as the backend's data.json
 * gives them). The water is a bowl over [cols] x [rows] depth-grid tiles, deepest ([maxDepth] m) in the middle, with
 * isobaths every [step] m. The backend makes one for each download, for its user and download log. Needs an Android
 * runtime (Robolectric) for SQLiteDatabase and Base64.
 */
class MapFileMaker @JvmOverloads constructor(
    private val key: String,
    private val iv: String,
    private val userId: Int,
    private val downloadLogId: Int,
    private val lat0: Double = 54.0,
    private val lng0: Double = 21.7,
    private val lat1: Double = 54.004,
    private val lng1: Double = 21.707,
    private val cols: Int = 2,
    private val rows: Int = 2,
    private val maxDepth: Double = 12.0,
    private val step: Double = 2.0,
) {
    private val crypto = MapKey(key, iv).crypto
    private val centerLat = (lat0 + lat1) / 2
    private val centerLng = (lng0 + lng1) / 2

    /** Depth at a point: [maxDepth] in the middle, 0 on the ellipse touching the bounding box. */
    fun depthAt(lat: Double, lng: Double): Double {
        val r = hypot((lat - centerLat) / ((lat1 - lat0) / 2), (lng - centerLng) / ((lng1 - lng0) / 2))
        return (maxDepth * (1 - r * r)).coerceAtLeast(0.0)
    }

    fun make(file: File): File {
        file.delete()
        file.parentFile?.mkdirs()
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        db.execSQL("CREATE TABLE metadata (`key` TEXT PRIMARY KEY, `value` BLOB)")
        db.execSQL("CREATE TABLE isobaths (z_index INTEGER, depth REAL, geometry BLOB)")
        db.execSQL("CREATE TABLE boundaries (geometry BLOB)")
        db.execSQL("CREATE TABLE depth_grid (col INTEGER, row INTEGER, lat0 REAL, lng0 REAL, lat1 REAL, lng1 REAL, format INTEGER, grid BLOB, metadata TEXT)")
        db.execSQL("CREATE TABLE raster_sources (id INTEGER, table_name TEXT, name TEXT, format TEXT, tile_size INTEGER, min_zoom INTEGER, max_zoom INTEGER, description TEXT)")
        val metadata = """{"mappedArea": ${mappedArea()}, "isobathsStep": $step, "depthGridCellSize": 1.0, "interpolationLimit": 0,
            |"maxDepthPoint": {"lat": $centerLat, "lng": $centerLng, "alt": $maxDepth},
            |"boundingBox": {"sw": {"lat": $lat0, "lng": $lng0}, "ne": {"lat": $lat1, "lng": $lng1}}}""".trimMargin()
        db.execSQL("INSERT INTO metadata VALUES (?, ?)", arrayOf("map_metadata", crypto.encrypt(metadata)))
        db.execSQL("INSERT INTO metadata VALUES (?, ?)", arrayOf("user_id", crypto.encrypt(userId.toString())))
        db.execSQL("INSERT INTO metadata VALUES (?, ?)", arrayOf("download_log_id", downloadLogId))
        db.execSQL("INSERT INTO boundaries VALUES (?)", arrayOf(crypto.encrypt(encode(ring(1.0)))))
        var depth = step
        var zIndex = 0
        while (depth < maxDepth) {
            db.execSQL("INSERT INTO isobaths VALUES (?, ?, ?)", arrayOf(zIndex++, depth, crypto.encrypt(encode(ring(radiusOf(depth))))))
            depth += step
        }
        val tileLat = (lat1 - lat0) / rows
        val tileLng = (lng1 - lng0) / cols
        for (col in 0 until cols) for (row in 0 until rows) {
            val tLat0 = lat0 + row * tileLat
            val tLng0 = lng0 + col * tileLng
            db.execSQL(
                "INSERT INTO depth_grid VALUES (?, ?, ?, ?, ?, ?, 0, ?, ?)",
                arrayOf(col, rows - 1 - row, tLat0, tLng0, tLat0 + tileLat, tLng0 + tileLng,
                    crypto.encrypt(gridPng(tLat0, tLng0, tileLat, tileLng)), """{"offset": 0, "precision": $PRECISION}""")
            )
        }
        db.close()
        return file
    }

    private fun mappedArea() = (lat1 - lat0) * 111_000 * (lng1 - lng0) * 65_000 * Math.PI / 4

    private fun radiusOf(depth: Double) = Math.sqrt(1 - depth / maxDepth)

    /** An ellipse around the middle, [r] = 1 touching the bounding box. */
    private fun ring(r: Double) = (0..36).map { i ->
        val a = Math.toRadians(i * 10.0)
        Pair(centerLat + r * (lat1 - lat0) / 2 * Math.sin(a), centerLng + r * (lng1 - lng0) / 2 * Math.cos(a))
    }

    /** A 128 x 128 PNG whose RGB holds the depth in hundredths of a metre, row 0 at the north edge. */
    private fun gridPng(tLat0: Double, tLng0: Double, tileLat: Double, tileLng: Double): ByteArray {
        val image = BufferedImage(GRID, GRID, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until GRID) for (y in 0 until GRID) {
            val lat = tLat0 + (GRID - 1 - y + 0.5) / GRID * tileLat
            val lng = tLng0 + (x + 0.5) / GRID * tileLng
            image.setRGB(x, y, (depthAt(lat, lng) * 100).roundToInt())
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        private const val GRID = 128
        private const val PRECISION = 2

        /** The reader's polyline form: precision digit, altitude flag, then the classic encoded pairs. */
        fun encode(points: List<Pair<Double, Double>>): String = buildString {
            append("50")
            var lastLat = 0
            var lastLng = 0
            for ((lat, lng) in points) {
                val iLat = (lat * 1e5).roundToInt()
                val iLng = (lng * 1e5).roundToInt()
                encodeValue(iLat - lastLat)
                encodeValue(iLng - lastLng)
                lastLat = iLat
                lastLng = iLng
            }
        }

        private fun StringBuilder.encodeValue(value: Int) {
            var v = if (value < 0) (value shl 1).inv() else value shl 1
            while (v >= 0x20) {
                append(((0x20 or (v and 0x1f)) + 63).toChar())
                v = v shr 5
            }
            append((v + 63).toChar())
        }
    }
}
