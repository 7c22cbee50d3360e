// Stand-in for Mapbox Maps v11 style layers: the Layer base (keeps its properties by style-spec name)
// and the Style add/get helpers.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer {
    abstract val layerId: String
    internal abstract val layerSourceId: String?
    internal val properties = HashMap<String, Any>()

    abstract fun getType(): String

    val visibility: Visibility? get() = properties["visibility"] as Visibility?
    fun visibility(visibility: Visibility) = apply { properties["visibility"] = visibility }
}

/**
 * Layers with duplicate ids are added too; Mapbox rejects a layer whose id already exists in the
 * style.
 */
fun Style.addLayer(layer: Layer) { layers.add(layer) }

fun Style.addLayerAt(layer: Layer, index: Int?) { layers.add(index?.coerceIn(0, layers.size) ?: layers.size, layer) }

fun Style.addLayerAbove(layer: Layer, above: String?) =
    addLayerAt(layer, layers.indexOfFirst { it.layerId == above }.let { if (it < 0) null else it + 1 })

fun Style.addLayerBelow(layer: Layer, below: String?) =
    addLayerAt(layer, layers.indexOfFirst { it.layerId == below }.let { if (it < 0) null else it })

fun Style.getLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }
