package pl.nortalor.app.activity.fishery.details.details

import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import pf.e_2
import pf.h_2
import rf.b_2
import rf.c_2
import xm.l_2

/**
 * Draws river geometries as two layers: filled polygons and lines, both in the same orange.
 */
class RiverGeometriesLayer(mapContext: wm.h_2, id: Int = 0) : l_2(mapContext, id) {

    private val renderables = mutableListOf<of.b_2>()
    /**
     * Only the line layer is listed for queries, so taps on polygons are not reported.
     */
    private val queryIds = listOf(GEOMETRIES_LINE_LAYER)

    private val geometriesPolygonsLayer = e_2(
        GEOMETRIES_POLYGON_LAYER,
        GEOMETRIES_POLYGON_SOURCE
    )
        .p(Color.parseColor("#e07c00"))
        .r(0.5)

    private val geometriesLineLayer = h_2(
        GEOMETRIES_LINE_LAYER,
        GEOMETRIES_LINE_SOURCE
    )
        .t(Color.parseColor("#e07c00"))
        .x(7.0)
        .v(0.5)
        .u(c_2.d)
        .s(
            b_2.d
        )

    override fun getId(): String = "river_geometries_layer"

    override fun getQueryIds(): List<String> = queryIds

    override fun getRenderables(): List<of.b_2> = renderables

    /**
     * Geometries are split by type into separate sources; types other than Polygon and LineString
     * are dropped.
     */
    fun setGeometries(geometries: List<Feature>) {
        val lines = mutableListOf<Feature>()
        val polygons = mutableListOf<Feature>()
        // Every feature must carry a geometry, or the !! throws.
        geometries.forEach { geometry ->
            when (geometry.geometry()!!.type()) {
                "Polygon" -> polygons += geometry
                "LineString" -> lines += geometry
            }
        }
        // Both sources are refreshed on every call, so an empty input clears earlier geometries.
        refreshDataSource(GEOMETRIES_POLYGON_SOURCE, FeatureCollection.fromFeatures(polygons))
        refreshDataSource(GEOMETRIES_LINE_SOURCE, FeatureCollection.fromFeatures(lines))
    }

    companion object {
        const val GEOMETRIES_POLYGON_LAYER = "geometries_polygon_layer"
        const val GEOMETRIES_POLYGON_SOURCE = "geometries_polygon_source"
        const val GEOMETRIES_LINE_LAYER = "geometries_line_layer"
        const val GEOMETRIES_LINE_SOURCE = "geometries_line_source"
    }

    init {
        // Polygons are added before lines, so lines are drawn above the fills.
        renderables += listOf(geometriesPolygonsLayer, geometriesLineLayer)
    }

}
