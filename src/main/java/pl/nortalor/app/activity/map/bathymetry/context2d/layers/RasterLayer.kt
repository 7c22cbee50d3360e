/*
 * Shows one raster tile source as a Mapbox raster layer. The tile URL comes from the server for
 * that source, the source is added to the style while the layer is built, and only the raster
 * layer is exposed as a renderable.
 */
package pl.nortalor.app.activity.map.bathymetry.context2d.layers

import mapcontext.MapContext

import com.mapbox.maps.extension.style.sources.addSource

import maplayers.MapLayerKt

import rendering.Renderable

import com.mapbox.maps.extension.style.layers.generated.RasterLayer as MapboxRasterLayer

import pl.nortalor.app.model.bathymetry.mapfile.models.rastersources.RasterSource
import pl.nortalor.app.model.bathymetry.mapfile.models.rastersources.RasterSourcesServer

import com.mapbox.maps.extension.style.sources.TileSet

import com.mapbox.maps.extension.style.sources.generated.rasterSource

class RasterLayer(
    mapContext: MapContext,
    server: RasterSourcesServer,
    val layer: RasterSource,
) :
    MapLayerKt(mapContext) {

    override val id: String get() = "raster_layer_${layer.id}"

    override val renderables: List<Renderable>

    /**
     * The layer and source ids both derive from the source id, with different suffixes, so each
     * RasterSource gets its own pair.
     */
    private val mapboxLayerId = "raster_data_${layer.id}_layer"
    private val mapboxSourceId = "raster_data_${layer.id}_source"

    /**
     * TileJSON version 2.1.0 with the single tile URL that the server returns for this source.
     */
    private val tileSet = TileSet.Builder(
        "2.1.0",
        listOf(
            server.getSourceUrl(layer)
        )
    ).build()

    private val mapboxRasterLayer = MapboxRasterLayer(
        mapboxLayerId,
        mapboxSourceId,
    )

    init {
        renderables = listOf(mapboxRasterLayer)

        // Skipped when style is null, because of the safe call.
        style?.addSource(
            rasterSource(mapboxSourceId) {
                tileSet(tileSet)
                tileSize(layer.tileSize.toLong())
            }
        )

        // The current zoom is truncated to an Int, e.g. 12.7 becomes 12.
        layer.generateMissingTiles(mapContext.currentZoom().toInt())
    }

    fun setOpacity(value: Double) {
        mapboxRasterLayer.rasterOpacity(value)
    }
}
