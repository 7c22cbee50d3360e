/*
 * Draws waypoints as symbol icons and reports taps on them. setWaypoints numbers the waypoints
 * from zero, stores them in waypointsDict under that number and uses the same number as the
 * feature id, so a tapped feature leads back to its waypoint. Selection is a set of those numbers,
 * written into each feature as a boolean that picks the marker image. Every change to the list or
 * to the selection rebuilds the whole feature collection.
 */
package pl.nortalor.app.activity.base.map.layers

import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import of.Renderable
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer as SymbolLayerSpec
import pl.nortalor.app.R
import pl.nortalor.app.database.waypoint.Waypoint
import wm.MapContext
import xm.MapLayer

class WaypointsLayer(mapContext: MapContext, priority:Int=0): MapLayer(mapContext,priority) {

    companion object{

        const val WAYPOINTS_SOURCE="waypoints_source"
        const val WAYPOINTS_LAYER="waypoints_layer"
        const val NAME_PROPERTY="waypoint_name_property"
        const val LOCATION_MARKER_ID="location_marker_id"
        const val SELECTED_PROPERTY="waypoint_selected_property"
        const val SELECTED_LOCATION_MARKER_ID="selected_location_marker_id"
    }

    class WaypointData(val featureId:Int, val waypoint: Waypoint)

    override val id = WAYPOINTS_LAYER
    override val renderables = ArrayList<Renderable>()
    override val queryIds = listOf(WAYPOINTS_LAYER)
    private val waypointsDict= HashMap<Int,Waypoint>()
    /**
     * Holds indices rather than waypoints, so after a rebuild an entry marks whatever waypoint now
     * sits at that position; setWaypoints never clears this set.
     */
    private val selectedWaypoints= mutableSetOf<Int>()
    private val waypointsLayer: SymbolLayerSpec
    private val waypointClickListeners=ArrayList<(WaypointData)->Unit>()

    init {
        addSourceImage(LOCATION_MARKER_ID, R.drawable.location_marker)
        addSourceImage(SELECTED_LOCATION_MARKER_ID, R.drawable.location_marker_selected)
        waypointsLayer = SymbolLayerSpec(WAYPOINTS_LAYER, WAYPOINTS_SOURCE)
            .iconImage(switchCase {
                // Features whose selected property is true get the selected marker, and all others
                // get the plain one.
                boolean { get(SELECTED_PROPERTY) }
                literal(SELECTED_LOCATION_MARKER_ID)
                literal(LOCATION_MARKER_ID)
            })
            .iconAllowOverlap(true)
        renderables.add(waypointsLayer)
        addOnClickListener { _, queryResult ->
            val featureId = (queryResult.first() as QueriedRenderedFeature).queriedFeature
                .feature.id()
            // Only the first query result is used. Its id is the index string written by
            // setWaypoints, and a feature without an id throws here.
            val wayPointId = (featureId)!!.toInt()
            waypointsDict[wayPointId]?.let {
                val waypointData = WaypointData(wayPointId,it)
                waypointClickListeners.forEach { l-> l(waypointData) }
            }
        }
    }

    fun addOnWaypointClickListener(listener: (WaypointData) -> Unit)
    {
        waypointClickListeners.add(listener)
    }

    fun addWaypoints(waypoints:Iterable<Waypoint>)
    {
        // The values are copied before setWaypoints clears the map, and new waypoints are numbered
        // after the old ones: with 3 present, two added waypoints get 3 and 4.
        val newWaypointsList = waypointsDict.values.toMutableList().apply{addAll(waypoints)}
        setWaypoints(newWaypointsList)
    }

    fun deselectAllWaypoints()
    {
        if (selectedWaypoints.size>0)
        {
            selectedWaypoints.clear()
            refreshDataSource()
        }
    }

    fun refreshDataSource()
    {
        // toList copies the values first, because setWaypoints clears waypointsDict before it
        // reads the list it is given.
        setWaypoints(waypointsDict.values.toList())
    }

    fun removeWaypoint(waypoint: Waypoint)
    {
        // Removing renumbers all later waypoints, so the selection indices are shifted down to
        // match.
        val removedIndex = waypointsDict.values.indexOf(waypoint)
        if (removedIndex >= 0)
        {
            // For example, removing index 1 with {0,1,3} selected leaves {0,2}.
            val remapped = selectedWaypoints.filter { it != removedIndex }
                .map { if (it > removedIndex) it - 1 else it }
            selectedWaypoints.clear()
            selectedWaypoints.addAll(remapped)
        }
        // remove drops only the first equal element; if none matches, the list is rebuilt
        // unchanged.
        val newWaypointsList = waypointsDict.values.toMutableList().apply{remove(waypoint)}
        setWaypoints(newWaypointsList)
    }

    fun setWaypointSelected(index:Int,selected:Boolean, clearOthers:Boolean=true)
    {
        // hadSelection is computed before clearing, so a deselect that misses still redraws: with
        // {2} selected, the call (5,false) clears the set, misses 5 and refreshes.
        val hadSelection = clearOthers && selectedWaypoints.isNotEmpty()
        if (clearOthers)selectedWaypoints.clear()
        if (selected)
        {
            // This is reachable only with clearOthers false, because otherwise the set was just
            // cleared; nothing changes, so no refresh is done.
            if (selectedWaypoints.contains(index))
                return
            selectedWaypoints.add(index)
        }else
        {
            if (!selectedWaypoints.contains(index))
            {
                if (hadSelection) refreshDataSource()
                return
            }
            selectedWaypoints.remove(index)
        }
        refreshDataSource()
    }

    fun setWaypoints(waypoints: List<Waypoint>)
    {
        // Clearing happens first, so callers must pass a copy, not waypointsDict.values itself.
        waypointsDict.clear()
        val features = ArrayList<Feature>(waypoints.size)
        // Each feature's id is the waypoint's index in waypointsDict
        for ((i,waypoint) in waypoints.withIndex())
        {
            waypointsDict[i]=waypoint
            val wpPoint = Point.fromLngLat(waypoint.lng,waypoint.lat)
            val waypointFeature = Feature.fromGeometry(wpPoint, JsonObject(), i.toString())
            waypointFeature.addStringProperty(NAME_PROPERTY,waypoint.name)
            waypointFeature.addBooleanProperty(SELECTED_PROPERTY,selectedWaypoints.contains(i))
            features.add(waypointFeature)
        }
        val collection = FeatureCollection.fromFeatures(features)!!
        // The whole collection goes to WAYPOINTS_SOURCE, the source the symbol layer reads.
        refreshDataSource(WAYPOINTS_SOURCE,collection)
    }
}
