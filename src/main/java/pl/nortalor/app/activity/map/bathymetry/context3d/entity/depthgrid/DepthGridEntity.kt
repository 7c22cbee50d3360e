/*
 * Draws the bathymetry depth grid as tiles and moves the camera on taps. loadTiles runs on a new
 * thread, reads tiles nearest the deepest point first, and builds each model on the render thread
 * through postRunnable before adding it under tilesLock. render, setHeightScale and dispose take
 * the same lock, and dispose sets isDisposed inside it, so tiles posted afterwards are dropped.
 * render draws only tiles whose bounds meet the camera frustum and records tile and vertex counts
 * in the scene's debug data.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity.depthgrid

import com.badlogic.gdx.Gdx
import geo.GeoProjection

import com.badlogic.gdx.math.Vector3

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.thread
import kotlin.concurrent.withLock

import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.Entity
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.EntityRenderer
import pl.nortalor.app.activity.map.bathymetry.context3d.shader.DepthGridShader
import pl.nortalor.app.model.bathymetry.ColorCurve
import pl.nortalor.app.model.bathymetry.MapStyle
import pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.SingleDepthBuffer

class DepthGridEntity(private val scene: Scene) : Entity {

    /**
     * Order 0 draws the grid before entities left at the default of 1.
     */
    override val renderOrder: Int = 0
    override var isVisible: Boolean = true

    private val shader = DepthGridShader()
    private val tileModels = ArrayList<DepthGridTileModel>()
    private val rayTracer = DepthGridRayTracer(scene.mapFile.depthGrid)

    private var _heightScale = 1f
    val heightScale get() = _heightScale

    private val tilesLock = ReentrantLock()
    @Volatile
    private var isDisposed = false

    init {
        // While the camera moves, a tap only stops it and is consumed.
        scene.gestureManager.addOnTapListener { x, y, count, button ->
            if (scene.cameraManager.isMoving) {
                scene.cameraManager.stop()
                return@addOnTapListener true
            } else false
        }

        scene.gestureManager.addOnDoubleTapListener { x, y, count, button ->
            val ray = scene.camera.getPickRay(x, y)
            // The ray tracer works with swapped axes; the hit is mapped back below.
            val origin = Vector3(ray.origin.z, ray.origin.x, ray.origin.y)
            val direction = Vector3(ray.direction.z, ray.direction.x, ray.direction.y)
            val hit = rayTracer.cast(origin, direction, heightScale)
            if (hit != null) {
                // Hit axes are mapped back and the camera is placed 1.7 height-scaled units above
                // the surface; with heightScale 2 that is 3.4 above the hit.
                val newPos = Vector3(hit.y, hit.z + heightScale * 1.7f, hit.x)
                scene.cameraManager.moveTo(newPos)
                true
            } else false
        }
    }

    override fun dispose() {
        shader.dispose()
        tilesLock.withLock {
            isDisposed = true
            tileModels.forEach { it.model.dispose() }
            tileModels.clear()
        }
        super.dispose()
    }

    fun loadTiles() {
        thread {
            val e3857 = scene.mapFile.depthGrid.epsg3857BBox
            val (px, py) = scene.mapFile.maxDepthPoint.let { GeoProjection.toEpsg3857(it.latitude, it.longitude) }
            // Cell of the deepest point: its fraction across the projected box times the grid
            // size, e.g. a quarter of the width on 400 columns gives col 100.
            val col = ((px - e3857.minX) / e3857.width * scene.mapFile.depthGrid.cols).toInt()
            // The fraction is flipped so row 0 lies at the box's maximum y.
            val row = ((1.0 - (py - e3857.minY) / e3857.height) * scene.mapFile.depthGrid.rows).toInt()
            val mapCenter2d = Pair(col, row)
            // Tiles nearest to the deepest point are loaded first.
            fun getTiledqPrefix() =
                "ORDER BY (col - ${mapCenter2d.first}) * (col - ${mapCenter2d.first}) + (row - ${mapCenter2d.second}) * (row - ${mapCenter2d.second})"

            val generator = DepthGridTileGenerator { depthGrid ->
                Gdx.app.postRunnable {
                    tilesLock.withLock {
                        // The tile is dropped if dispose ran before this runnable, and it is built
                        // with the height scale current at that moment.
                        if (!isDisposed) tileModels.add(DepthGridTileModel[depthGrid, heightScale])
                    }
                }
            }
            scene.mapFile.depthGrid.forEachTile(getTiledqPrefix()) {
                // Tiles with a single-depth buffer are skipped and never get a model.
                if (it.depthBuffer is SingleDepthBuffer) return@forEachTile
                generator.run(it, 0.032f)
            }
        }
    }

    override fun prepare(renderer: EntityRenderer, scene: Scene) = super.prepare(renderer, scene)

    override fun render(renderer: EntityRenderer, scene: Scene) {
        renderer.bindShader(shader).let { shader ->
            var renderedTiles = 0
            var renderedVertices = 0
            // Held so that dispose or setHeightScale cannot change the tiles mid-iteration.
            tilesLock.withLock {
                tileModels.forEach { tile ->
                    val tileInView = scene.camera.frustum.boundsInFrustum(tile.worldSpaceBbox)
                    if (tileInView) {
                        renderer.getRenderables(arrayOf(tile)) { shader.render(it, scene) }
                        renderedTiles++
                        renderedVertices += tile.verticesCount
                    }
                }
            }
            scene.debugData.depthGridRenderedTiles = renderedTiles
            scene.debugData.depthGridRenderedVertices = renderedVertices
        }
    }

    fun setColorCurve(colorCurve: ColorCurve) =
        shader.colorCurveExt::colorCurve.set(colorCurve)

    fun setDepthPickerPoint(x: Float, z: Float) {
        shader.depthPickerPoint.set(x, z)
    }

    /**
     * Tiles built later pick up the new value through heightScale; the shader's maxDepth scales
     * too, e.g. max depth 50 at scale 2 gives 100.
     */
    fun setHeightScale(heightScale: Float) {
        tilesLock.withLock {
            _heightScale = heightScale
            tileModels.forEach { it.setHeightScale(heightScale) }
        }
        shader.colorCurveExt.maxDepth = scene.mapFile.maxDepthPoint.depth.toFloat() * heightScale
    }

    fun setMapStyle(mapStyle: MapStyle) =
        shader.colorCurveExt::colorPalette.set(mapStyle.palette)
}
