/*
 * Keeps an in-memory list of device locations and draws it on the map as one polyline through two
 * stacked line layers that read the same source. Each call to addTrackPoint or clearTrack rebuilds
 * the whole line from the list and pushes it to that source. The two specs are handed to the base
 * layer as renderables when the object is constructed.
 */
package pl.nortalor.app.activity.map.bathymetry.context2d.layers

import android.graphics.Color
import android.location.Location
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import geo.toPoint
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.generated.LineLayer as LineLayerSpec
import mapcontext.MapContext
import maplayer.MapLayer
import rendering.Renderable

class UserTrackLayer(
    mapContext: MapContext,
    index: Int = 0
) : MapLayer(mapContext, index) {
    override val id: String = USER_TRACK_LAYER
    /**
     * Only the lower layer's id is exposed here, not the id returned by id.
     */
    override val queryIds: List<String> = listOf(USER_TRACK_LAYER_BELOW)
    override val renderables: MutableList<Renderable> = mutableListOf()

    /**
     * Kept in arrival order, and every refresh converts the whole list again, so the cost of each
     * update grows with the length of the track.
     */
    private val trackPoints = mutableListOf<Location>()

    /**
     * Same width as the top line but darker and more blurred.
     */
    private val userTrackLayerBelow = LineLayerSpec(
        USER_TRACK_LAYER_BELOW,
        USER_TRACK_SOURCE
    )
        .lineColor(Color.GRAY)
        .lineJoin(LineJoin.ROUND)
        .lineWidth(2.5)
        .lineOpacity(1.2)
        .lineBlur(4.0)

    private val userTrackLayer = LineLayerSpec(
        USER_TRACK_LAYER,
        USER_TRACK_SOURCE
    )
        .lineColor(Color.LTGRAY)
        .lineJoin(LineJoin.ROUND)
        .lineWidth(2.5)
        .lineBlur(2.0)

    init {
        // The lower spec goes into the list first, followed by the top one.
        renderables.addAll(listOf(userTrackLayerBelow, userTrackLayer))
    }

    /**
     * Both specs read USER_TRACK_SOURCE, so one source update redraws both lines.
     */
    private fun refreshTrackSource() {
        // Example: three stored locations become a LineString of three points in insertion order.
        val line = LineString.fromLngLats(trackPoints.map { it.toPoint() })
        val featureCollection = FeatureCollection.fromFeature(Feature.fromGeometry(line))
        refreshDataSource(USER_TRACK_SOURCE, featureCollection)
    }

    fun addTrackPoint(location: Location) {
        trackPoints.add(location)
        refreshTrackSource()
    }

    fun clearTrack() {
        trackPoints.clear()
        // Still refreshes, so both layers get a line with no coordinates and the old track goes
        // away.
        refreshTrackSource()
    }

    companion object {
        const val USER_TRACK_LAYER = "user_track_layer"
        const val USER_TRACK_LAYER_BELOW = "user_track_below_layer"
        const val USER_TRACK_SOURCE = "user_track_source"
    }
}
