package pl.nortalor.app.activity.map.bathymetry.context2d.layers

import android.graphics.Color
import android.location.Location
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import geoconversion.toPoint
import layerproperty.LineJoin
import layerspec.LineLayerSpec
import mapcontext.MapContext
import maplayer.MapLayer
import rendering.Renderable

/**
 * Shows the recorded device track as two lines built from one GeoJSON source, so one data refresh
 * updates both.
 */
class UserTrackLayer(
    mapContext: MapContext,
    index: Int = 0
) : MapLayer(mapContext, index) {
    override val id: String = USER_TRACK_LAYER
    /**
     * Only the lower, blurred line's id is listed for queries.
     */
    override val queryIds: List<String> = listOf(USER_TRACK_LAYER_BELOW)
    override val renderables: MutableList<Renderable> = mutableListOf()

    private val trackPoints = mutableListOf<Location>()

    /**
     * A wider-blurred gray line kept under the light-gray one, giving the track a soft edge.
     */
    private val userTrackLayerBelow = LineLayerSpec(
        USER_TRACK_LAYER_BELOW,
        USER_TRACK_SOURCE
    )
        .color(Color.GRAY)
        .join(LineJoin.ROUND)
        .width(2.5)
        .opacity(1.2)
        .blur(4.0)

    private val userTrackLayer = LineLayerSpec(
        USER_TRACK_LAYER,
        USER_TRACK_SOURCE
    )
        .color(Color.LTGRAY)
        .join(LineJoin.ROUND)
        .width(2.5)
        .blur(2.0)

    init {
        // The lower line is kept first in the list, matching its name.
        renderables.addAll(listOf(userTrackLayerBelow, userTrackLayer))
    }

    private fun refreshTrackSource() {
        // The whole line is rebuilt from every stored point on each call, so cost grows with track
        // length. After clearTrack the list is empty and the LineString has no coordinates.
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
        refreshTrackSource()
    }

    companion object {
        const val USER_TRACK_LAYER = "user_track_layer"
        const val USER_TRACK_LAYER_BELOW = "user_track_below_layer"
        const val USER_TRACK_SOURCE = "user_track_source"
    }
}
