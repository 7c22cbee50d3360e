/*
 * Draws a screen overlay of diagnostic lines: frame rate, two grid counters set from outside,
 * device memory, camera position in scene and geographic terms, and camera direction. Each render
 * rebuilds the lines from current values. It stretches a half-transparent black pixel across the
 * screen width as a backdrop sized to the line count, then draws the lines top-down with the
 * renderer's sprite batch.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity

import geo.GeoProjection

import android.app.ActivityManager
import android.content.Context

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.BitmapFont

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

import kotlin.math.abs

import pl.nortalor.app.App
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.Entity2D
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.EntityRenderer

class DebugDataEntity : Entity2D() {
    /**
     * Set by other code before render; the overlay only prints it.
     */
    var depthGridRenderedTiles = 0
    var depthGridRenderedVertices = 0
    /**
     * Two decimals with English symbols, so the separator is a dot whatever the device locale.
     */
    private val df = DecimalFormat("0.00").also {
        it.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
    }
    private val font = BitmapFont(Gdx.files.internal("libgdx/fonts/robotomono/regular.fnt"))
    /**
     * One black pixel at 50% alpha, which the batch stretches to any backdrop size.
     */
    private val background = Pixmap(1, 1, Pixmap.Format.RGBA8888).run {
        setColor(0f, 0f, 0f, 0.5f)
        drawPixel(0, 0)
        Texture(this)
    }
    private val activityManager = App.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /**
     * Queried on each access. Bytes are divided by 1048576, so 2147483648 bytes prints as
     * 2048.00MB.
     */
    private val memoryLine: String get() {
        val mi = ActivityManager.MemoryInfo().also(activityManager::getMemoryInfo)
        return "memory | avail: ${df.format(mi.availMem / 1048576.0)}MB, total: ${df.format(mi.totalMem / 1048576.0)}MB"
    }

    override fun dispose() {
        font.dispose()
    }

    override fun render(renderer: EntityRenderer, scene: Scene) {
        val linesOfText = ArrayList<String>().apply {
            add("fps: ${Gdx.graphics.framesPerSecond}")
            add("grid_rendered_tiles: ${depthGridRenderedTiles}")
            add("grid_rendered_verts: ${depthGridRenderedVertices}")
            add(memoryLine)
            scene.camera.position.also {
                add("cam_pos | x: ${df.format(it.x)}, y: ${df.format(it.y)}, z: ${df.format(it.z)}")
                // Camera z and x are offsets from the depth grid's EPSG:3857 box minimum. Adding
                // minX to z and minY to x restores projected coordinates, and the pair that comes
                // back is printed as latitude, then longitude.
                val latLng = GeoProjection.toLatLng(
                        it.z + scene.mapFile.depthGrid.epsg3857BBox.minX,
                        it.x + scene.mapFile.depthGrid.epsg3857BBox.minY
                )
                add("geo_pos | lat: ${"%.5f".format(latLng.first)}, lng: ${"%.5f".format(latLng.second)}")
            }
            scene.camera.direction.also {
                add("cam_dir | x: ${df.format(it.x)}, y: ${df.format(it.y)}, z: ${df.format(it.z)}")
            }
        }
        val padding = 30f
        // Height is padding above and below plus one line height per line, less the descent. With
        // 7 lines, line height 20 and descent -4, that is 60 + 140 - 4 = 196.
        val endY = padding * 2 + (linesOfText.size * font.lineHeight) - abs(font.descent)
        renderer.bindSpriteBatch().apply {
            draw(
                    background,
                    0f,
                    0f,
                    Gdx.graphics.width.toFloat(),
                    endY)
            // Line i is drawn i line heights below endY - padding, so the list runs downward from
            // the top of the backdrop, indented 20 past the padding.
            linesOfText.forEachIndexed { i, text ->
                val textHeight = endY - padding - font.lineHeight * i
                font.draw(this, text, padding + 20f, textHeight)
            }
        }
    }
}
