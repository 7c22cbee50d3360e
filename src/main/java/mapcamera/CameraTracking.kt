/*
 * MapContext feeds CameraTracking every location and every normalised bearing. The camera moves
 * only while followLocation or followRotation is set, and bearing changes can be eased by a fixed
 * fraction on each update.
 */
package mapcamera

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.easeTo
import mapcore.MapContext

/** Where the map bearing comes from: the compass heading or the course of the location updates. */
enum class BearingSource { COURSE, HEADING }

/** Keeps the camera on the device location ([followLocation]) and turned to its bearing ([followRotation]). */
class CameraTracking(private val mapContext: MapContext) {
    var followLocation = false
    var followRotation = false
    private var smoothing: Double? = null
    private var bearing: Double? = null

    /** Each bearing update turns the camera only by [factor] of the way to the new bearing. */
    fun enableRotationSmoothing(factor: Double) {
        smoothing = factor
    }

    fun disableRotationSmoothing() {
        smoothing = null
    }

    internal fun onLocation(point: Point) {
        if (followLocation) mapContext.mapboxMap.setCamera(CameraOptions.Builder().center(point).build())
    }

    internal fun onBearing(value: Double) {
        if (!followRotation) {
            // Forgetting the last bearing makes rotation, once turned back on, snap straight to
            // the next value instead of easing from an old one.
            bearing = null
            return
        }
        val previous = bearing
        val factor = smoothing
        val next = if (previous == null || factor == null) value
            else previous + factor * ((value - previous + 540) % 360 - 180)
        bearing = next
        mapContext.mapboxMap.setCamera(CameraOptions.Builder().bearing(next).build())
    }
}

/**
 * Eases the camera with the default animation options of the Mapbox camera plugin.
 */
fun MapboxMap.animateCamera(cameraOptions: CameraOptions) = easeTo(cameraOptions)
