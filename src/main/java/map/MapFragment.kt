/*
 * Owns a MapView for the fragment's view lifecycle. It creates a MapContext from the config's
 * LiveData and loads the style, then draws the layers and calls the ready listener. Start and stop
 * are forwarded to the MapView, and onDestroyView releases the context before the view.
 */
package map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mapbox.maps.MapView

/** Shows a map made as its MapConfig says; [mapContext] is ready when the config's onMapReady runs. */
class MapFragment : Fragment() {
    private lateinit var config: MapConfig
    private var mapView: MapView? = null

    lateinit var mapContext: MapContext
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(requireContext()).also { mapView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mapView = view as MapView
        // The first camera is set before the style loads, so the map opens there.
        mapView.mapboxMap.setCamera(config.initialCamera().build())
        mapContext = MapContext(mapView, viewLifecycleOwner, config.location, config.rotation)
        mapView.mapboxMap.loadStyle(config.styleUri) {
            // redraw skips while the map has no style, so layers added earlier, such as the
            // location indicator, are drawn only now.
            mapContext.layerManager.redraw()
            config.mapReadyListener?.invoke(mapContext)
        }
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The context is released first, so its click listener and observers are removed while the
        // map still exists.
        mapContext.destroy()
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    companion object {
        /**
         * config is set only here; a MapFragment made by its no-argument constructor has none and
         * throws in onViewCreated.
         */
        fun newInstance(config: MapConfig) = MapFragment().also { it.config = config }

        fun create(context: Context, styleUri: String, block: MapConfig.() -> Unit): Fragment =
            newInstance(MapConfig(context, styleUri).apply(block))
    }
}
