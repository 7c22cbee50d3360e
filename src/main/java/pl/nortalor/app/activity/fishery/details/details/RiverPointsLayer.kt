/*
 * Shows a river's begin and end points on the map as two labelled markers. Construction registers
 * a green and a blue marker image and adds one symbol layer that reads each feature's icon and
 * label from ICON_PROPERTY and TEXT_PROPERTY. setPoints then builds the two features and hands
 * them to POINTS_SOURCE, the source that layer draws from.
 */
package pl.nortalor.app.activity.fishery.details.details

import android.graphics.Color
import geo.GeoPoint
import geo.GeometryConverter
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.expressions.generated.Expression
import rendering.Renderable
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import pl.nortalor.app.R
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import mapcore.MapContext
import maplayer.MapLayer

class RiverPointsLayer(
    mapContext: MapContext,
    index: Int = 0
) : MapLayer(mapContext, index) {

    companion object {
        const val MARKER_BLUE = "MARKER_BLUE"
        const val MARKER_GREEN = "MARKER_GREEN"

        /**
         * These keys link the features built in setPoints to the style expressions in init, so
         * renaming one side alone leaves the markers without an icon or label.
         */
        const val TEXT_PROPERTY = "text_property"
        const val ICON_PROPERTY = "icon_property"

        const val POINTS_LAYER = "river_points_layer"
        const val POINTS_SOURCE = "river_points_source"
    }

    /**
     * Lazy, so the string resources are read on the first setPoints call rather than during
     * construction.
     */
    private val beginText by lazy { mapContext.context.getString(R.string.river_begin_point_label) }
    private val endText by lazy { mapContext.context.getString(R.string.river_end_point_label) }

    override val renderables = ArrayList<Renderable>()
    override val id = POINTS_LAYER
    override val queryIds = listOf(id)

    init {
        addSourceImage(MARKER_GREEN, R.drawable.marker_green_river)
        addSourceImage(MARKER_BLUE, R.drawable.marker_blue_river)

        // Overlap is allowed so both markers and labels stay visible when the points are close
        // together. The TOP anchor with a 0.6 em downward offset places each label just below its
        // icon.
        renderables.add(
            SymbolLayer(id, POINTS_SOURCE)
                .iconImage(Expression.get(ICON_PROPERTY))
                .iconAllowOverlap(true)
                .textAllowOverlap(true)
                .textField(Expression.get(TEXT_PROPERTY))
                .textSize(14.0)
                .textColor(Color.WHITE)
                .textHaloColor(Color.parseColor("#3F3F3F"))
                .textHaloBlur(0.5)
                .symbolPlacement(SymbolPlacement.POINT)
                .textPadding(20.0)
                .textAnchor(TextAnchor.TOP)
                .textOffset(mutableListOf(0.0, 0.6))
                .textHaloWidth(1.5)
        )
    }

    /**
     * The begin point gets the green marker and begin label, and the end point gets the blue
     * marker and end label. Each call passes exactly these two features to refreshDataSource under
     * the source id the symbol layer reads.
     */
    fun setPoints(begin: GeoPoint, end: GeoPoint) {
        val beginFeature = Feature.fromGeometry(GeometryConverter.toGeometry(begin))
            .also {
                it.addStringProperty(ICON_PROPERTY, MARKER_GREEN)
                it.addStringProperty(TEXT_PROPERTY, beginText)
            }
        val endFeature = Feature.fromGeometry(GeometryConverter.toGeometry(end))
            .also {
                it.addStringProperty(ICON_PROPERTY, MARKER_BLUE)
                it.addStringProperty(TEXT_PROPERTY, endText)
            }
        val collection = FeatureCollection.fromFeatures(listOf(beginFeature, endFeature))

        refreshDataSource(POINTS_SOURCE, collection)
    }
}
