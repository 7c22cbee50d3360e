/*
 * Keeps one white, padded FrameLayout pinned to a map position as a Mapbox view annotation. All
 * settings collect in a single options builder. configure, setPosition and hide change that
 * builder and push it through update, which only touches an annotation that is already registered.
 * Anything set before the first show is therefore held and applied when show adds the view.
 */
package mapcore

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import com.mapbox.maps.ViewAnnotationOptions
import geo.GeoPoint
import geo.toPoint

/**
 * A view shown on the map at a position (a view annotation). Subclasses put their content into [rootView] and may
 * set the anchors with [configure].
 */
open class MapPopup(val mapContext: MapContext) {
    val context: Context get() = mapContext.context
    val rootView = FrameLayout(context).apply {
        setBackgroundColor(Color.WHITE)
        // 8 dp converted to pixels and truncated; at density 2.75 this gives 22 px on each side.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
    /**
     * The builder starts hidden and allows overlap, and every later call adds to this same
     * builder, so earlier settings persist.
     */
    private val options = ViewAnnotationOptions.Builder().allowOverlap(true).visible(false)
    private val annotations get() = mapContext.mapView.viewAnnotationManager

    fun configure(block: ViewAnnotationOptions.Builder.() -> Unit) {
        options.block()
        update()
    }

    /** Places the popup at [point]; with [focus] the camera centres on it too. */
    fun setPosition(point: GeoPoint, focus: Boolean = false) {
        options.geometry(point.toPoint())
        update()
        if (focus) mapContext.moveCameraTo(point)
    }

    fun setPosition(lat: Double, lng: Double, focus: Boolean = false) = setPosition(GeoPoint(lat, lng), focus)

    fun show() {
        options.visible(true)
        // The first show registers the view; later calls only re-send the options with visible
        // set.
        if (annotations.getViewAnnotationOptions(rootView) == null) annotations.addViewAnnotation(rootView, options.build())
        else update()
    }

    fun hide() {
        options.visible(false)
        update()
    }

    private fun update() {
        if (annotations.getViewAnnotationOptions(rootView) != null) annotations.updateViewAnnotation(rootView, options.build())
    }
}
