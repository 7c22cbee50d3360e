/*
 * A mutable builder: each setter returns the config for chaining. MapFragment reads its fields
 * when its view is created, and reads mapReadyListener when the style finishes loading.
 */
package map

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import com.badlogic.gdx.math.Quaternion
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions

/** What a MapFragment shows: the style, the first camera, the device location and rotation, the ready callback. */
class MapConfig(val context: Context, var styleUri: String) {
    /**
     * Kept as a builder so setCenter can add to it; MapFragment builds it once as the first
     * camera.
     */
    private val initialCamera = CameraOptions.Builder()
    internal var mapReadyListener: ((MapContext) -> Unit)? = null
    internal var location: LiveData<out Location>? = null
    internal var rotation: LiveData<out Quaternion>? = null

    /**
     * Only one ready listener is kept, and a later call replaces it.
     */
    fun onMapReady(listener: (MapContext) -> Unit) = apply { mapReadyListener = listener }

    fun deviceLocation(deviceLocation: LiveData<out Location>) = apply { location = deviceLocation }

    fun deviceRotation(deviceRotation: LiveData<out Quaternion>) = apply { rotation = deviceRotation }

    fun setCenter(point: Point) = apply { initialCamera.center(point) }

    fun initialCamera() = initialCamera
}

typealias MapFragmentBuilder = MapConfig

typealias MapContext = mapcore.MapContext
