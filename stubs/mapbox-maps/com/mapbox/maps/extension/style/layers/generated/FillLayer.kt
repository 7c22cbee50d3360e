// Stand-in for Mapbox Maps v11 FillLayer.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer

class FillLayer(override val layerId: String, val sourceId: String) : Layer() {
    override val layerSourceId get() = sourceId
    override fun getType() = "fill"

    /**
     * Raw Int stored; Mapbox converts it to an rgba expression.
     */
    fun fillColor(fillColor: Int) = apply { properties["fill-color"] = fillColor }
    fun fillColor(fillColor: Expression) = apply { properties["fill-color"] = fillColor }
    fun fillOpacity(fillOpacity: Double) = apply { properties["fill-opacity"] = fillOpacity }
}
