/*
 * Node that queues itself with the renderer on prepare, then draws in render, sorted by
 * renderOrder.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity.core

import pl.nortalor.app.activity.map.bathymetry.context3d.Scene

interface Entity : EntityNode {
    val renderOrder: Int

    override fun prepare(renderer: EntityRenderer, scene: Scene) {
        renderer.add(this)
    }

    fun render(renderer: EntityRenderer, scene: Scene)
}
