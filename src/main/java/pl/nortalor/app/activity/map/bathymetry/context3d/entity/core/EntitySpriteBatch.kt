/*
 * SpriteBatch that keeps model, view and projection matrices separately and hands them to its own
 * Entity2DShader; the inherited matrix setters throw, so setMatrices is the only way to change
 * them.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity.core

import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.math.Matrix4

import pl.nortalor.app.activity.map.bathymetry.context3d.shader.Entity2DShader

class EntitySpriteBatch : SpriteBatch() {

    val shader = Entity2DShader()

    private val modelMatrix = Matrix4()
    private val viewMatrix = Matrix4()
    private val projMatrix = Matrix4()

    init {
        setShader(shader.program)
    }

    fun setMatrices(
        modelMtx: Matrix4? = null,
        viewMtx: Matrix4? = null,
        projMtx: Matrix4? = null
    ) {
        // Queued sprites flush first so they keep the old matrices; while drawing, the new ones
        // are uploaded at once.
        if (isDrawing) {
            flush()
        }
        if (modelMtx != null) modelMatrix.set(modelMtx)
        if (viewMtx != null) viewMatrix.set(viewMtx)
        if (projMtx != null) projMatrix.set(projMtx)
        if (isDrawing) {
            setupMatrices()
        }
    }

    override fun setProjectionMatrix(projection: Matrix4) {
        throw IllegalStateException("Use setMatrices() method.")
    }

    override fun setTransformMatrix(transform: Matrix4) {
        throw IllegalStateException("Use setMatrices() method.")
    }

    /**
     * Runs when drawing starts and on matrix changes, and also sets texture unit 0 on the shader.
     */
    override fun setupMatrices() {
        shader.setModelMatrix(modelMatrix)
        shader.setViewMatrix(viewMatrix)
        shader.setProjectionMatrix(projMatrix)
        shader.setTexture(0)
    }
}
