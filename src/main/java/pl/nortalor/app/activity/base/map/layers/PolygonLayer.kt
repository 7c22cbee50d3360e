/*
 * Groups a fill layer and a stroke layer that both draw from one shared source, with every id
 * built from the given id by suffix. Both configure methods return this for chaining.
 */
package pl.nortalor.app.activity.base.map.layers

import com.mapbox.maps.extension.style.layers.generated.FillLayer as FillLayerSpec
import com.mapbox.maps.extension.style.layers.generated.LineLayer as LineLayerSpec

class PolygonLayer(id:String) {

    val sourceId = id+"_source"
    val fillLayer = FillLayerSpec(id+"_fill_layer", sourceId)
    val strokeLayer = LineLayerSpec(id+"_stroke_layer", sourceId)

    fun configureFill(block: FillLayerSpec.()->Unit) = apply{block(fillLayer)}
    fun configureStroke(block: LineLayerSpec.()->Unit) = apply{block(strokeLayer)}
}
