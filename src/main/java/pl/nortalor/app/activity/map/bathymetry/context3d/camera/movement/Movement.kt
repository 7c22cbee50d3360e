/*
 * Contract for scripted camera moves. Position and direction are read from the current
 * orientation, so they follow each step.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.camera.movement

/** A scripted camera move: [step] advances it by a time delta, [orientation] is where the camera is then. */
interface Movement {
    val orientation: Orientation
    val isDone: Boolean
    val position get() = orientation.position
    val direction get() = orientation.direction

    fun step(delta: Float)
}
