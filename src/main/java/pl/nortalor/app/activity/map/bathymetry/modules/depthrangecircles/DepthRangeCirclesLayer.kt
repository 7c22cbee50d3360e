/*
 * Draws two range rings around the user's location, a heading line reaching just past the outer
 * ring, and point labels showing grid depth sampled along each ring. Location and bearing arrive
 * through MapContext observers and radii through setRadii; each update rebuilds GeoJSON and pushes
 * it with refreshDataSource into the source named for each style layer. Nothing is drawn until a
 * first location arrives, and the heading line also waits for a bearing. Labels are recomputed
 * only when updateLabels is true, so callers can skip the per-point depth lookups while radii
 * change quickly.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.depthrangecircles

import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import geo.GeoUtils as GeoCalculator
import kotlin.math.ceil
import kotlin.math.max
import mapcontext.MapContext
import maplayers.MapLayerKt
import mapextensions.hide
import mapextensions.show
import com.mapbox.maps.extension.style.expressions.generated.Expression
import rendering.Renderable
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement

class DepthRangeCirclesLayer(
    private val mapFile: MapFile,
    mapContext: MapContext,
    order: Int = 0
) : MapLayerKt(mapContext, order) {

    override val id: String
        get() = "depth_range_circles_layer"

    override val renderables: List<Renderable>

    /**
     * Gathered across both rings during one updateCircleGeometries call, then sent as a single
     * collection to the label source.
     */
    private val labelFeatures = mutableListOf<Feature>()

    private val circle1Layer = LineLayer("circle_1_stroke_layer", "circle_1_source")
        .lineColor(Color.parseColor("#BD1A0F"))
        .lineWidth(2.0)

    private val circle2Layer = LineLayer("circle_2_stroke_layer", "circle_2_source")
        .lineColor(Color.parseColor("#10BC2D"))
        .lineWidth(2.0)

    private val directionLayer = LineLayer("direction_layer", "direction_layer_source")
        .lineColor(Color.WHITE)
        .lineWidth(2.0)
        .lineCap(com.mapbox.maps.extension.style.layers.properties.generated.LineCap.ROUND)

    private val depthLabelsLayer = SymbolLayer("depth_labels_layer", "depth_labels_source")
        .symbolPlacement(SymbolPlacement.POINT)
        .textFont(listOf("Roboto Bold"))
        .textSize(12.5)
        .textPadding(4.0)
        .textColor(Color.WHITE)
        .textHaloColor(Color.BLACK)
        .textHaloWidth(1.0)
        .textField(Expression.numberFormat(Expression.get(DEPTH_PROPERTY)) {
            minFractionDigits(1)
            maxFractionDigits(1)
        })

    private var lat0: Double? = null

    private var lng0: Double? = null

    private var bearing: Double? = null

    /**
     * Added to every grid depth before the positive check and before labelling; grid depth 2.0
     * with offset -2.5 gives -0.5 and no label.
     */
    private var depthOffset: Float = 0f

    private var radius1: Double = 15.0
    private var radius2: Double = 30.0

    init {
        renderables = listOf(
            circle1Layer,
            circle2Layer,
            directionLayer,
            depthLabelsLayer,
        )

        // A location change moves both rings and the heading line and always recomputes labels.
        mapContext.observeLocation { location ->
            lat0 = location.latitude()
            lng0 = location.longitude()
            updateCircleGeometries(true)
            updateDirectionLineGeometry()
        }

        // Bearing only affects the heading line, so the rings are not rebuilt.
        mapContext.observeBearing { bearing ->
            this.bearing = bearing
            updateDirectionLineGeometry()
        }
    }

    fun hideLabels() = depthLabelsLayer.hide()

    fun setDepthOffset(offset: Float) {
        depthOffset = offset
        updateCircleGeometries(true)
    }

    fun setRadii(radius1: Double, radius2: Double, updateLabels: Boolean) {
        this.radius1 = radius1
        this.radius2 = radius2
        updateCircleGeometries(updateLabels)
        updateDirectionLineGeometry()
    }

    fun showLabels() = depthLabelsLayer.show()

    private fun updateCircleGeometries(updateLabels: Boolean) {
        val lat0 = lat0 ?: return
        val lng0 = lng0 ?: return
        // Sorted so circle1Layer always gets the smaller radius whichever slider holds it; radii
        // 40 and 20 draw 20 on circle1Layer and 40 on circle2Layer.
        val radii = listOf(radius1, radius2).sorted()

        // Cleared even when updateLabels is false; the source is then left untouched, so the
        // labels on screen keep their last values until a call with updateLabels true.
        labelFeatures.clear()

        updateCircleGeometry(circle1Layer, lat0, lng0, radii[0], updateLabels)
        updateCircleGeometry(circle2Layer, lat0, lng0, radii[1], updateLabels)

        if (updateLabels)
            refreshDataSource("depth_labels_source", FeatureCollection.fromFeatures(labelFeatures))
    }

    private fun updateCircleGeometry(
        layerSpec: LineLayer,
        lat0: Double,
        lng0: Double,
        radius: Double,
        updateLabels: Boolean
    ) {
        // A 50-segment ring of 51 points, the last closing it, wrapped as a polygon whose outline
        // the line layer strokes.
        val circle = FeatureCollection
            .fromFeature(Feature.fromGeometry(Polygon.fromLngLats(listOf(bufferPoint(lat0, lng0, radius, 50)))))

        refreshDataSource(layerSpec.sourceId, circle)

        if (!updateLabels) return

        val circumference = 2 * Math.PI * radius
        // About one label per 12 units of circumference: radius 15 gives 94.25 / 12 = 7.85,
        // rounded up to 8 bearings 45 degrees apart.
        val depthLabelsCount = ceil(circumference / 12.0).toInt()

        bufferPoint(lat0, lng0, radius, depthLabelsCount).forEach {
            val depth = mapFile.depthGrid.getDepthAtLatLng(it.latitude(), it.longitude())
            // Points where the grid has no depth, or where the offset depth is zero or below, get
            // no label.
            if (depth != null && depth + depthOffset > 0) labelFeatures += Feature.fromGeometry(it).apply {
                addNumberProperty(DEPTH_PROPERTY, depth + depthOffset)
            }
        }
    }

    private fun updateDirectionLineGeometry() {
        val lat0 = lat0 ?: return
        val lng0 = lng0 ?: return
        val bearing = bearing ?: return

        // The 0.01 pushes the line end just past the outer ring; radii 15 and 30 give 30.01,
        // passed on as 0.03001.
        val maxRadius = max(radius1, radius2) + 0.01
        val (lat1, lng1) = GeoCalculator.destination(lat0, lng0, maxRadius / 1000f, bearing)

        val line = FeatureCollection
            .fromFeature(
                Feature.fromGeometry(
                    LineString.fromLngLats(listOf(
                        Point.fromLngLat(lng0, lat0),
                        Point.fromLngLat(lng1, lat1))
                    )
                )
            )

        refreshDataSource("direction_layer_source", line)
    }

    /**
     * Returns the points of a closed ring of the given radius around (lat0, lng0),
     * one every 360 / points degrees, computed point by point.
     */
    private fun bufferPoint(
        lat0: Double,
        lng0: Double,
        radius: Double,
        points: Int
    ): List<Point> {
        // With 50 points the step is 7.2 degrees; the range 0..points is inclusive, so 51 points
        // come back and the last one sits at bearing 360, the direction of the first.
        val step = 360.0 / points
        return (0..points).map { i ->
            val (lat, lng) = GeoCalculator.destination(lat0, lng0, radius / 1000.0, i * step)
            Point.fromLngLat(lng, lat)
        }
    }

    companion object {
        private const val DEPTH_PROPERTY = "depth_prop"
    }
}
