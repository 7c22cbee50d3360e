/*
 * Base for libGDX model entities: prepare queues the entity, and render binds the renderer's
 * shared 3D shader and passes each renderable this entity yields to it.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity.core

import com.badlogic.gdx.utils.Array as GdxArray
import com.badlogic.gdx.utils.Pool

import pl.nortalor.app.activity.map.bathymetry.context3d.Scene

import com.badlogic.gdx.graphics.g3d.Renderable
import com.badlogic.gdx.graphics.g3d.RenderableProvider

abstract class Entity3D : Entity, RenderableProvider {
    override var isVisible: Boolean = true
    override var renderOrder: Int = 1

    abstract override fun getRenderables(renderables: GdxArray<Renderable>, pool: Pool<Renderable>)
    override fun dispose() = super.dispose()
    override fun prepare(renderer: EntityRenderer, scene: Scene) = super.prepare(renderer, scene)

    /**
     * Binding is skipped when that shader is already active, so consecutive Entity3D renders share
     * one begin and end.
     */
    override fun render(renderer: EntityRenderer, scene: Scene) {
        val shader = renderer.bindShader(renderer.entity3DShader)
        renderer.getRenderables(arrayOf(this)) {
            shader.render(it, scene)
        }
    }
}
