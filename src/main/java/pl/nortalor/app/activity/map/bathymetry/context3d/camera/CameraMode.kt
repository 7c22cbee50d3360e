/*
 * Lets the camera manager switch control schemes, calling enable and disable around each switch
 * and step once per frame.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.camera

interface CameraMode {
    fun enable(manager: CameraManager) {}
    fun disable(manager: CameraManager) {}
    fun step(manager: CameraManager, delta: Float)
}
