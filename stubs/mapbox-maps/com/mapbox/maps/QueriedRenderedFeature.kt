// Stand-in for Mapbox Maps v11 rendered-feature query types.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Screen point only; Mapbox also accepts a screen box or point list.
 */
class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

class RenderedQueryOptions(val layerIds: List<String>?, val filter: Expression?)

class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?)

class QueriedRenderedFeature(val queriedFeature: QueriedFeature, val layers: List<String>)

fun interface QueryRenderedFeaturesCallback {
    fun run(features: Expected<String, List<QueriedRenderedFeature>>)
}
