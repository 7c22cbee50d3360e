/*
 * Default touch- and sensor-driven control of the 3D camera. On enable it registers one
 * GestureListener for touch-down, pinch-zoom and pan, and on disable it removes it. Pan turns the
 * camera only in manual rotation mode; pinch moves it along its view direction. Each frame, step
 * keeps the camera above the terrain and, when manual rotation is off, replaces the camera's
 * orientation with the device's pitch, yaw and roll.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.camera

import com.badlogic.gdx.math.Matrix4
import com.badlogic.gdx.math.Vector3 as Vec3
import com.badlogic.gdx.graphics.Camera
import kotlin.math.acos
import com.badlogic.gdx.Gdx as Platform
import pl.nortalor.app.activity.map.bathymetry.context3d.GestureManager

class DefaultCamera : CameraMode {

    var manualRotationMode = true
    var pinchZoomFactor = 800f

    private var ghostMode = false
    private var gestureListener: GestureListener? = null

    /**
     * Resets up and direction to the default before rotating, so orientations are set absolutely
     * and never pile up from frame to frame. The rotations are applied about Y first, then X, then
     * Z.
     */
    private fun setCameraRotation(camera: Camera, angleX: Float, angleY: Float, angleZ: Float){
        camera.up.set(0f,1f,0f)
        camera.direction.set(0f,0f,-1f)
        camera.rotate(
            Matrix4()
            .rotate(0f, 1f, 0f, angleY)
            .rotate(1f, 0f, 0f, angleX)
            .rotate(0f, 0f, 1f, angleZ)
        )
        camera.update()
    }

    // Keeps the camera from going below the terrain surface
    private fun CameraManager.testIntersection() {
        val camera = camera
        // The depth lookup maps the camera's z onto the grid's x axis and its x onto the grid's y
        // axis. A missing depth counts as 0. Example: with heightScale 10 and depth 3, the floor
        // is 10 × (−3 + 1.7) = −13.
        val depthGrid = scene.mapFile.depthGrid
        val terrainScale = scene.depthGrid.heightScale
        // The depth is only looked up once the camera drops below 1.7 times the height scale.
        if (camera.position.y < terrainScale * 1.7f){
            val height = depthGrid.getDepthAtXY(depthGrid.epsg3857BBox.minX+camera.position.z, depthGrid.epsg3857BBox.minY+camera.position.x) ?: 0f
            camera.position.y = Math.max(terrainScale * ((-1f*height) + 1.7f), camera.position.y)
        }
    }

    override fun disable(manager: CameraManager) {
        gestureListener?.let{
            with(manager.scene.gestureManager) {
                removeOnTouchDownListener(it)
                removeOnZoomListener(it)
                removeOnPanListener(it)
            }
        }
        gestureListener = null
    }

    override fun enable(manager: CameraManager){
        gestureListener = GestureListener(manager).also {
            manager.scene.gestureManager.apply {
                addOnTouchDownListener(it)
                addOnZoomListener(it)
                addOnPanListener(it)
            }
        }
    }

    /**
     * Terrain clamping runs first, then device rotation when manual mode is off.
     */
    override fun step(
        manager: CameraManager,
        delta: Float
    ) {
        if (!ghostMode) {
            manager.testIntersection()
        }
        if (!manualRotationMode){
            with(manager.scene.deviceRotation) {
                setCameraRotation(
                    manager.camera,
                    pitch,
                    yaw-90f,
                    roll
                )
            }
        }
    }

    inner class GestureListener(private val manager: CameraManager) :
        GestureManager.OnTouchDownListener, GestureManager.OnZoomListener,
        GestureManager.OnPanListener {
        private val vectorUp = Vec3(0f, 1f, 0f)
        private val vectorRight = Vec3()

        /**
         * Horizontal drag turns the camera about the world up axis, and vertical drag turns it
         * about its own right axis. Both are scaled by 0.08 degrees per unit of drag.
         */
        override fun onPan(x: Float, y: Float, deltaX: Float, deltaY: Float): Boolean {
            // When manual rotation is off, the pan is reported as unhandled and the camera is left
            // alone.
            if (!manualRotationMode) {
                return false
            }

            with(manager.camera) {
                vectorRight
                    .set(direction)
                    .crs(up)

                rotate(vectorUp, deltaX * 0.08f)
                rotate(vectorRight, deltaY * 0.08f)

                // Tilt back when the camera has turned upside down
                if (up.y < 0f) {
                    // acos of a negative up.y is over 90 degrees. Example: if up.y is −0.1, the
                    // angle is about 95.7°, and the camera rotates back by about 5.7° in the
                    // direction set by the sign of direction.y.
                    val angle = Math.toDegrees(acos(up.y).toDouble()).toFloat()
                    val axis = Math.signum(direction.y)
                    rotate(vectorRight, axis * (90f - angle))
                }

                update()
            }
            return true
        }

        /**
         * The pinch distance seen at the previous zoom event, so each event applies only the
         * change since then.
         */
        private var prevZoom = 0f

        override fun onTouchDown(x: Float, y: Float, pointer: Int, button: Int): Boolean {
            // Cleared on each new touch so a fresh pinch starts from zero.
            prevZoom = 0f
            return true
        }

        override fun onZoom(from: Float, to: Float): Boolean {
            val distance = to - from
            val delta = distance - prevZoom
            val size = Math.min(Platform.graphics.width, Platform.graphics.height)
            // Example: a 54 px change on a screen whose short side is 1080 px, with a factor of
            // 800, moves the camera 40 units along its direction. A negative change moves it
            // backwards.
            val zoom = pinchZoomFactor * (delta / size)
            prevZoom = distance
            with(manager.camera) {
                translate(direction.cpy().scl(zoom))
                update()
            }
            return true
        }
    }

}
