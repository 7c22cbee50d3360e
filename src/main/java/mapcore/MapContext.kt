/*
 * MapContext is the hub the map code shares: MapFragment builds it once the view exists, and the
 * layer manager, camera, tracking and location indicator all reach the MapboxMap through it.
 * Device locations arrive from LiveData and become Mapbox Points. Each point is passed to the
 * indicator, to the listeners and to camera tracking. Bearings come from the rotation yaw or from
 * each fix's course, depending on bearingSource, and are normalised to 0–360 first. Map clicks go
 * to MapLayerManager, which asks the layers from the top down. destroy must run before the MapView
 * is destroyed.
 */
package mapcore

import android.content.Context
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.badlogic.gdx.math.Quaternion
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import geo.BoundingBox
import geo.GeoPoint
import geo.toPoint
import mapcamera.BearingSource
import mapcamera.CameraTracking
import maplayers.MapLayer
import xm.LocationIndicatorLayer
import zoom.ZoomLevel

/**
 * The map shown by a MapFragment: its MapboxMap and style, the camera, the project layers drawn on it, and the
 * device location and bearing fed from the LiveData given to MapConfig (observed while [owner] is started).
 */
class MapContext(
    val mapView: MapView,
    private val owner: LifecycleOwner,
    private val deviceLocation: LiveData<out Location>?,
    private val deviceRotation: LiveData<out Quaternion>?,
) {
    val context: Context get() = mapView.context
    val mapboxMap: MapboxMap get() = mapView.mapboxMap
    val map: MapboxMap get() = mapboxMap
    val style: Style? get() = mapboxMap.style
    /**
     * These helpers are built in declaration order and each receives this MapContext before the
     * init block runs.
     */
    val layerManager = MapLayerManager(this)
    val camera = MapCamera(this)
    val cameraTracking = CameraTracking(this)
    /**
     * With COURSE the rotation observer ignores yaw, and only fixes that carry a bearing turn the
     * map.
     */
    var bearingSource = BearingSource.HEADING
    val locationIndicatorLayer = LocationIndicatorLayer(this)
    private val gestures = MapGestures()

    /**
     * The last known values are kept so that new listeners receive them at once.
     */
    var location: Point? = null
        private set
    var bearing: Double? = null
        private set

    private val locationListeners = ArrayList<(Point) -> Unit>()
    private val bearingListeners = ArrayList<(Double) -> Unit>()
    private val locationObserver = Observer<Location> { onLocation(it) }
    /**
     * The yaw is read from the libGDX quaternion in degrees; with COURSE as the source the reading
     * is dropped.
     */
    private val rotationObserver = Observer<Quaternion> { if (bearingSource == BearingSource.HEADING) onBearing(it.yaw.toDouble()) }
    /**
     * Returns dispatchClick's answer, which tells Mapbox whether the click was consumed.
     */
    private val clickListener = OnMapClickListener { layerManager.dispatchClick(it) }

    init {
        mapboxMap.addOnMapClickListener(clickListener)
        // LiveData delivers only while owner is at least started and then replays its latest
        // value, so with an owner not yet started nothing arrives during construction.
        deviceLocation?.observe(owner, locationObserver)
        deviceRotation?.observe(owner, rotationObserver)
        // Added before any style exists; redraw skips it until MapFragment's style callback draws
        // the layers.
        if (deviceLocation != null) layerManager.addLayer(locationIndicatorLayer)
    }

    fun mapboxMap() = mapboxMap

    fun gestures() = gestures

    /**
     * Without a device location, each call returns a new empty LiveData that never emits.
     */
    fun locationLiveData(): LiveData<out Location> = deviceLocation ?: MutableLiveData()

    fun currentZoom() = mapboxMap.cameraState.zoom

    /**
     * The callback forgets the drawn ids before redrawing, because the new style no longer holds
     * the old layers.
     */
    fun setStyle(styleUri: String) = mapboxMap.loadStyle(styleUri) { layerManager.onStyleLoaded() }

    fun observeLocation(listener: (Point) -> Unit) {
        locationListeners += listener
        // A listener gets the last location at once if one is known; listeners are never removed
        // one by one, only all together by destroy.
        location?.let(listener)
    }

    fun observeBearing(listener: (Double) -> Unit) {
        bearingListeners += listener
        bearing?.let(listener)
    }

    fun moveCameraTo(point: Point, zoom: Double? = null) =
        mapboxMap.setCamera(CameraOptions.Builder().center(point).zoom(zoom).build())

    fun moveCameraTo(point: GeoPoint, zoom: Double? = null) = moveCameraTo(point.toPoint(), zoom)

    fun moveCamera(point: GeoPoint, zoom: Double? = null) = moveCameraTo(point, zoom)

    fun moveToBbox(bbox: BoundingBox, animate: Boolean = false) = fitBounds(bbox, animate = animate)

    fun fitBounds(bbox: BoundingBox, padding: Double = 0.0, animate: Boolean = false) =
        setCamera(cameraFor(bbox, padding), animate)

    /** Fits [bbox] in the view, zooming in no further than [maxZoom]. */
    fun fitBounds(bbox: BoundingBox, maxZoom: ZoomLevel, animate: Boolean = false) {
        // Example: bounds that would need zoom 17 with maxZoom 15 give 15, while zoom 12 stays 12.
        // Center and padding are kept, so only the zoom changes.
        val options = cameraFor(bbox, 0.0)
        val zoom = options.zoom?.coerceAtMost(maxZoom.value.toDouble())
        setCamera(CameraOptions.Builder().center(options.center).padding(options.padding).zoom(zoom).build(), animate)
    }

    fun destroy() {
        // Undoes what init registered and drops all listeners and view annotations; the layers
        // stay in the style.
        mapboxMap.removeOnMapClickListener(clickListener)
        deviceLocation?.removeObserver(locationObserver)
        deviceRotation?.removeObserver(rotationObserver)
        locationListeners.clear()
        bearingListeners.clear()
        mapView.viewAnnotationManager.removeAllViewAnnotations()
    }

    /**
     * Padding is in pixels, the same on all four sides.
     */
    private fun cameraFor(bbox: BoundingBox, padding: Double) = mapboxMap.cameraForCoordinateBounds(
        CoordinateBounds(bbox.southWest.toPoint(), bbox.northEast.toPoint()),
        EdgeInsets(padding, padding, padding, padding)
    )

    private fun setCamera(options: CameraOptions, animate: Boolean) {
        // easeTo animates with Mapbox's default timing, while setCamera jumps.
        if (animate) mapboxMap.easeTo(options) else mapboxMap.setCamera(options)
    }

    private fun onLocation(value: Location) {
        val point = Point.fromLngLat(value.longitude, value.latitude)
        location = point
        locationIndicatorLayer.setLocation(point)
        // Listeners run over a copy, so one may register another during the call.
        locationListeners.toList().forEach { it(point) }
        cameraTracking.onLocation(point)
        // Fixes without a bearing leave the last bearing in place.
        if (bearingSource == BearingSource.COURSE && value.hasBearing()) onBearing(value.bearing.toDouble())
    }

    private fun onBearing(value: Double) {
        // Brings any angle into [0, 360): -30 becomes 330 and 725 becomes 5.
        val normalized = (value % 360 + 360) % 360
        bearing = normalized
        bearingListeners.toList().forEach { it(normalized) }
        cameraTracking.onBearing(normalized)
    }
}

/** Whether the user may drag (pan) and scale (pinch-zoom) the map. */
class MapGestures {
    /**
     * Both flags start as allowed and change only through the allow methods.
     */
    var isDraggingAllowed = true
        private set
    var isScalingAllowed = true
        private set

    fun allowDragging(allow: Boolean) { isDraggingAllowed = allow }

    fun allowScaling(allow: Boolean) { isScalingAllowed = allow }
}

/** The camera of a map: its current bounds and the bounds it is kept within. */
class MapCamera(private val mapContext: MapContext) {
    private val map get() = mapContext.mapboxMap

    /**
     * Rebuilds options from the whole camera state, padding, bearing and pitch included, so the
     * bounds match the visible map.
     */
    fun currentBounds(): CoordinateBounds = map.cameraState.let {
        map.coordinateBoundsForCamera(
            CameraOptions.Builder().center(it.center).padding(it.padding).zoom(it.zoom).bearing(it.bearing).pitch(it.pitch).build()
        )
    }

    fun updateBounds(block: CameraBoundsOptions.Builder.() -> Unit) {
        // Each call builds new bounds options from block alone rather than editing the previous
        // ones.
        map.setBounds(CameraBoundsOptions.Builder().apply(block).build())
    }

    /** The rotation is driven by the device while the camera follows it. */
    fun isLocked() = mapContext.cameraTracking.followRotation
}

/** Keeps the project layers of a map and draws them on its style, ordered by z-index. */
class MapLayerManager(private val mapContext: MapContext) {
    /**
     * Adding to layers directly does not redraw; addLayer and addLayers do.
     */
    val layers = ArrayList<MapLayer>()
    /**
     * Holds the ids of the style layers this manager added, so redraw removes exactly those.
     */
    private val drawnLayerIds = ArrayList<String>()

    fun addLayer(layer: MapLayer): MapLayer {
        layers += layer
        redraw()
        return layer
    }

    fun addLayers(layers: List<MapLayer>) {
        this.layers += layers
        redraw()
    }

    fun redraw() {
        // Without a style nothing is drawn and the recorded ids stay as they were.
        val style = mapContext.style ?: return
        drawnLayerIds.forEach { style.removeStyleLayer(it) }
        drawnLayerIds.clear()
        // addLayer places each style layer on top, so layers of higher order draw above lower
        // ones. The sort is stable, so equal orders keep insertion order.
        layers.sortedBy { it.order }.filter { it.isVisible }.forEach { layer ->
            layer.addSourcesTo(style)
            layer.renderables.forEach {
                style.addLayer(it)
                drawnLayerIds += it.layerId
            }
        }
    }

    internal fun onStyleLoaded() {
        drawnLayerIds.clear()
        redraw()
    }

    /** Hands a click to the top-most visible layer with features under it; true when one took it before this returns (the query may answer later). */
    internal fun dispatchClick(point: Point): Boolean {
        val map = mapContext.mapboxMap
        val pixel = map.pixelForCoordinate(point)
        // Layers are tried from the highest order down, matching what is drawn on top. A layer is
        // skipped when it is hidden, has no click listeners or has no ids to query.
        val candidates = layers.sortedByDescending { it.order }.filter { layer ->
            layer.isVisible && layer.clickListeners.isNotEmpty() && layer.queryIds.isNotEmpty()
        }
        var handled = false
        // handled changes only if a query answers before this returns; otherwise the click is
        // reported as not consumed.
        queryClick(map, RenderedQueryGeometry(pixel), point, candidates, 0) { handled = true }
        return handled
    }

    private fun queryClick(map: MapboxMap, geometry: RenderedQueryGeometry, point: Point, candidates: List<MapLayer>, index: Int, onHandled: () -> Unit) {
        // Past the last candidate the chain ends and nothing is handled.
        val layer = candidates.getOrNull(index) ?: return
        map.queryRenderedFeatures(geometry, RenderedQueryOptions(layer.queryIds, null)) { result ->
            val features = result.value?.takeIf { it.isNotEmpty() }
            // A failed query has no value and counts as a miss. Example: with A above B and a
            // click on B's features only, A's query comes back empty and then B's listeners run.
            if (features != null) {
                onHandled()
                // Listeners run on a copy of the list after onHandled has marked the click as
                // taken.
                layer.clickListeners.toList().forEach { it(point, features) }
            } else queryClick(map, geometry, point, candidates, index + 1, onHandled)
        }
    }
}
