package pl.nortalor.app.activity.map.bathymetry.context3d.entity.depthgrid

import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.utils.Disposable

import java.util.PriorityQueue

import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.math.min
import kotlin.math.roundToInt

import pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.DepthGridDao
import pl.nortalor.app.model.bathymetry.mapfile.models.rastersources.RasterSource
import pl.nortalor.app.model.bathymetry.mapfile.models.rastersources.RasterTile
import pl.nortalor.app.utils.ext.view.toPixmap

import com.badlogic.gdx.math.Vector2

/**
 * A texture object caching fragments of [source] in a dynamically
 * changing texture.
 */
class RasterSourceTexture(
    private val source: RasterSource,
    /**
     * How many tiles in one dimension does this texture keep cached.
     */
    val cacheSize: Int,
    private val depthGrid: DepthGridDao
) : Disposable {
    private var prevZ: Int = 0

    private val cachedLayers = mutableMapOf<Int, LayerTexture>()

    init {
        // Creates layered textures for the most detailed zooms (at most 7 of them).
        val layerCount = min(source.maxZoom - source.minZoom, 6)
        // Counts down from maxZoom, so layerCount 6 gives seven layers; a source spanning 2 zooms
        // gets three, and coarser zooms get no layer.
        for (zoom in source.maxZoom downTo source.maxZoom - layerCount) {
            cachedLayers[zoom] = LayerTexture(zoom)
        }
    }

    private val executorService = Executors.newFixedThreadPool(1)

    private val updateQueueLock = ReentrantLock()

    /**
     * A queue of tile updates for this texture, highest priority first.
     * Tiles are loaded on a background thread and applied to the textures in [update].
     */
    private val updatesQueue: PriorityQueue<TextureUpdateRequest> =
        PriorityQueue(Comparator { left, right -> right.priority.compareTo(left.priority) })

    /**
     * Center of the camera projected onto the raster texture. The values are
     * the tile indices for current [currentZoom].
     */
    private var currentCenter = Vector2(0f, 0f)

    private var currentZoom = -1

    /**
     * Updates contents of the cache and applies up to 10 queued tile updates.
     */
    fun update(camera: com.badlogic.gdx.graphics.Camera) {
        val camDist = camera.position.y

        val dims = depthGrid.epsg3857BBox

        val minZoom = source.minZoom
        val maxZoom = source.maxZoom

        // This magic expression is used to map the zoom level based on the distance
        // between the *camera* and the origin of the *depthGrid*. There is an upper
        // threshold for distance in which the camera is far enough so that we don't
        // care about the precision of the raster tiles.
        val currentZ = ((maxZoom - minZoom) * (1 - (camDist / 1000f).coerceIn(0f, 1f))).roundToInt() + minZoom
        currentZoom = currentZ

        if (prevZ != currentZ) {
            prevZ = currentZ
            timber.log.Timber.e("Current zoom: $currentZ")
        }

        // Getting projected center and mapping it to the RasterTile coordinates
        // of the specific zoom level.

        val cX = camera.position.x + dims.minX
        val cY = camera.position.z + dims.minY

        var (tX, tY) = RasterTile.metersToTileCoords(currentZ, cX, cY)

        currentCenter = Vector2(tX.toFloat(), tY.toFloat())

        // Zooms without a cached layer are skipped and the tile indices are not halved for them.
        for (i in currentZ downTo minZoom) {
            val layer = cachedLayers[i]

            // Update the cached layer, then move to the parent tile for the next zoom level.
            if (layer != null) {
                layer.update(tX, tY)

                // Halving maps a tile to its parent one zoom coarser, e.g. tile 13 becomes 6.
                tX = (tX / 2f).toInt()
                tY = (tY / 2f).toInt()
            }
        }

        // Process queued updates.
        if (!updatesQueue.isEmpty()) {
            updateQueueLock.withLock {
                var count = 0
                // At most 10 tiles are drawn per frame to bound per-frame upload cost.
                while (!updatesQueue.isEmpty() && count < 10) {
                    updatesQueue.poll()!!.run()
                    count++
                }
            }
        }
    }

    /**
     * Stops the tile loading thread and releases the layers' textures.
     */
    override fun dispose() {
        executorService.shutdownNow()
        cachedLayers.values.forEach { it.texture.dispose() }
    }

    /**
     * A composite texture caching tiles of [source] around the camera.
     *
     * Each instance is bound to a specific *zoom* level.
     */
    inner class LayerTexture(
        val zoom: Int
    ) {
        var tx0: Int = 0
        var tx1: Int = 0
        var ty0: Int = 0
        var ty1: Int = 0

        private val requestedTiles = mutableSetOf<Long>()

        /**
         * A composite texture consisting of [cacheSize] x [cacheSize] neighbouring tiles
         * of [RasterSource] identified by [zoom] level.
         */
        var texture: Texture =
            Texture(source.tileSize * cacheSize, source.tileSize * cacheSize, Pixmap.Format.RGBA8888)

        private fun requestUpdate(hash: Long, tx: Int, ty: Int) {
            val tile = source.getTile(zoom, tx, ty)

            if (tile != null) {
                val pixmap = tile.bitmap.toPixmap()
                val request = TextureUpdateRequest(zoom, this, tx, ty, pixmap)
                requestedTiles.add(hash)

                updateQueueLock.withLock {
                    updatesQueue.add(request)
                }
            }
        }


        /**
         * Updates contents of this cache.
         */
        fun update(currentTX: Int, currentTY: Int) {
            // Compute the area of cache responsible for a camera, given the zoom level.
            val halfCache = cacheSize / 2
            // The window spans cacheSize - 1 tiles from tx0 to tx1 around the center tile; with
            // cacheSize 4 and center 10 it is 9..12.
            val newTX0 = currentTX - halfCache + 1
            val newTY0 = currentTY - halfCache + 1
            val newTX1 = currentTX + halfCache
            val newTY1 = currentTY + halfCache

            // Shouldn't need to update the layers area.
            if (newTX0 == tx0 && newTY0 == ty0 && newTX1 == tx1 && newTY1 == ty1) return

            if (zoom == 15) timber.log.Timber.e("$currentTX, $currentTY")

            tx0 = newTX0
            ty0 = newTY0
            tx1 = newTX1
            ty1 = newTY1

            // Loads run on a single worker thread, so decoding tiles into pixmaps stays off the
            // caller's thread and requests are added in order.
            executorService.submit {
                // Reads tx0..tx1 when the task runs, so a later update may already have moved the
                // window.
                for (x in tx0..tx1) {
                    for (y in ty0..ty1) {
                        // Values are not unique: (0, 31) and (1, 0) both give 31.
                        val hash = x.toLong() * 31 + y
                        // Request a Pixmap from the source in the background thread.
                        requestUpdate(hash, x, y)
                    }
                }
            }
        }
    }

    /**
     * An update request for [tx] x [ty] tile.
     */
    inner class TextureUpdateRequest(
        val priority: Int,
        val layer: LayerTexture,
        val tx: Int,
        val ty: Int,
        /**
         * Data source for updating the texture.
         */
        val tilePixels: Pixmap
    ) {
        fun run() {
            // A tile is drawn only if it still lies in the layer's current window; tiles from an
            // outdated window are dropped.
            if (layer.tx0 <= tx && tx <= layer.tx1 && layer.ty0 <= ty && ty <= layer.ty1) {
                // Pixel offset inside the composite texture, e.g. tileSize 256 and tx - tx0 = 2
                // gives x = 512.
                val px = (tx - layer.tx0) * source.tileSize
                val py = (ty - layer.ty0) * source.tileSize
                layer.texture.draw(tilePixels, px, py)

                if (layer.zoom == 16) timber.log.Timber.e("${layer.zoom}, $tx, $ty, $px, $py")
            }
            tilePixels.dispose()
        }
    }
}
