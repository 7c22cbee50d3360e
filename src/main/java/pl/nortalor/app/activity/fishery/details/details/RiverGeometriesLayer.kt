/*
 * A map layer that draws river geometries in semi-transparent orange, with polygons as fills and
 * line strings as round-capped 7-width lines. Each kind has its own source. setGeometries splits
 * the incoming features by geometry type and refreshes both sources, so each call replaces
 * everything drawn before.
 */
package pl.nortalor.app.activity.fishery.details.details

import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import mapcore.MapContext
import rendering.Renderable
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import maplayers.MapLayer

class RiverGeometriesLayer(mapContext: MapContext, id: Int = 0) : MapLayer(mapContext, id) {

    /**
     * Filled in init with both style layers, the polygon layer listed before the line layer.
     */
    override val renderables = mutableListOf<Renderable>()
    /**
     * Only the line layer is exposed for feature queries, so taps on polygon fills are not matched
     * by this id list.
     */
    override val queryIds = listOf(GEOMETRIES_LINE_LAYER)

    private val geometriesPolygonsLayer = FillLayer(
        GEOMETRIES_POLYGON_LAYER,
        GEOMETRIES_POLYGON_SOURCE
    )
        .fillColor(Color.parseColor("#e07c00"))
        .fillOpacity(0.5)

    private val geometriesLineLayer = LineLayer(
        GEOMETRIES_LINE_LAYER,
        GEOMETRIES_LINE_SOURCE
    )
        .lineColor(Color.parseColor("#e07c00"))
        .lineWidth(7.0)
        .lineOpacity(0.5)
        .lineJoin(LineJoin.ROUND)
        .lineCap(
            LineCap.ROUND
        )

    override val id: String = "river_geometries_layer"

    fun setGeometries(geometries: List<Feature>) {
        val lines = mutableListOf<Feature>()
        val polygons = mutableListOf<Feature>()
        // Geometry types other than Polygon and LineString, such as MultiLineString or Point, are
        // dropped silently. A feature with no geometry throws on the !!.
        geometries.forEach { geometry ->
            when (geometry.geometry()!!.type()) {
                "Polygon" -> polygons += geometry
                "LineString" -> lines += geometry
            }
        }
        // Both sources are always refreshed, so an empty input list clears polygons and lines
        // alike.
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
        renderables += listOf(geometriesPolygonsLayer, geometriesLineLayer)
    }

}
