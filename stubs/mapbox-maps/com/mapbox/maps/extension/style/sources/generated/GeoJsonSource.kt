// Stand-in for Mapbox Maps v11 GeoJsonSource: holds the features the app gives it (queried by MapboxMap).
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
    var features: List<Feature> = builder.features
        private set

    fun featureCollection(value: FeatureCollection) = apply { features = value.features().orEmpty() }
    fun feature(value: Feature) = apply { features = listOf(value) }
    /**
     * Parses the string only as inline FeatureCollection JSON; Mapbox also accepts a URL to
     * GeoJSON here.
     */
    fun data(value: String) = featureCollection(FeatureCollection.fromJson(value))

    class Builder(val sourceId: String) {
        internal var features: List<Feature> = emptyList()
        fun featureCollection(value: FeatureCollection) = apply { features = value.features().orEmpty() }
        fun feature(value: Feature) = apply { features = listOf(value) }
        fun build() = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}) = GeoJsonSource.Builder(id).apply(block).build()
