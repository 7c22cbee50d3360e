// Stand-in for Mapbox Maps v11 LineLayer.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

class LineLayer(override val layerId: String, val sourceId: String) : Layer() {
    override val layerSourceId get() = sourceId
    override fun getType() = "line"

    val filter: Expression? get() = properties["filter"] as Expression?
    fun filter(filter: Expression) = apply { properties["filter"] = filter }
    fun lineBlur(lineBlur: Double) = apply { properties["line-blur"] = lineBlur }
    fun lineCap(lineCap: LineCap) = apply { properties["line-cap"] = lineCap }
    /**
     * Raw Int stored; Mapbox converts a color Int to an rgba expression first.
     */
    fun lineColor(lineColor: Int) = apply { properties["line-color"] = lineColor }
    fun lineJoin(lineJoin: LineJoin) = apply { properties["line-join"] = lineJoin }
    fun lineOpacity(lineOpacity: Double) = apply { properties["line-opacity"] = lineOpacity }
    fun lineWidth(lineWidth: Double) = apply { properties["line-width"] = lineWidth }
}
