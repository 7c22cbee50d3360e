/*
 * Loads depth tiles from the map file's depth_grid table and answers depth queries by position.
 * The constructor reads the grid's extent and tile counts once. A projected (x, y) or lat/lng
 * query is mapped to a column and row. The matching tile row is fetched by SQL, its blob is
 * decrypted under a lock, decoded by GridDecoder and wrapped in a DepthGridTile. Decoded tiles go
 * into an LRU cache and their min/max depths into a map, both keyed by packed column and row, so
 * repeated lookups skip the database.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid

import android.util.LruCache
import geo.BoundingBox
import geo.GeoPoint
import geo.GeoProjection
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.floor
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.utils.runQuery
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

class DepthGridDao(private val mapFile:MapFile) {

    /**
     * One more than the largest stored col, so valid columns are 0 until cols; rows work the same
     * way.
     */
    var cols = 0
        private set

    var rows = 0
        private set

    lateinit var epsg3857BBox: BoundingBox
        private set
    private lateinit var epsg4326BBox: BoundingBox
    private val gridDecoder = GridDecoder()

    private val mapFileLock = ReentrantLock()

    val tileWorldSize:Double
    /**
     * Holds at most 150 decoded tiles, evicting the least recently used.
     */
    private val cachedTiles = LruCache<Long, DepthGridTile>(150)
    /**
     * Unlike the cache this map is never evicted, so a tile's min/max depth stays known after the
     * tile leaves the cache.
     */
    private val minMaxDepths = mutableMapOf<Long, Pair<Float, Float>>()

    init {
        // Aggregates over every tile give the whole grid's extent: the smallest lat0/lng0 and the
        // largest lat1/lng1 become the corners.
        mapFile.db.runQuery("SELECT ${arrayOf("max(col)", "max(row)", "min(lat0)", "min(lng0)", "max(lat1)", "max(lng1)").joinToString(", ")} FROM depth_grid") { it.run {
            cols = getInt(0) + 1
            rows = getInt(1) + 1
            val lat0 = getDouble(2)
            val lng0 = getDouble(3)
            val lat1 = getDouble(4)
            val lng1 = getDouble(5)
            epsg4326BBox = BoundingBox(GeoPoint(lat0, lng0), GeoPoint(lat1, lng1))
            epsg3857BBox = epsg4326BBox.toEpsg3857()
        } }
        // Tile width in projected x is taken from a single row, which holds for the whole grid
        // only if every tile spans the same projected width.
        tileWorldSize = mapFile.db.runQuery("SELECT lat0, lng0, lat1, lng1 FROM depth_grid LIMIT 1") { it.run {
            val (xMin) = GeoProjection.project(getDouble(0), getDouble(1))
            val (xMax) = GeoProjection.project(getDouble(2), getDouble(3))
            xMax - xMin
        } };
    }

    fun getDepthAtLatLng(lat:Double, lng:Double, interpolate:Boolean = true, strict:Boolean = false):Float? {
        val (x, y) = GeoProjection.project(lat, lng)
        return getDepthAtXY(x, y, interpolate, strict)
    }

    /**
     * Picks the tile covering (x, y), then asks it for the depth; null when the point is off the
     * grid or no tile row exists.
     */
    fun getDepthAtXY(x:Double, y:Double, interpolate:Boolean = true, strict:Boolean = false):Float? =
        getTileAtXY(x, y, strict)?.getDepthAtXY(x, y, interpolate, strict)

    fun getTileAtLatLng(lat:Double, lng:Double, strict:Boolean = false):DepthGridTile? {
        val (x, y) = GeoProjection.project(lat, lng)
        return getTileAtXY(x, y, strict)
    }

    private fun getTileAtXY(x:Double, y:Double, strict:Boolean = false):DepthGridTile? {
        // epsg3857BBox is the bounding box of the whole grid
        val (xMin, yMin, xMax, yMax) = epsg3857BBox.coordinates()
        // Position as a fraction of the whole grid's projected box; values outside 0..1 mean the
        // point lies off the grid.
        val xFraction = (x - xMin) / (xMax - xMin)
        val yFraction = (y - yMin) / (yMax - yMin)

        if (xFraction !in 0.0..1.0 || yFraction !in 0.0..1.0)
            return null

        // Example: with cols = 4, xFraction 0.5 gives column 2, and xFraction 1.0 gives 4, which
        // coerceIn pulls back to the last column 3.
        val relCol = floor(xFraction * cols).toInt().coerceIn(0, cols -1);
        val relRow = floor(yFraction * rows).toInt().coerceIn(0, rows -1);

        return getTileAt(relCol, relRow)
    }

    fun getTileAt(col: Int, row: Int):DepthGridTile? {
        // Negative coordinates count from the end of the grid
        var absCol = if (col < 0) col + cols else col
        var absRow = if (row < 0) row + rows else row

        if (absCol !in 0 until cols || absRow !in 0 until rows) return null
        val key = getTileKey(absCol, absRow)

        // A cache hit returns without touching the database.
        cachedTiles.get(key)?.let { return it }

        val sql = "SELECT ${arrayOf("col", "row", "lat0", "lng0", "lat1", "lng1",
            "format", "CAST(grid AS BLOB)", "metadata").joinToString(",")} FROM depth_grid WHERE col = ? AND row = ?"
        // Rows here count from the box's minimum y while the table stores them reversed: with rows
        // = 10, row 2 is requested as table row 7. processTileData converts back the same way.
        val args = listOf(absCol.toString(), (rows-1-absRow).toString())

        return mapFile.db.runQuery(sql, args) { it.run {
            // Anything other than exactly one matching row yields null.
            if (count != 1) null else processTileData(this)
        } }
    }

    fun getTileMinMaxDepth(col:Int, row:Int): Pair<Float, Float>?{
        val c = if(col < 0) col + cols else col
        val r = if(row < 0) row + rows else row
        if(c in 0 until cols && r in 0 until rows){
            val key = getTileKey(c, r)
            minMaxDepths[key]?.let { return it }
            // Loading the tile is the only thing that fills the map; if no row exists the second
            // lookup still returns null.
            getTileAt(c, r) // Fill minMaxDepths if tile exists
            return minMaxDepths[key]
        }
        return null
    }

    /**
     * Takes row before col, the reverse of the other methods, and does not wrap negative indices.
     */
    fun hasTileCoords(row:Int, col:Int):Boolean = col in 0 until cols && row in 0 until rows

    /**
     * sqlClauses is appended verbatim after FROM depth_grid, such as a WHERE or ORDER BY; each
     * matching row is decoded, cached and passed to callback in cursor order.
     */
    fun forEachTile(sqlClauses:String, callback:(tile: DepthGridTile)->Unit) {
        val sql = "SELECT ${arrayOf("col", "row", "lat0", "lng0", "lat1", "lng1",
            "format", "CAST(grid AS BLOB)", "metadata").joinToString(",")} FROM depth_grid ${sqlClauses}"
        mapFile.db.runQuery(sql) { it.run {
            // Rewinding to before the first row lets moveToNext visit every row from the start.
            moveToPosition(-1)
            while (moveToNext()){
                callback(processTileData(this))
            }
        } }
    }

    fun forEachTile(callback:(tile: DepthGridTile)->Unit) {
        forEachTile("", callback)
    }

    /**
     * Column in the high 32 bits, row in the low: (3, 5) packs to 3 * 2^32 + 5 = 12884901893. Rows
     * passed here are non-negative, so row.toLong() adds no sign bits over the column.
     */
    private fun getTileKey(col:Int, row:Int):Long = (col.toLong() shl 32) or row.toLong()

    private fun processTileData(it: android.database.Cursor):DepthGridTile {
        val format = it.getInt(6);
        val metadata = if (it.isNull(8)) null else it.getString(8)
        val metadataMap = metadata?.let { Json.parseToJsonElement(it).jsonObject }
        // Decryption runs under mapFileLock so only one thread uses mapFile.crypto at a time;
        // decoding below runs outside the lock.
        val gridBytes = mapFileLock.withLock { mapFile.crypto.decrypt(it.getBlob(7)) }
        val col = it.getInt(0)
        // Flips the table row back to this class's row order, the inverse of the query argument in
        // getTileAt.
        val row = rows -1 - it.getInt(1)

        val key = getTileKey(col, row)
        val depthBuffer = gridDecoder.decodeGrid(gridBytes, format, metadataMap)
        // Min/max is recorded and the tile cached each time a row is processed, including during
        // forEachTile.
        minMaxDepths.put(key, Pair(depthBuffer.minDepth, depthBuffer.maxDepth))
        val tile = DepthGridTile(
            grid = this,
            col = col,
            row = row,
            lat0 = it.getDouble(2),
            lng0 = it.getDouble(3),
            lat1 = it.getDouble(4),
            lng1 = it.getDouble(5),
            format = format,
            depthBuffer = depthBuffer,
            metadata = metadataMap
        )
        cachedTiles.put(key, tile)
        return tile
    }
}
