/*
 * Each frame picks a point a set horizontal distance ahead of the camera and looks up the water
 * depth there. When a depth exists, it shows a red arrow rising from the scaled depth to just
 * below y = 0, plus a depth label turned with the view. prepare places both and calls
 * super.prepare only in that case. It also tells the depth grid where the pick point is, or leaves
 * a far-off point when there is none. targetDistance is synchronized so it can be set from another
 * thread.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.math.Vector3

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.atan2

import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.EntityNode
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.EntityParent
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.EntityRenderer


class DepthPickerEntity : EntityParent {
    @set:Synchronized
    @get:Synchronized
    var targetDistance = 0f

    override var isVisible = true

    private val arrow = ArrowEntity.create(Color.FIREBRICK)
    private val depthLabel = TextEntity(filepath = "libgdx/fonts/robotomono/regular.fnt")
    private val df = DecimalFormat("0.00").also {
        it.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
    }

    override val entities: Set<EntityNode> = setOf(arrow, depthLabel)


    override fun dispose() {
        super.dispose()
    }

    override fun prepare(renderer: EntityRenderer, scene: Scene) {
        // Reset first, so the grid's picker mark stays off-map whenever no depth is found.
        scene.depthGrid.setDepthPickerPoint(-Float.MAX_VALUE, -Float.MAX_VALUE)
        val cameraPosition = scene.camera.position.cpy()
        // Flattened to the horizontal plane, so the pick point lies targetDistance ahead of the
        // camera horizontally, at the camera's height.
        val camDir = scene.camera.direction.cpy().also {
            it.y = 0f
            it.nor()
        }
        val pickPosition = cameraPosition.cpy().add(camDir.cpy().scl(targetDistance))
        val epsg3857BBox = scene.mapFile.depthGrid.epsg3857BBox
        val depth = scene.mapFile.depthGrid.getDepthAtXY(
            pickPosition.z + epsg3857BBox.minX,
            pickPosition.x + epsg3857BBox.minY
        )
        if (depth != null) {
            /** DepthPositionArrow start & end point.  */
            val dpaStartY = -1 * depth * scene.depthGrid.heightScale
            val dpaStartPos = Vector3(pickPosition.x, dpaStartY, pickPosition.z)
            val dpaEndPos = Vector3(pickPosition.x, -5f, pickPosition.z)
            arrow.setPosition(dpaStartPos, dpaEndPos)

            val labelPosition = Vector3(pickPosition.x, 0f, pickPosition.z)
            // Heading of the flattened view direction in the x-z plane plus 90 degrees, used to
            // turn the label about -Y.
            val labelDegrees = Math.toDegrees(
                atan2(
                    camDir.z.toDouble(),
                    camDir.x.toDouble()
                )
            ).toFloat() + 90f
            depthLabel.projection.set(scene.camera.combined)
            depthLabel.transform.idt()
                .translate(labelPosition)
                .scale(0.1f, 0.1f, 0.1f)
                .rotate(0f, -1f, 0f, labelDegrees)
            depthLabel.text = df.format(depth) + "m"
            scene.depthGrid.setDepthPickerPoint(pickPosition.z, pickPosition.x)


            /// RENDER ///
            super.prepare(renderer, scene)
        }
    }
}
