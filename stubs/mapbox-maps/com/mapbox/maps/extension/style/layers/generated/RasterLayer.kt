// Stand-in for Mapbox Maps v11 RasterLayer.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

class RasterLayer(override val layerId: String, val sourceId: String) : Layer() {
    override val layerSourceId get() = sourceId
    override fun getType() = "raster"

    fun rasterOpacity(rasterOpacity: Double) = apply { properties["raster-opacity"] = rasterOpacity }
}
