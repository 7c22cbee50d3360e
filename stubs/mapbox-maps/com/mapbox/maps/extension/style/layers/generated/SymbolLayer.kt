// Stand-in for Mapbox Maps v11 SymbolLayer.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor

class SymbolLayer(override val layerId: String, val sourceId: String) : Layer() {
    override val layerSourceId get() = sourceId
    override fun getType() = "symbol"

    fun iconAllowOverlap(iconAllowOverlap: Boolean) = apply { properties["icon-allow-overlap"] = iconAllowOverlap }
    fun iconImage(iconImage: String) = apply { properties["icon-image"] = iconImage }
    fun iconImage(iconImage: Expression) = apply { properties["icon-image"] = iconImage }
    fun symbolPlacement(symbolPlacement: SymbolPlacement) = apply { properties["symbol-placement"] = symbolPlacement }
    fun textAllowOverlap(textAllowOverlap: Boolean) = apply { properties["text-allow-overlap"] = textAllowOverlap }
    fun textAnchor(textAnchor: TextAnchor) = apply { properties["text-anchor"] = textAnchor }
    /**
     * Keeps the raw Int, as textHaloColor does; Mapbox converts color Ints to rgba expressions.
     */
    fun textColor(textColor: Int) = apply { properties["text-color"] = textColor }
    fun textField(textField: Expression) = apply { properties["text-field"] = textField }
    fun textFont(textFont: List<String>) = apply { properties["text-font"] = textFont }
    fun textHaloBlur(textHaloBlur: Double) = apply { properties["text-halo-blur"] = textHaloBlur }
    fun textHaloColor(textHaloColor: Int) = apply { properties["text-halo-color"] = textHaloColor }
    fun textHaloWidth(textHaloWidth: Double) = apply { properties["text-halo-width"] = textHaloWidth }
    fun textOffset(textOffset: List<Double>) = apply { properties["text-offset"] = textOffset }
    fun textPadding(textPadding: Double) = apply { properties["text-padding"] = textPadding }
    fun textSize(textSize: Double) = apply { properties["text-size"] = textSize }
}
