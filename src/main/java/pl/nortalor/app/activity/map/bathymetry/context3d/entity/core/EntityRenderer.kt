/*
 * Collects entities during a prepare pass and draws them by renderOrder in end, keeping at most
 * one of a Shader or the sprite batch active at a time. A frame runs begin, then prepare on the
 * root nodes, then end. prepare skips hidden nodes, and because EntityParent prepares its children
 * through it, a hidden parent's whole subtree is skipped too. Renderables come from a pool that is
 * flushed after every getRenderables call.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity.core

import com.badlogic.gdx.math.Matrix4
import com.badlogic.gdx.utils.Array as GdxArray
import com.badlogic.gdx.utils.Disposable

import com.badlogic.gdx.Gdx

import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.activity.map.bathymetry.context3d.shader.Entity3DShader
import pl.nortalor.app.activity.map.bathymetry.context3d.shader.Shader
import pl.nortalor.app.activity.map.bathymetry.context3d.utils.RenderablePool

import com.badlogic.gdx.graphics.g3d.Renderable
import com.badlogic.gdx.graphics.g3d.RenderableProvider

class EntityRenderer(
    private val scene: Scene
) : Disposable {

    companion object {
        private val identity = Matrix4()
        /**
         * Computed once from the screen size and used as the default sprite projection.
         */
        private val ortho2D = Matrix4().setToOrtho2D(0f, 0f, Gdx.graphics.getWidth().toFloat(), Gdx.graphics.getHeight().toFloat())
    }

    /**
     * A set, so an entity queued twice in one frame renders once.
     */
    private val entities = HashSet<Entity>()
    private val renderables = GdxArray<Renderable>()
    private val renderablePool = RenderablePool()
    private var currentShader: Shader? = null

    val entity3DShader = Entity3DShader()
    private val spriteBatch = EntitySpriteBatch()

    private fun unbindShader() {
        currentShader?.end(scene)
        currentShader = null
    }

    private fun unbindSpriteBatch() {
        if (spriteBatch.isDrawing) {
            spriteBatch.end()
            spriteBatch.shader.end(scene)
        }
    }

    fun add(entity: Entity) {
        entities.add(entity)
    }

    fun begin() {
        entities.clear()
    }

    /**
     * Rebinding the active shader does nothing, so entities sharing it avoid extra begin and end
     * calls.
     */
    fun bindShader(shader: Shader): Shader {
        unbindSpriteBatch()
        if (currentShader != shader) {
            unbindShader()
            currentShader = shader
            shader.begin(scene)
        }
        return shader
    }

    fun bindSpriteBatch(
        modelMtx: Matrix4? = null,
        viewMtx: Matrix4? = null,
        projMtx: Matrix4? = null
    ): EntitySpriteBatch {
        // Null matrices fall back to identity model and view and the screen projection.
        unbindShader()
        spriteBatch.setMatrices(
            modelMtx ?: identity,
            viewMtx ?: identity,
            projMtx ?: ortho2D
        )
        if (!spriteBatch.isDrawing) {
            spriteBatch.begin()
            spriteBatch.shader.begin(scene)
        }
        return spriteBatch
    }

    override fun dispose() {
        renderables.clear()
        renderablePool.flush()
        entity3DShader.dispose()
        spriteBatch.dispose()
    }

    fun end() {
        // Lower renderOrder draws first, e.g. DepthGridEntity at 0 before Entity3D defaults at 1;
        // ties follow the set's iteration order.
        entities.sortedBy { it.renderOrder }.forEach { it.render(this, scene) }
        entities.clear()
        unbindShader()
        unbindSpriteBatch()
    }

    /**
     * Renderables are valid only inside the callback, since the array is cleared and the pool
     * flushed right after.
     */
    fun getRenderables(providers: Array<RenderableProvider>, callback: (Renderable) -> Unit) {
        renderables.clear()
        providers.forEach { it.getRenderables(renderables, renderablePool) }
        renderables.forEach { callback(it) }
        renderables.clear()
        renderablePool.flush()
    }

    fun prepare(entity: EntityNode) {
        if (entity.isVisible) {
            entity.prepare(this, scene)
        }
    }
}
