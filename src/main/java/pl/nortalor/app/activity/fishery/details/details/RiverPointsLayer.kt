package pl.nortalor.app.activity.fishery.details.details

import android.graphics.Color
import geo.GeoPoint
import geometry.GeometryConverter
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import mf.a_2
import of.b_2
import pf.o_2
import pl.nortalor.app.R
import rf.d_2
import rf.e_2
import mapcore.MapContext
import maplayer.MapLayer

/**
 * Map layer that shows the two end markers of a river stretch, a green one for the start and a
 * blue one for the end, each with a text label.
 */
class RiverPointsLayer(
    mapContext: MapContext,
    index: Int = 0
) : MapLayer(mapContext, index) {

    companion object {
        const val MARKER_BLUE = "MARKER_BLUE"
        const val MARKER_GREEN = "MARKER_GREEN"

        /**
         * Feature property keys. The symbol layer reads the icon and the label from these, so
         * setPoints must write the same keys.
         */
        const val TEXT_PROPERTY = "text_property"
        const val ICON_PROPERTY = "icon_property"

        const val POINTS_LAYER = "river_points_layer"
        const val POINTS_SOURCE = "river_points_source"
    }

    private val beginText by lazy { mapContext.context.getString(R.string.river_begin_point_label) }
    private val endText by lazy { mapContext.context.getString(R.string.river_end_point_label) }

    override val renderables = ArrayList<b_2>()
    override val id = POINTS_LAYER
    override val queryIds = listOf(id)

    /**
     * The images are registered under MARKER_GREEN and MARKER_BLUE, and these are the names
     * setPoints stores in ICON_PROPERTY. Renaming one side breaks the icon lookup.
     */
    init {
        addSourceImage(MARKER_GREEN, R.drawable.marker_green_river)
        addSourceImage(MARKER_BLUE, R.drawable.marker_blue_river)

        renderables.add(
            o_2(id, POINTS_SOURCE)
                .r(a_2.b(ICON_PROPERTY))
                .p(true)
                .t(true)
                .w(a_2.b(TEXT_PROPERTY))
                .D(14.0)
                .v(Color.WHITE)
                .z(Color.parseColor("#3F3F3F"))
                .y(0.5)
                .s(d_2.c)
                .C(20.0)
                .u(e_2.f)
                .B(mutableListOf(0.0, 0.6))
                .A(1.5)
        )
    }

    /**
     * Replaces the whole source with exactly two features, so calling it again moves the markers
     * instead of adding more.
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
