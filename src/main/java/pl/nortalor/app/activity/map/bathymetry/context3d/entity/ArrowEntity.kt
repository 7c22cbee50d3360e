/*
 * Builds a double-headed arrow from two cone instances and one cylinder, laid end to end between
 * two points. create makes the three instances, and setPosition places them. getRenderables hands
 * all three to the renderer, and dispose frees their models. Every part is transformed from p0
 * with one shared rotation that turns local +Y onto the p0-to-p1 direction, so the parts stack
 * along that axis: head, shaft, head.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g3d.Model
import com.badlogic.gdx.graphics.g3d.ModelInstance
import com.badlogic.gdx.graphics.g3d.Renderable
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute
import com.badlogic.gdx.math.Vector3
import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.Pool

import kotlin.math.acos

import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.Entity3D
import pl.nortalor.app.activity.map.bathymetry.context3d.utils.PrimitiveModels

/**
 * Represents arrow model including arrow heads.
 */
class ArrowEntity private constructor(
        private val p0Head: ModelInstance,
        private val p1Head: ModelInstance,
        private val line: ModelInstance
) : Entity3D() {
    /**
     * Should be the same as scale Y of arrow head.
     */
    private var arrowHeadLength = 5f


    /**
     * Disposes the Model behind each of the three instances, then runs the base entity's cleanup.
     */
    override fun dispose() {
        p0Head.model.dispose()
        line.model.dispose()
        p1Head.model.dispose()
        super.dispose()
    }

    override fun getRenderables(renderables: Array<Renderable>, pool: Pool<Renderable>) {
        p0Head.getRenderables(renderables, pool)
        line.getRenderables(renderables, pool)
        p1Head.getRenderables(renderables, pool)
    }

    /**
     * Each transform is rebuilt from identity, so repeated calls don't accumulate. The trailing
     * translate(0, 0.5, 0) moves half a scaled unit, so a unit-high part centred on its origin
     * gets its base on the current point. The p0 cone is mirrored on Y so its tip points back at
     * p0. For p0 = (0, -40, 0) and p1 = (0, -5, 0) the length is 35 and distance is 25, so head-0
     * spans 0 to 5 along the axis, the shaft 5 to 30 and head-1 30 to 35.
     */
    fun setPosition(p0: Vector3, p1: Vector3) {
        val connectionVector = p1.cpy().sub(p0)
        val dN = connectionVector.cpy()
            .nor()
        val yAxis = Vector3(0f, 1f, 0f)
        val cosVal = dN.dot(yAxis)
        // Rotating +Y by minus the angle about dN × Y turns it onto dN.
        val axis = dN.crs(yAxis)
            .nor()
        // Angle between the direction and +Y: 0 when the arrow points straight up, 180 when
        // straight down.
        val angleInDegrees = Math.toDegrees(acos(cosVal).toDouble()).toFloat()
        // Shaft length is the span less one head length at each end, and it is negative for spans
        // under 10.
        val distance = connectionVector.len() - arrowHeadLength * 2f

        /// head-0
        p0Head.transform.idt()
                .translate(p0.x, p0.y, p0.z)
                .rotate(axis, -angleInDegrees)
                .scale(2.5f, arrowHeadLength, 2.5f)
                .translate(0f, 0.5f, 0f)
                .scale(1f, -1f, 1f)

        /// line
        line.transform.idt()
                .translate(p0.x, p0.y, p0.z)
                .rotate(axis, -angleInDegrees)
                .translate(0f, arrowHeadLength, 0f)
                .scale(1f, distance, 1f)
                .translate(0f, 0.5f, 0f)

        /// head-1
        p1Head.transform.idt()
                .translate(p0.x, p0.y, p0.z)
                .rotate(axis, -angleInDegrees)
                .translate(0f, distance + arrowHeadLength, 0f)
                .scale(2.5f, arrowHeadLength, 2.5f)
                .translate(0f, 0.5f, 0f)
    }

    companion object {
        /**
         * Sets the colour on the first material of the Model that PrimitiveModels returns, so
         * every instance built on that same Model object shows it.
         */
        private fun createArrowHead(color: Color): Model {
            val model = PrimitiveModels.cone
            model.materials[0].set(ColorAttribute.createDiffuse(color))
            return model
        }

        private fun createLine(color: Color): Model {
            val model = PrimitiveModels.cylinder
            model.materials[0].set(ColorAttribute.createDiffuse(color))
            return model
        }

        /**
         * Creates arrow in the given color.
         */
        fun create(color: Color): ArrowEntity {
            val p0Head = ModelInstance(createArrowHead(color))
            // setPosition resets this transform with idt(), so the 100x scale holds only until the
            // arrow is first placed.
            p0Head.transform.scl(100f)
            val p1Head = ModelInstance(createArrowHead(color))
            p1Head.transform.scl(100f)
            val line = ModelInstance(createLine(color))
            line.transform.scl(100f)
            return ArrowEntity(p0Head = p0Head, p1Head = p1Head, line = line)
        }
    }
}
