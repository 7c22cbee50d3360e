/*
 * Groups child nodes: prepare sends each child through the renderer's visibility check, and
 * dispose disposes every child.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity.core

import pl.nortalor.app.activity.map.bathymetry.context3d.Scene

interface EntityParent : EntityNode {
    val entities: Set<EntityNode>

    override fun prepare(renderer: EntityRenderer, scene: Scene) {
        entities.forEach { renderer.prepare(it) }
    }

    override fun dispose() = entities.forEach { it.dispose() }
}
