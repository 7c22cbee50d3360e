// Stand-in for Mapbox Maps v11 MapboxMap: a renderer that draws nothing. It keeps the camera, camera bounds,
// style and listeners; projects by Web Mercator (512-px tiles) around the camera; answers rendered-feature
// queries from the features of the GeoJSON sources under the style's layers (layer filters are not applied).
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

class MapboxMap internal constructor(private val mapView: MapView) {
    private var camera = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
    private var cameraBounds = CameraBoundsOptions.Builder().build()
    private val cameraChangeListeners = ArrayList<OnCameraChangeListener>()
    private val styleCallbacks = ArrayList<Style.OnStyleLoaded>()
    internal val clickListeners = ArrayList<OnMapClickListener>()
    internal val longClickListeners = ArrayList<OnMapLongClickListener>()

    var style: Style? = null
        private set

    val cameraState: CameraState get() = camera

    fun loadStyle(style: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val loaded = Style(style)
        this.style = null
        Handler(Looper.getMainLooper()).post {
            this.style = loaded
            onStyleLoaded?.onStyleLoaded(loaded)
            styleCallbacks.toList().also { styleCallbacks.clear() }.forEach { it.onStyleLoaded(loaded) }
        }
    }

    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        val loaded = style
        if (loaded != null) onStyleLoaded.onStyleLoaded(loaded) else styleCallbacks += onStyleLoaded
    }

    fun setCamera(cameraOptions: CameraOptions) {
        val next = merged(cameraOptions)
        val bounds = cameraBounds.bounds
        val center = if (bounds == null) next.center else Point.fromLngLat(
            next.center.longitude().coerceIn(bounds.southwest.longitude(), bounds.northeast.longitude()),
            next.center.latitude().coerceIn(bounds.southwest.latitude(), bounds.northeast.latitude())
        )
        val zoom = next.zoom.coerceIn(cameraBounds.minZoom ?: 0.0, cameraBounds.maxZoom ?: 22.0)
        camera = CameraState(center, next.padding, zoom, next.bearing, next.pitch)
        val event = CameraChangedEventData(System.currentTimeMillis(), null)
        cameraChangeListeners.toList().forEach { it.onCameraChanged(event) }
        mapView.viewAnnotationManager.placeAll()
    }

    fun setBounds(options: CameraBoundsOptions) {
        cameraBounds = CameraBoundsOptions.Builder().bounds(options.bounds ?: cameraBounds.bounds)
            .minZoom(options.minZoom ?: cameraBounds.minZoom).maxZoom(options.maxZoom ?: cameraBounds.maxZoom).build()
        setCamera(CameraOptions.Builder().build())
    }

    fun getBounds() = CameraBounds(
        cameraBounds.bounds ?: CoordinateBounds(Point.fromLngLat(-180.0, -90.0), Point.fromLngLat(180.0, 90.0)),
        cameraBounds.minZoom ?: 0.0, cameraBounds.maxZoom ?: 22.0
    )

    fun addOnCameraChangeListener(onCameraChangeListener: OnCameraChangeListener) {
        cameraChangeListeners += onCameraChangeListener
    }

    fun removeOnCameraChangeListener(onCameraChangeListener: OnCameraChangeListener) {
        cameraChangeListeners -= onCameraChangeListener
    }

    fun pixelForCoordinate(coordinate: Point) = toScreen(coordinate, camera)

    fun coordinateForPixel(pixel: ScreenCoordinate) = fromScreen(pixel, camera)

    fun cameraForCoordinateBounds(
        bounds: CoordinateBounds, boundsPadding: EdgeInsets? = null, bearing: Double? = null, pitch: Double? = null
    ): CameraOptions {
        val (width, height) = size()
        val padding = boundsPadding ?: camera.padding
        val sw = world(bounds.southwest, 0.0)
        val ne = world(bounds.northeast, 0.0)
        // The zoom fits the bounds' unrotated Web Mercator box. For example, 90 degrees of
        // longitude spans 128 px at zoom 0, and a 1024 px wide view with no padding gives
        // log2(1024 / 128) = 3. Bearing and pitch are only copied into the result, while Mapbox
        // fits the bounds as seen under them.
        val zoom = log2(
            min(
                (width - padding.left - padding.right).coerceAtLeast(1.0) / max(ne[0] - sw[0], 1e-9),
                (height - padding.top - padding.bottom).coerceAtLeast(1.0) / max(sw[1] - ne[1], 1e-9)
            )
        ).coerceIn(0.0, 22.0)
        return CameraOptions.Builder().center(unworld((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2, 0.0))
            .padding(boundsPadding).zoom(zoom).bearing(bearing).pitch(pitch).build()
    }

    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val state = merged(camera)
        val (width, height) = size()
        val corners = listOf(0.0 to 0.0, width to 0.0, 0.0 to height, width to height)
            .map { fromScreen(ScreenCoordinate(it.first, it.second), state) }
        return CoordinateBounds(
            Point.fromLngLat(corners.minOf { it.longitude() }, corners.minOf { it.latitude() }),
            Point.fromLngLat(corners.maxOf { it.longitude() }, corners.maxOf { it.latitude() })
        )
    }

    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry, options: RenderedQueryOptions, callback: QueryRenderedFeaturesCallback
    ): Cancelable {
        val style = style
        val found = style?.layers.orEmpty().asReversed()
            .filter { (options.layerIds?.contains(it.layerId) ?: true) && it.visibility != Visibility.NONE }
            .flatMap { layer ->
                val source = style!!.sources[layer.layerSourceId] as? GeoJsonSource ?: return@flatMap emptyList()
                source.features.filter { hits(it.geometry(), geometry.screenCoordinate) }
                    .map { QueriedRenderedFeature(QueriedFeature(it, source.sourceId, null), listOf(layer.layerId)) }
            }
        // The callback runs before this call returns, so cancelling the returned handle never
        // stops it; Mapbox answers the query asynchronously.
        callback.run(Expected(null, found))
        return Cancelable {}
    }

    internal fun dispatchClick(pixel: ScreenCoordinate, long: Boolean): Boolean {
        val point = coordinateForPixel(pixel)
        return if (long) longClickListeners.toList().any { it.onMapLongClick(point) }
        else clickListeners.toList().any { it.onMapClick(point) }
    }

    private fun merged(options: CameraOptions) = CameraState(
        options.center ?: camera.center, options.padding ?: camera.padding, options.zoom ?: camera.zoom,
        options.bearing ?: camera.bearing, options.pitch ?: camera.pitch
    )

    private fun size(): Pair<Double, Double> {
        val metrics = mapView.resources.displayMetrics
        return Pair(
            (if (mapView.width > 0) mapView.width else metrics.widthPixels).toDouble(),
            (if (mapView.height > 0) mapView.height else metrics.heightPixels).toDouble()
        )
    }

    private fun world(point: Point, zoom: Double): DoubleArray {
        val size = 512.0 * 2.0.pow(zoom)
        val sinLat = sin(Math.toRadians(point.latitude().coerceIn(-85.0511, 85.0511)))
        return doubleArrayOf((point.longitude() + 180) / 360 * size, (0.5 - ln((1 + sinLat) / (1 - sinLat)) / (4 * PI)) * size)
    }

    private fun unworld(x: Double, y: Double, zoom: Double): Point {
        val size = 512.0 * 2.0.pow(zoom)
        return Point.fromLngLat(x / size * 360 - 180, Math.toDegrees(atan(sinh(PI - 2 * PI * y / size))))
    }

    private fun origin(state: CameraState): DoubleArray {
        val (width, height) = size()
        val padding = state.padding
        return doubleArrayOf(
            padding.left + (width - padding.left - padding.right) / 2, padding.top + (height - padding.top - padding.bottom) / 2
        )
    }

    /**
     * Pitch is never applied here or in fromScreen, so a tilted camera projects as if it looked
     * straight down; Mapbox's projection tilts the map plane.
     */
    private fun toScreen(point: Point, state: CameraState): ScreenCoordinate {
        val c = world(state.center, state.zoom)
        val p = world(point, state.zoom)
        val o = origin(state)
        val b = Math.toRadians(-state.bearing)
        val dx = p[0] - c[0]
        val dy = p[1] - c[1]
        return ScreenCoordinate(o[0] + dx * cos(b) - dy * sin(b), o[1] + dx * sin(b) + dy * cos(b))
    }

    private fun fromScreen(pixel: ScreenCoordinate, state: CameraState): Point {
        val c = world(state.center, state.zoom)
        val o = origin(state)
        val b = Math.toRadians(state.bearing)
        val dx = pixel.x - o[0]
        val dy = pixel.y - o[1]
        return unworld(c[0] + dx * cos(b) - dy * sin(b), c[1] + dx * sin(b) + dy * cos(b), state.zoom)
    }

    private fun hits(geometry: Geometry?, at: ScreenCoordinate): Boolean = when (geometry) {
        is Point -> near(listOf(geometry), at)
        is MultiPoint -> near(geometry.coordinates(), at)
        is LineString -> near(geometry.coordinates(), at)
        is MultiLineString -> geometry.coordinates().any { near(it, at) }
        is Polygon -> polygonHit(geometry.coordinates(), at)
        is MultiPolygon -> geometry.coordinates().any { polygonHit(it, at) }
        is GeometryCollection -> geometry.geometries().any { hits(it, at) }
        else -> false
    }

    private fun near(points: List<Point>, at: ScreenCoordinate): Boolean {
        // A point or line counts as hit within 16 dp of the tap, which is 48 px at density 3.
        // Mapbox tests against what each layer actually draws, such as a circle's radius or a
        // line's width.
        val tolerance = 16 * mapView.resources.displayMetrics.density
        val pixels = points.map { toScreen(it, camera) }
        return pixels.any { hypot(it.x - at.x, it.y - at.y) <= tolerance } ||
            pixels.zipWithNext().any { (a, b) -> segmentDistance(at, a, b) <= tolerance }
    }

    private fun segmentDistance(p: ScreenCoordinate, a: ScreenCoordinate, b: ScreenCoordinate): Double {
        val dx = b.x - a.x
        val dy = b.y - a.y
        val length = dx * dx + dy * dy
        val t = if (length == 0.0) 0.0 else (((p.x - a.x) * dx + (p.y - a.y) * dy) / length).coerceIn(0.0, 1.0)
        return hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy))
    }

    private fun polygonHit(rings: List<List<Point>>, at: ScreenCoordinate) =
        (rings.isNotEmpty() && inside(rings[0], at) && rings.drop(1).none { inside(it, at) }) || rings.any { near(it, at) }

    private fun inside(ring: List<Point>, at: ScreenCoordinate): Boolean {
        val pixels = ring.map { toScreen(it, camera) }
        var inside = false
        for (i in pixels.indices) {
            val a = pixels[i]
            val b = pixels[(i + pixels.size - 1) % pixels.size]
            if ((a.y > at.y) != (b.y > at.y) && at.x < (b.x - a.x) * (at.y - a.y) / (b.y - a.y) + a.x) inside = !inside
        }
        return inside
    }
}
