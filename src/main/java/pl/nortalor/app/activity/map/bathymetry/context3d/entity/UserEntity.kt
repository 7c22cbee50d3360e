/*
 * Draws the device location as a fixed-size orange dot in a white ring, projected from the 3D
 * scene onto the screen. render asks getPosition for scene coordinates, which are cached in
 * position and recomputed only when latitude or longitude changes. Positions stay at y = 0 and are
 * offsets from the depth grid's EPSG:3857 box minimum, with projected X on z and projected Y on x.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity

import geo.GeoProjection

import android.location.Location

import pl.nortalor.app.utils.Dimens as DensityUtils

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.math.Vector3

import kotlin.math.roundToInt

import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.Entity2D
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.EntityRenderer
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.utils.getColorFromARGB

class UserEntity : Entity2D() {
    private val position = Vector3()
    private val indicatorSize = DensityUtils.dpFloat(19f)
    private val indicatorTexture = run {
        val circleSize = 200
        val radius = circleSize / 2
        // the colored dot takes 15/19 of the texture radius, leaving a border around it
        val radiusWithPadding = (radius * 15f / 19f).roundToInt()
        val color = getColorFromARGB(App.getInstance().getColor(R.color.orange))
        val pixmap = Pixmap(circleSize, circleSize, Pixmap.Format.RGBA8888).apply {
            setColor(Color.WHITE)
            fillCircle(radius, radius, radius)
            setColor(color)
            fillCircle(radius, radius, radiusWithPadding)
        }
        Texture(pixmap, true)
    }
    /**
     * A fresh Location has latitude and longitude 0, so a first reading at exactly 0, 0 counts as
     * unchanged and leaves position at the origin.
     */
    private var prevLocation = Location("")

    private fun getPosition(newLocation: Location, file: MapFile): Vector3 {
        val positionUpdated = newLocation.latitude != prevLocation.latitude || newLocation.longitude != prevLocation.longitude
        if (!positionUpdated) return position
        val newGeoPoint = GeoProjection.fromLocation(newLocation)
        val newZ: Double
        val newX: Double
        // Outside the map file, the dot is pinned to the file's maximum-depth point instead.
        if (!file.containsXYPoint(newGeoPoint.first, newGeoPoint.second)) {
            val epsg3857BBox = file.depthGrid.epsg3857BBox
            val centerPoint = file.maxDepthPoint.let { geo.GeoProjection.project(it.latitude, it.longitude) }
            newZ = centerPoint.first - epsg3857BBox.minX
            newX = centerPoint.second - epsg3857BBox.minY
        } else {
            val epsg3857BBox = file.depthGrid.epsg3857BBox
            newZ = newGeoPoint.first - epsg3857BBox.minX
            newX = newGeoPoint.second - epsg3857BBox.minY
        }
        // prevLocation moves only after a recompute, so it always matches the location that
        // produced position.
        position.also {
            it.x = newX.toFloat()
            it.z = newZ.toFloat()
            prevLocation = newLocation
        }
        return position
    }

    override fun render(renderer: EntityRenderer, scene: Scene) {
        // Copied because camera.project overwrites the vector it gets with screen coordinates,
        // which would corrupt the cached position.
        val entityPosition = getPosition(scene.deviceLocation, scene.mapFile).cpy()
        val screenPosition = scene.camera.project(entityPosition)
        // A projected depth outside 0 to 1 means the point is behind the camera or past the far
        // plane, so nothing is drawn.
        if (screenPosition.z < 0f || screenPosition.z > 1f) return
        // The dot is indicatorSize wide and high and centred on the projected point.
        renderer.bindSpriteBatch().apply {
            draw(
                    indicatorTexture,
                    screenPosition.x - indicatorSize / 2,
                    screenPosition.y -indicatorSize / 2,
                    indicatorSize,
                    indicatorSize)
        }
    }
}
