// Stand-in for Mapbox Maps v11 Style: keeps the sources, layers (bottom to top) and images added to it.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String) {
    internal val sources = LinkedHashMap<String, Source>()
    internal val layers = ArrayList<Layer>()
    private val images = HashMap<String, Bitmap>()

    fun styleSourceExists(sourceId: String) = sourceId in sources
    fun styleLayerExists(layerId: String) = layers.any { it.layerId == layerId }
    /**
     * Removes even a source that a layer still uses, and returns nothing; Mapbox refuses that and
     * reports an error.
     */
    fun removeStyleSource(sourceId: String) { sources.remove(sourceId) }
    fun removeStyleLayer(layerId: String) { layers.removeAll { it.layerId == layerId } }

    fun addImage(imageId: String, bitmap: Bitmap) { images[imageId] = bitmap }
    fun hasStyleImage(imageId: String) = imageId in images
    fun getStyleImage(imageId: String): Bitmap? = images[imageId]
    fun removeStyleImage(imageId: String) { images.remove(imageId) }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
