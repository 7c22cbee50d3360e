/*
 * Common contract for tree nodes. dispose does nothing by default, so only nodes that hold
 * resources need to override it.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity.core

import com.badlogic.gdx.utils.Disposable
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene

/** A node of the scene's entity tree: drawn while visible, prepared once per frame. */
interface EntityNode : Disposable {
    var isVisible: Boolean

    fun prepare(renderer: EntityRenderer, scene: Scene)

    override fun dispose() {}
}
