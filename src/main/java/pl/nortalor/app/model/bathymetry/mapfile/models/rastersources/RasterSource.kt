/*
 * Wraps one tile table of the map database. It reads tiles by coordinate or by area, decrypts
 * their data through mapFile.crypto, and keeps recently loaded tiles in an LRU cache; it also
 * writes encrypted tiles inside one transaction. The zoom range gates single-tile lookups. minZoom
 * can drop when generateMissingTiles runs a MissingTilesGenerator, whose per-zoom callback writes
 * the new minimum both to raster_sources and to this object.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.rastersources

import geo.BoundingBox
import geo.GeoPoint
import android.database.Cursor
import android.util.LruCache
import timber.log.Timber
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.utils.runQuery

class RasterSource(
        private val mapFile: MapFile,
        val id: Int,
        val tableName: String,
        val name: String,
        val format: String,
        val tileSize: Int,
        private var _minZoom: Int,
        val maxZoom: Int,
        val description: String?
) {

    val minZoom
        get() = _minZoom

    /**
     * Holds at most 100 tiles, counted by entry, keyed as "z#x#y".
     */
    private val cachedTiles = LruCache<String, RasterTile>(100)

    fun generateMissingTiles(lowestZoom: Int) {
        MissingTilesGenerator(mapFile, this)
                .setOnCompleteForZoomListener {
                    val sql = "UPDATE raster_sources SET min_zoom = $it WHERE id = $id"
                    mapFile.db.execSQL(sql)
                    // Lowering the minimum after each level lets getTile serve newly generated
                    // zooms; this callback runs on the generator's thread.
                    _minZoom = it
                }.run(lowestZoom)
    }

    fun getBoundingBoxForZoom(zoom: Int) : BoundingBox {
        // Adding 1 to the maxima gives the far edge of the last tile, for example x from 3 to 5
        // yields edges 3 and 6.
        val sql = "SELECT ${listOf("MIN(x)", "MIN(y)", "MAX(x) + 1", "MAX(y) + 1").joinToString(", ")} FROM $tableName WHERE z = ?"
            return mapFile.db.runQuery(sql, listOf(zoom.toString())) {
                val minX = it.getInt(0)
                val minY = it.getInt(1)
                val maxX = it.getInt(2)
                val maxY = it.getInt(3)

                val topLeft = RasterTile.tileCoordsToLatLng(zoom, minX, minY)
                val bottomRight = RasterTile.tileCoordsToLatLng(zoom, maxX, maxY)

                return@runQuery BoundingBox(
                        GeoPoint(topLeft.first, topLeft.second),
                        GeoPoint(bottomRight.first, bottomRight.second)
                )
            }
    }

    fun getTile(z: Int, tx: Int, ty: Int, cacheAfterLoaded: Boolean = true) : RasterTile? {
        // Zooms outside minZoom..maxZoom return null without querying.
        if(z > maxZoom || minZoom > z) return null
        val key = getTileKey(z, tx, ty)
        val tile = cachedTiles[key]
        if(tile != null) return tile

        val sql = "SELECT ${listOf("z", "x", "y", "CAST(`data` as BLOB)").joinToString(", ")} FROM $tableName WHERE z=? AND x=? AND y=?"
        val values = listOf(
                z.toString(),
                tx.toString(),
                ty.toString()
        )

        return mapFile.db.runQuery(sql, values) {
            // Anything other than exactly one matching row gives null.
            if(it.count != 1) return@runQuery null
            return@runQuery processTile(it, cacheAfterLoaded)
        }
    }

    private fun getTileKey(z: Int, x: Int, y: Int) = "$z#$x#$y"

    /**
     * Reads the cursor's current row, so the column order must be z, x, y, data as selected by the
     * callers.
     */
    private fun processTile(it: Cursor, cacheAfterLoaded: Boolean = true) : RasterTile {
        val z = it.getInt(0)
        val x = it.getInt(1)
        val y = it.getInt(2)
        val data = mapFile.crypto.decrypt(it.getBlob(3))
        val tile = RasterTile(z, x, y, data)

        if(cacheAfterLoaded)
            cachedTiles.put(getTileKey(z, x, y), tile)

        return tile
    }

    fun getTiles(z: Int, north: Double, west: Double, south: Double, east: Double) : List<RasterTile> {
        // The north-west corner gives the smallest tile indices and the south-east corner the
        // largest; both bounds are inclusive in the query.
        val (minX, minY) = RasterTile.latLngToTileCoords(z, north, west)
        val (maxX, maxY) = RasterTile.latLngToTileCoords(z, south, east)

        val sql = "SELECT ${listOf("z", "x", "y", "CAST(`data` as BLOB)").joinToString(", ")} FROM $tableName WHERE ${listOf("z = ?", "x >= ?", "y >= ?", "x <= ?", "y <= ?").joinToString(" AND ")}"
        val values = listOf(
                z.toString(),
                minX.toString(),
                minY.toString(),
                maxX.toString(),
                maxY.toString()
        )

        return mapFile.db.runQuery(sql, values) {
            val results = mutableListOf<RasterTile>()
            it.moveToPosition(-1)
            while(it.moveToNext()) {
                // Every tile returned here is also cached, since the default is true.
                results.add(processTile(it))
            }

            return@runQuery results
        }
    }

    fun insertTiles(tiles: List<RasterTile>) {
        val sql = "INSERT INTO $tableName (z, x, y, data) VALUES(?, ?, ?, ?)"
        // The statement is compiled once and rebound for each tile.
        val statement = mapFile.db.compileStatement(sql)

        mapFile.db.beginTransaction()
        try {
            tiles.forEach {
                val data = mapFile.crypto.encrypt(it.getData())
                statement.clearBindings()
                statement.bindLong(1, it.z.toLong())
                statement.bindLong(2, it.tx.toLong())
                statement.bindLong(3, it.ty.toLong())
                statement.bindBlob(4, data)
                statement.execute()
            }
            mapFile.db.setTransactionSuccessful()
        } catch (e: Exception) {
            // On any exception the error is logged and the transaction ends without being marked
            // successful, so none of the batch's rows are kept.
            Timber.e(e)
        } finally {
            mapFile.db.endTransaction()
        }
    }

}
