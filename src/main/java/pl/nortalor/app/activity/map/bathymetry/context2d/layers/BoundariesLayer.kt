/*
 * Draws the map file's boundary rings as blurred, round-joined lines of width 3. The style layer
 * is added to renderables in init, and the ring geometries are loaded into its source right after.
 * setBoundaries is private and called only from init, so this class sets the boundary data once,
 * at construction.
 */
package pl.nortalor.app.activity.map.bathymetry.context2d.layers

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import of.Renderable
import com.mapbox.maps.extension.style.layers.generated.LineLayer as LineStyleLayer
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.model.bathymetry.mapfile.models.boundaries.Boundary
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin as LineJoinStyle
import xm.MapLayerKt

class BoundariesLayer(bmapContext: BathymetryMapContext2D, order: Int = 0) :
    MapLayerKt(bmapContext.mapContext, order) {
    override val id: String = "boundaries_layer"
    override val renderables: MutableList<Renderable> = mutableListOf()

    private val strokeLayer: LineStyleLayer
    init {
        strokeLayer = LineStyleLayer(BOUNDARIES_STROKE_LAYER, BOUNDARIES_STROKE_SOURCE)
            .lineWidth(3.0)
            .lineJoin(LineJoinStyle.ROUND)
            .lineBlur(2.5)
        renderables += strokeLayer

        val boundaries = bmapContext.mapFile.boundaries.boundariesList
        setBoundaries(boundaries)
    }

    /**
     * Wraps each boundary's ring unchanged as one feature; an empty list still gives a valid,
     * empty collection.
     */
    private fun setBoundaries(boundaries: List<Boundary>) {
        val polygons = boundaries
            .map { Feature.fromGeometry(it.ring) }
        val features = polygons

        val featureCollection = FeatureCollection.fromFeatures(features)
        refreshDataSource(BOUNDARIES_STROKE_SOURCE, featureCollection)
    }

    companion object {
        const val BOUNDARIES_STROKE_LAYER = "boundaries_stroke_layer"
        const val BOUNDARIES_STROKE_SOURCE = "boundaries_stroke_source"
    }

}
