/*
 * Base for a map layer that owns its GeoJSON data and icon bitmaps as well as its style layers.
 * Data and images are recorded in insertion-ordered maps and are also pushed to the current style
 * when one exists. That lets addSourcesTo re-add them to a fresh style without duplicating what
 * the style already holds. Visibility changes ask the context's layer manager to redraw. Click
 * listeners are stored for other code in the module to call.
 */
package maplayers

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import mapcore.MapContext
import rendering.Renderable

/**
 * A group of style layers ([renderables]) with the GeoJSON sources and icon images they use, drawn by the map's
 * MapLayerManager in [order] (z-index, lowest first). Clicks on features of the [queryIds] layers reach the listeners
 * added with [addOnClickListener].
 */
abstract class MapLayer(val mapContext: MapContext, zIndex: Int = 0) {
    abstract val id: String
    open val queryIds: List<String> = emptyList()
    abstract val renderables: List<Renderable>

    /**
     * Readable from outside; it starts at the constructor's zIndex, and only setZIndex changes it.
     */
    var order = zIndex
        private set

    var isVisible = true
        set(value) {
            field = value
            mapContext.layerManager.redraw()
        }

    val style: Style? get() = mapContext.style

    internal val clickListeners = ArrayList<(Point, List<QueriedRenderedFeature>) -> Unit>()
    private val sources = LinkedHashMap<String, FeatureCollection>()
    private val images = LinkedHashMap<String, Bitmap>()

    fun setZIndex(zIndex: Int) {
        order = zIndex
    }

    fun show() {
        isVisible = true
    }

    fun hide() {
        isVisible = false
    }

    fun addSourceImage(name: String, @DrawableRes resId: Int) {
        // The drawable is rendered to a bitmap and kept, so the image can reach a later style even
        // when no style is loaded yet.
        val bitmap = AppCompatResources.getDrawable(mapContext.context, resId)!!.toBitmap()
        images[name] = bitmap
        style?.addImage(name, bitmap)
    }

    fun refreshDataSource(sourceId: String, data: FeatureCollection) {
        sources[sourceId] = data
        style?.let { setSource(it, sourceId, data) }
    }

    fun addOnClickListener(listener: (Point, List<QueriedRenderedFeature>) -> Unit) {
        clickListeners += listener
    }

    /**
     * Skips images and sources the style already has, so calling it again on the same style adds
     * nothing new.
     */
    internal fun addSourcesTo(style: Style) {
        images.forEach { (name, bitmap) -> if (!style.hasStyleImage(name)) style.addImage(name, bitmap) }
        sources.forEach { (id, data) -> if (!style.styleSourceExists(id)) setSource(style, id, data) }
    }

    private fun setSource(style: Style, sourceId: String, data: FeatureCollection) {
        // Updates an existing GeoJSON source in place; a new source is added only when none has
        // this id.
        style.getSourceAs<GeoJsonSource>(sourceId)?.featureCollection(data)
            ?: style.addSource(geoJsonSource(sourceId) { featureCollection(data) })
    }
}

typealias MapLayerKt = MapLayer
