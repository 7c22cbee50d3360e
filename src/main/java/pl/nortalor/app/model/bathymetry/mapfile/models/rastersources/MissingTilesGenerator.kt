/*
 * Fills in lower zoom levels of a raster tile table by building each parent tile from its four
 * stored children, one zoom level at a time. run starts a background thread that reads the lowest
 * zoom stored in the table and calls generateTilesForZoom for each lower level until it reaches
 * lowestZoom. It notifies the per-zoom listener after each level and the completion listener at
 * the end. For each level, the parent coordinates are collected first and the children are loaded
 * through the RasterSource without caching. The tiles are then composited and downscaled on a pool
 * of eight threads, and the WEBP-compressed results are inserted in batches.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.rastersources

import android.graphics.Bitmap
import android.graphics.Canvas
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.utils.runQuery
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class MissingTilesGenerator(
        private val mapFile: MapFile,
        private val rasterSource: RasterSource
) {

    private var onCompleteForZoomListener: ((Int) -> Unit)? = null
    private var onCompleteListener: ((Int) -> Unit)? = null
    private var isRunning = false

    val threadPool: ExecutorService by lazy {
        Executors.newFixedThreadPool(4)
    }

    // Builds the tiles of the given zoom by merging the four child tiles of each parent
    private fun generateTilesForZoom(zoom: Int): Int {
        // Reads the x and y of every tile one level above the target zoom; the bound value on the
        // next line is zoom + 1.
        val sql = "SELECT ${listOf("x", "y").joinToString(", ")} FROM ${rasterSource.tableName} WHERE z=?"

        val parentTiles = mapFile.db.runQuery(sql, listOf((zoom + 1).toString())) {
            val tiles: MutableMap<String, TileData> = mutableMapOf()
            it.moveToPosition(-1)

            while (it.moveToNext()) {
                val tx = it.getInt(0)
                val ty = it.getInt(1)
                // Integer halving maps up to four children onto one parent, for example (11, 6, 8)
                // and (11, 7, 9) both give (10, 3, 4), so keying the map removes duplicates.
                val parent = TileData(zoom + 1, tx, ty).parentTile
                tiles[getTileKey(parent)] = parent
            }

            tiles.values.toList()
        }

        val threadPool = Executors.newFixedThreadPool(8)
        var counter = 0
        val bucket = mutableListOf<RasterTile>()

        for(tileData in parentTiles) {
            // Children are loaded on the calling thread before submission; only compositing,
            // compression and insertion run on the pool.
            val children = tileData.childrenBitmaps
            threadPool.submit {
                val bitmap = tileData.generateImage(children)
                if(bitmap != null) {
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 80, stream)
                    synchronized(bucket) {
                        bucket.add(RasterTile(tileData.z, tileData.tx, tileData.ty, stream.toByteArray()))
                        // Tiles are flushed every 200 while the lock is held, so only one batch is
                        // inserted at a time and the list is never added to during an insert.
                        if(bucket.size == 200) {
                            rasterSource.insertTiles(bucket)
                            bucket.clear()
                        }
                    }
                    counter++
                }
            }
        }

        // shutdown followed by awaitTermination blocks until every submitted task has finished, so
        // the leftover flush below sees all remaining tiles.
        threadPool.shutdown()
        threadPool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS)

        if(bucket.size > 0) {
            rasterSource.insertTiles(bucket)
            bucket.clear()
        }

        return counter
    }

    private val minZoom: Int
        get() {
            val sql = "SELECT MIN(z) FROM ${rasterSource.tableName}"
            return mapFile.db.runQuery(sql) {
                return@runQuery it.getInt(0)
            }.toInt()
        }

    /**
     * Tile coordinates where each zoom step doubles the grid in both axes.
     */
    inner class TileData(val z: Int, val tx: Int, val ty: Int) {

        val childTiles: List<TileData>
            get() {
                val nextZoom = z + 1
                val nextTx = tx * 2
                val nextTy = ty * 2

                return listOf(
                        TileData(nextZoom, nextTx, nextTy),
                        TileData(nextZoom, nextTx, nextTy + 1),
                        TileData(nextZoom, nextTx + 1, nextTy),
                        TileData(nextZoom, nextTx + 1, nextTy + 1)
                )
            }

        val parentTile: TileData
            get() = TileData(z - 1, tx / 2, ty / 2)

        val childrenBitmaps: List<Bitmap?>
            get() {
                // The children come from childTiles in the order (2x, 2y), (2x, 2y+1), (2x+1, 2y),
                // (2x+1, 2y+1).
                val (tile1, tile2, tile3, tile4) = childTiles

                return listOf(
                        rasterSource.getTile(tile1.z, tile1.tx, tile1.ty, false)?.bitmap,
                        rasterSource.getTile(tile2.z, tile2.tx, tile2.ty, false)?.bitmap,
                        rasterSource.getTile(tile3.z, tile3.tx, tile3.ty, false)?.bitmap,
                        rasterSource.getTile(tile4.z, tile4.tx, tile4.ty, false)?.bitmap
                )
            }

        fun generateImage(childrenBitmaps: List<Bitmap?>): Bitmap? {
            val (bitmap1, bitmap2, bitmap3, bitmap4) = childrenBitmaps

            // A parent with no stored children yields null, and no tile is inserted for it.
            if(bitmap1 == null && bitmap2 == null && bitmap3 == null && bitmap4 == null)
                return null

            val tileSize = rasterSource.tileSize.toFloat()

            // The canvas is two tiles wide. Children with the higher ty go in the top half and
            // those with the higher tx go in the right half, so with tileSize 256 each child lands
            // at offset 0 or 256 before the canvas is scaled back to 256×256.
            val bitmap = Bitmap.createBitmap(rasterSource.tileSize * 2, rasterSource.tileSize * 2, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            bitmap1?.apply {
                canvas.drawBitmap(this, 0f, tileSize, null)
            }

            bitmap2?.apply {
                canvas.drawBitmap(this, 0f, 0f, null)
            }

            bitmap3?.apply {
                canvas.drawBitmap(this, tileSize, tileSize, null)
            }

            bitmap4?.apply {
                canvas.drawBitmap(this, tileSize, 0f, null)
            }

            return Bitmap.createScaledBitmap(bitmap, rasterSource.tileSize, rasterSource.tileSize, true)
        }

    }

    /**
     * Keys have the form "z#x#y", for example "10#3#4".
     */
    private fun getTileKey(z: Int, x: Int, y: Int): String {
        return "$z#$x#$y"
    }

    private fun getTileKey(tileData: TileData) = getTileKey(tileData.z, tileData.tx, tileData.ty)

    /**
     * Setters return this so listeners can be chained before run.
     */
    fun setOnCompleteForZoomListener(l: ((Int) -> Unit)?): MissingTilesGenerator {
        onCompleteForZoomListener = l
        return this
    }

    fun setOnCompleteListener(l: ((Int) -> Unit)?): MissingTilesGenerator {
        onCompleteListener = l
        return this
    }

    fun run(lowestZoom: Int = 10) {
        Thread {
            isRunning = true

            var minZoom = minZoom
            // If the lowest stored zoom is 13 and lowestZoom is 10, levels 12, 11 and 10 are
            // generated, and the per-zoom listener receives each of them on the background thread.
            while (minZoom > lowestZoom) {
                val start = System.currentTimeMillis()
                val counter = generateTilesForZoom(minZoom - 1)
                val end = System.currentTimeMillis()
                minZoom--

                onCompleteForZoomListener?.invoke(minZoom)
            }

            isRunning = false
            onCompleteListener?.invoke(lowestZoom)
        }.start()
    }

}
