// Stand-in for Mapbox Maps v11 view annotations: ViewAnnotationManager keeps each annotation view as a child
// of the MapView, placed at its geometry's pixel by its first anchor config; ViewAnnotationOptions,
// ViewAnnotationAnchor, ViewAnnotationAnchorConfig.
package com.mapbox.maps

import android.view.View
import android.view.ViewGroup
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point

enum class ViewAnnotationAnchor { CENTER, TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

class ViewAnnotationAnchorConfig private constructor(val anchor: ViewAnnotationAnchor, val offsetX: Double, val offsetY: Double) {
    class Builder {
        private var anchor = ViewAnnotationAnchor.CENTER
        private var offsetX = 0.0
        private var offsetY = 0.0
        fun anchor(anchor: ViewAnnotationAnchor) = apply { this.anchor = anchor }
        fun offsetX(offsetX: Double) = apply { this.offsetX = offsetX }
        fun offsetY(offsetY: Double) = apply { this.offsetY = offsetY }
        fun build() = ViewAnnotationAnchorConfig(anchor, offsetX, offsetY)
    }
}

class ViewAnnotationOptions private constructor(
    val geometry: Geometry?, val variableAnchors: List<ViewAnnotationAnchorConfig>?, val allowOverlap: Boolean?, val visible: Boolean?
) {
    fun toBuilder() = Builder().geometry(geometry).variableAnchors(variableAnchors).allowOverlap(allowOverlap).visible(visible)

    class Builder {
        private var geometry: Geometry? = null
        private var variableAnchors: List<ViewAnnotationAnchorConfig>? = null
        private var allowOverlap: Boolean? = null
        private var visible: Boolean? = null
        fun geometry(geometry: Geometry?) = apply { this.geometry = geometry }
        fun variableAnchors(variableAnchors: List<ViewAnnotationAnchorConfig>?) = apply { this.variableAnchors = variableAnchors }
        fun allowOverlap(allowOverlap: Boolean?) = apply { this.allowOverlap = allowOverlap }
        fun visible(visible: Boolean?) = apply { this.visible = visible }
        fun build() = ViewAnnotationOptions(geometry, variableAnchors, allowOverlap, visible)
    }
}

class ViewAnnotationManager internal constructor(private val mapView: MapView) {
    private val views = LinkedHashMap<View, ViewAnnotationOptions>()

    val annotations: Map<View, ViewAnnotationOptions> get() = views

    fun addViewAnnotation(view: View, options: ViewAnnotationOptions) {
        views[view] = options
        if (view.parent == null) mapView.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        place(view, options)
    }

    fun updateViewAnnotation(view: View, options: ViewAnnotationOptions): Boolean {
        val old = views[view] ?: return false
        val merged = old.toBuilder().apply {
            options.geometry?.let { geometry(it) }
            options.variableAnchors?.let { variableAnchors(it) }
            options.allowOverlap?.let { allowOverlap(it) }
            options.visible?.let { visible(it) }
        }.build()
        views[view] = merged
        place(view, merged)
        return true
    }

    fun getViewAnnotationOptions(view: View): ViewAnnotationOptions? = views[view]

    fun removeViewAnnotation(view: View): Boolean {
        views.remove(view) ?: return false
        mapView.removeView(view)
        return true
    }

    fun removeAllViewAnnotations() = views.keys.toList().forEach { removeViewAnnotation(it) }

    internal fun placeAll() = views.forEach { (view, options) -> place(view, options) }

    private fun place(view: View, options: ViewAnnotationOptions) {
        view.visibility = if (options.visible == false) View.GONE else View.VISIBLE
        // Only a Point geometry is placed; for any other geometry the view keeps its last
        // position.
        val point = options.geometry as? Point ?: return
        val pixel = mapView.mapboxMap.pixelForCoordinate(point)
        // Only the first anchor is ever used and allowOverlap is never read, so overlapping
        // annotations all stay shown; Mapbox tries the anchors in turn and hides colliding
        // annotations unless overlap is allowed.
        val config = options.variableAnchors?.firstOrNull() ?: ViewAnnotationAnchorConfig.Builder().build()
        if (view.width == 0) view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = if (view.width > 0) view.width else view.measuredWidth
        val height = if (view.height > 0) view.height else view.measuredHeight
        val name = config.anchor.name
        val x = when {
            "LEFT" in name -> pixel.x
            "RIGHT" in name -> pixel.x - width
            else -> pixel.x - width / 2.0
        }
        val y = when {
            name.startsWith("TOP") -> pixel.y
            name.startsWith("BOTTOM") -> pixel.y - height
            else -> pixel.y - height / 2.0
        }
        view.translationX = (x + config.offsetX).toFloat()
        view.translationY = (y - config.offsetY).toFloat()
    }
}
