/*
 * Fills the screen with a single FrameLayout that hosts a MapFragment, built from the subclass's
 * style URI and the inherited device location and rotation sources, and zooms to a preset bounding
 * box once the map is ready. mapboxMap and mapContext read through mapFragment, so they work only
 * after onCreate has assigned it.
 */
package pl.nortalor.app.activity.base.map

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.commit
import com.mapbox.maps.MapboxMap
import map.MapContext
import map.MapFragment
import map.MapFragmentBuilder
import pl.nortalor.app.Const
import pl.nortalor.app.activity.base.LocationActivity

abstract class MapActivity : LocationActivity() {
    companion object {
        private const val FRAGMENT_TAG = "MapActivityFragmentTag"
    }

    private lateinit var mapFragment: MapFragment

    open val defaultStyleUri: String
        get() = "mapbox://styles/example-user/STYLE_ID"

    lateinit var viewRoot: FrameLayout
        private set

    val mapboxMap: MapboxMap get() = mapContext.mapboxMap
    val mapContext: MapContext get() = mapFragment.mapContext

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null instead of savedInstanceState, so the superclass restores nothing from a
        // previous instance and the map fragment is always created anew below.
        super.onCreate(null)

        viewRoot = FrameLayout(this)
        // A generated id gives the fragment transaction a container to target.
        viewRoot.id = View.generateViewId()

        setFullScreen()
        setContentView(viewRoot)
        hideNavigation()

        val mapFragmentBuilder = MapFragmentBuilder(this, defaultStyleUri)
        mapFragmentBuilder.onMapReady { onMapReady() }
        mapFragmentBuilder.deviceLocation(deviceLocation)
        mapFragmentBuilder.deviceRotation(deviceRotation)

        mapFragment = MapFragment.newInstance(mapFragmentBuilder)
        supportFragmentManager.commit {
            replace(viewRoot.id, mapFragment, FRAGMENT_TAG)
        }
    }

    /**
     * Subclasses can override this; the default animates the camera to Const.POLAND_BBOX.
     */
    open fun onMapReady() {
        mapContext.moveToBbox(Const.POLAND_BBOX, animate = true)
    }
}
