/*
 * Draws a geographic grid over a bounding box as line features in one source that four line layers
 * style. setBbox builds the grid and pushes it to the source; until it is called, this class puts
 * no grid data there. Each line carries an index property counting from 0 within its direction.
 * Two of the style layers filter on index modulo 3, so those lines get a second, heavier stroke
 * over the thin strokes that the other two layers draw for every line.
 */
package pl.nortalor.app.activity.map.bathymetry.context2d.layers

import android.annotation.SuppressLint
import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import geo.BoundingBox
import geo.GeoUtils
import com.mapbox.maps.extension.style.expressions.dsl.generated.eq
import com.mapbox.maps.extension.style.expressions.generated.Expression as StyleExpression
import of.Renderable
import com.mapbox.maps.extension.style.layers.generated.LineLayer as LineStyleLayer
import wm.MapContext
import xm.MapLayerKt

@SuppressLint("IncorrectNumberOfArgumentsInExpression")
class GridLinesLayer(mapContext: MapContext, order: Int = 0) : MapLayerKt(mapContext, order) {

    override val renderables: MutableList<Renderable> = mutableListOf()

    override val id: String = "grid_lines_layer"

    /**
     * Layers 1 and 2 have no filter, so they stroke every grid line; the light, wider stroke and
     * the dark, narrower one overlap.
     */
    private val gridLinesLayer1 = LineStyleLayer(GRID_LINES_LAYER_1, GRID_LINES_SOURCE)
        .lineOpacity(0.3)
        .lineColor(Color.LTGRAY)
        .lineWidth(0.4)

    private val gridLinesLayer2 = LineStyleLayer(GRID_LINES_LAYER_2, GRID_LINES_SOURCE)
        .lineOpacity(0.1)
        .lineColor(Color.DKGRAY)
        .lineWidth(0.2)

    // Every third line (index % 3 == 0) is drawn emphasized
    private val gridLinesLayer3 = LineStyleLayer(GRID_LINES_LAYER_3, GRID_LINES_SOURCE)
        .filter(eq {
            mod(Companion::applyIndexModulo)
            literal(0L)
        })
        .lineOpacity(0.2)
        .lineColor(Color.LTGRAY)
        .lineWidth(0.8)

    /**
     * The filter is built by an identical helper to layer 3's, so it picks the same lines and adds
     * a dark stroke to them.
     */
    private val gridLinesLayer4 = LineStyleLayer(GRID_LINES_LAYER_4, GRID_LINES_SOURCE)
        .filter(eq {
            mod(Companion::applyIndexModuloOther)
            literal(0L)
        })
        .lineOpacity(0.4)
        .lineColor(Color.DKGRAY)
        .lineWidth(0.4)

    init {
        renderables += gridLinesLayer1
        renderables += gridLinesLayer2
        renderables += gridLinesLayer3
        renderables += gridLinesLayer4
    }

    /**
     * The interval 0.025 is the step between lines, in the same distance unit as the vertex step
     * of 2.5 used below, so vertices lie 100 times farther apart than the lines.
     */
    fun setBbox(bbox: BoundingBox) {
        val gridLinesSource = FeatureCollection.fromFeatures(getGridLines(0.025, bbox))
        refreshDataSource(GRID_LINES_SOURCE, gridLinesSource)
    }

    /**
     * Returns all west-east lines first, then all south-north lines; if the box's south-west
     * corner lies north or east of its north-east corner, the matching family is empty.
     */
    private fun getGridLines(interval: Double, bbox: BoundingBox): Array<Feature> {
        val features = mutableListOf<Feature>()

        val startLat = bbox.southWest.latitude
        val startLon = bbox.southWest.longitude
        val endLat = bbox.northEast.latitude
        val endLon = bbox.northEast.longitude

        var index = 0

        // lines running west to east, one per latitude step
        var lat = startLat
        var lon = startLon
        while (lat <= endLat) {
            val points = mutableListOf<Point>()
            var pointLat = lat
            var pointLon = lon
            // Vertices are added every 2.5 eastward (bearing 90) while still west of endLon.
            while (pointLon < endLon) {
                points.add(Point.fromLngLat(pointLon, pointLat))
                val nextPoint = GeoUtils.destination(pointLat, pointLon, 2.5, 90.0)
                pointLat = nextPoint.first
                pointLon = nextPoint.second
            }
            // The last vertex is snapped to endLon, at the latitude the stepping reached, so the
            // line ends on the box edge; if startLon is not below endLon, this is the line's only
            // point.
            points.add(Point.fromLngLat(endLon, pointLat))
            // The next line starts one interval north (bearing 0) of this line's start, not its
            // end.
            val nextLine = GeoUtils.destination(lat, lon, interval, 0.0)
            lat = nextLine.first
            lon = nextLine.second
            val feature = Feature.fromGeometry(LineString.fromLngLats(points))
            feature.addNumberProperty("index", index++)
            features.add(feature)
        }

        // lines running south to north, one per longitude step
        lat = startLat
        lon = startLon
        // The index restarts so that emphasis counts from the south-west corner in both
        // directions.
        index = 0
        while (lon <= endLon) {
            val points = mutableListOf<Point>()
            var pointLat = lat
            var pointLon = lon
            while (pointLat < endLat) {
                points.add(Point.fromLngLat(pointLon, pointLat))
                val nextPoint = GeoUtils.destination(pointLat, pointLon, 2.5, 0.0)
                pointLat = nextPoint.first
                pointLon = nextPoint.second
            }
            // Snaps the last vertex to endLat, mirroring the east edge above.
            points.add(Point.fromLngLat(pointLon, endLat))
            val nextLine = GeoUtils.destination(lat, lon, interval, 90.0)
            lat = nextLine.first
            lon = nextLine.second
            val feature = Feature.fromGeometry(LineString.fromLngLats(points))
            feature.addNumberProperty("index", index++)
            features.add(feature)
        }

        return features.toTypedArray()
    }

    companion object {
        const val GRID_LINES_LAYER_1 = "grid_lines_layer_1"
        const val GRID_LINES_LAYER_2 = "grid_lines_layer_2"
        const val GRID_LINES_LAYER_3 = "grid_lines_layer_3"
        const val GRID_LINES_LAYER_4 = "grid_lines_layer_4"
        const val GRID_LINES_SOURCE = "grid_lines_source"

        /**
         * Appends the index property and the literal 3 as the two operands of mod, so the filter
         * reads index % 3 == 0.
         */
        private fun applyIndexModulo(builder: StyleExpression.ExpressionBuilder) {
            builder.get("index")
            builder.literal(3L)
        }

        /**
         * Builds the same operands as applyIndexModulo, so layers 3 and 4 select the same lines.
         */
        private fun applyIndexModuloOther(builder: StyleExpression.ExpressionBuilder) {
            builder.get("index")
            builder.literal(3L)
        }
    }
}
