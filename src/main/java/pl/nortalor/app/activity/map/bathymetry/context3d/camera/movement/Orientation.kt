/*
 * Pairs a camera position with a view direction; pos and dir are aliases for them.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.camera.movement

import com.badlogic.gdx.math.Vector3 as Vec3

class Orientation internal constructor(val position: Vec3, val direction: Vec3) {
    val pos get() = position
    val dir get() = direction

    /**
     * Starts with zero vectors, for callers that fill them in later.
     */
    constructor():this(Vec3(), Vec3())
}
