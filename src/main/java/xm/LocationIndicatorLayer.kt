/*
 * One symbol layer reads one GeoJSON source holding at most one point feature. setLocation and
 * setLabel store their value and rebuild the whole feature collection, and nothing is sent until a
 * location exists. The label travels as a feature property that the layer's text field reads.
 */
package xm

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import mapcore.MapContext
import pl.nortalor.app.R
import rendering.Renderable

/** The device location on the map: an icon with an optional label under it, drawn above every other layer. */
class LocationIndicatorLayer(mapContext: MapContext) : maplayers.MapLayer(mapContext, Int.MAX_VALUE) {
    override val id = LAYER

    override val renderables = listOf<Renderable>(
        SymbolLayer(LAYER, SOURCE).iconImage(ICON).iconAllowOverlap(true)
            .textField(Expression.get(LABEL)).textAllowOverlap(true).textAnchor(TextAnchor.TOP)
    )

    private var location: Point? = null
    private var label: String? = null

    init {
        addSourceImage(ICON, R.drawable.my_location)
    }

    fun setLocation(point: Point) {
        location = point
        update()
    }

    fun setLabel(label: String?) {
        this.label = label
        update()
    }

    private fun update() {
        // Returns early until a location is known, so a label set first waits for setLocation.
        val feature = Feature.fromGeometry(location ?: return)
        // With a null label the feature has no property, and the text field finds nothing to show.
        label?.let { feature.addStringProperty(LABEL, it) }
        // Replaces the source's data as a whole, so the old point is gone.
        refreshDataSource(SOURCE, FeatureCollection.fromFeature(feature))
    }

    companion object {
        private const val LAYER = "location_indicator_layer"
        private const val SOURCE = "location_indicator_source"
        private const val ICON = "location_indicator_icon"
        private const val LABEL = "label"
    }
}

typealias MapLayer = maplayers.MapLayer
typealias MapLayerKt = maplayers.MapLayer
