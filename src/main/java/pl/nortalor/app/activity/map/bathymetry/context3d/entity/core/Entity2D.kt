/*
 * Gives overlays visibility on and render order 2 by default; subclasses may change both.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity.core

/** An overlay drawn with the sprite batch after the 3D entities. */
abstract class Entity2D : Entity {
    override var isVisible: Boolean = true
    override var renderOrder: Int = 2
}
