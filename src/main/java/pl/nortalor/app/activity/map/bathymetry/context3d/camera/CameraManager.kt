/*
 * Drives the 3D camera from two sources: an optional scripted movement and the active camera mode.
 * Each frame, step first advances the movement and copies its position and direction onto the
 * camera, then always lets the mode run its own per-frame logic. Because the mode runs after the
 * movement, it can still adjust the camera after the movement has placed it. Replacing cameraMode
 * disables the old mode before enabling the new one.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.camera

import com.badlogic.gdx.math.Vector3 as Vec3
import com.badlogic.gdx.graphics.Camera
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.activity.map.bathymetry.context3d.camera.movement.Movement
import pl.nortalor.app.activity.map.bathymetry.context3d.camera.movement.Orientation
import pl.nortalor.app.activity.map.bathymetry.context3d.camera.movement.PolynomialMovement

class CameraManager internal constructor(
    val scene: Scene,
    val camera: Camera
) {
    /**
     * The active scripted movement, or null when none is running; it is cleared once finished or
     * when stop is called.
     */
    private var movement: Movement? = null
    var isMoving = false
       private set

    /**
     * The initial mode is enabled directly here, because the custom setter does not run for the
     * initializer.
     */
    var cameraMode: CameraMode = DefaultCamera().apply { enable(this@CameraManager) }
        set(value) {
            field.disable(this)
            field = value
            value.enable(this)
        }

    private fun moveTo(movement: Movement) {
        this.movement = movement
    }

    fun step(delta: Float) {
        // Reset every frame so it stays true only while an unfinished movement remains after this
        // step.
        isMoving = false
        movement?.apply {
            if (!isDone) {
                step(delta)
                camera.position.set(position)
                // The camera looks at the point one direction vector ahead of its position.
                camera.lookAt(position.cpy().add(direction))
                camera.update()
            }

            if (isDone) {
                movement = null
            } else {
                isMoving = true
            }
        }
        cameraMode.step(this, delta)
    }

    fun stop() {
        movement = null
    }

    /**
     * Keeps the current view direction, so only the position is interpolated; the duration uses
     * the same units as the delta passed to step.
     */
    fun moveTo(target: Vec3, duration: Float = 1000f * 1.5f) {
        val pos = scene.camera.position.cpy()
        val dir = scene.camera.direction.cpy()
        moveTo(PolynomialMovement(Orientation(pos, dir), Orientation(target, scene.camera.direction.cpy()), duration))
    }
}
