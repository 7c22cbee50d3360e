/*
 * Draws all known fisheries as map markers whose icon encodes licence, permit and fishing status
 * as well as lake or river type, and opens a shared details popup when a marker is clicked.
 * setFisheries replaces the id map, computes the bounding box of fishery locations and publishes
 * one point feature per fishery carrying its id and icon key. addFisheries merges new fisheries
 * into the current set and then goes through setFisheries. The click handler maps a feature's id
 * back through fisheriesDict to the popup.
 */
package pl.nortalor.app.activity.map.fishery.layers

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.extension.style.expressions.generated.Expression as Expressions
import geo.BoundingBox
import kotlin.math.max
import kotlin.math.min
import mapcore.MapContext
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import maplayer.MapLayer
import pl.nortalor.app.R
import pl.nortalor.app.activity.map.fishery.MapFishery
import rendering.Renderable
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer as SymbolLayerSpec

class FisheriesLayer(mapContext: MapContext) : MapLayer(mapContext) {

    override val renderables = mutableListOf<Renderable>()

    /**
     * Set by each setFisheries call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var boundingBox: BoundingBox
        private set

    override val queryIds = listOf(FISHERIES_LAYER)

    /**
     * Replaced as a whole by setFisheries; addFisheries rebuilds the merged set from its values.
     */
    private val fisheriesDict: MutableMap<Int, MapFishery> = LinkedHashMap()

    private val mapPopup = FisheryDetailsPopup(mapContext)

    init {

        // The layer picks each image by the string stored in a feature, so every key the icon
        // choice can produce must be registered here.
        addSourceImage(MARKER_ORANGE, R.drawable.marker_orange)
        addSourceImage(MARKER_BLUE, R.drawable.marker_blue)
        addSourceImage(MARKER_GREY, R.drawable.marker_grey)

        addSourceImage(MARKER_BLUE_LAKE, R.drawable.marker_blue_lake)
        addSourceImage(MARKER_BLUE_RIVER, R.drawable.marker_blue_river)

        addSourceImage(MARKER_ORANGE_LAKE, R.drawable.marker_orange_lake)
        addSourceImage(MARKER_ORANGE_RIVER, R.drawable.marker_orange_river)

        addSourceImage(MARKER_GREEN_LAKE, R.drawable.marker_green_lake)
        addSourceImage(MARKER_GREEN_RIVER, R.drawable.marker_green_river)

        addSourceImage(MARKER_GREY_LAKE, R.drawable.marker_grey_lake)
        addSourceImage(MARKER_GREY_RIVER, R.drawable.marker_grey_river)

        // The icon is data-driven: each feature's ICON_PROPERTY string names one of the images
        // registered above.
        renderables.add(
            SymbolLayerSpec(FISHERIES_LAYER, FISHERIES_SOURCE)
                .iconAllowOverlap(true)
                .iconImage(Expressions.get(ICON_PROPERTY))
        )

        addOnClickListener { point, features ->
            val feature = (features.first() as QueriedRenderedFeature).queriedFeature.feature
            // Number properties come back as Number, so toInt() restores the Int id stored by
            // setFisheries.
            val fisheryId = feature.getNumberProperty(ID_PROPERTY).toInt()

            showFisheryDetailsPopup(fisheryId)
        }

        // Any click on the map closes the popup without consuming the event
        mapContext.mapboxMap.addOnMapClickListener {
            mapPopup.hide()
            false
        }
    }

    private fun showFisheryDetailsPopup(fisheryId: Int) {
        // An id no longer in fisheriesDict, for example after setFisheries dropped it, leaves the
        // popup unchanged.
        val fishery = fisheriesDict[fisheryId] ?: return
        mapPopup.setData(fishery)
        mapPopup.show()
    }

    fun addFisheries(fisheries: Iterable<MapFishery>) {
        // Existing fisheries are placed before the new ones, so on a duplicate id the stored
        // fishery wins and the incoming one is dropped. For example, a stored id 7 and an incoming
        // id 7 keep the stored copy.
        val newFisheries = this.fisheriesDict.values.toMutableList()
        newFisheries.addAll(fisheries)
        // Keep only the first fishery for each id
        val unique = HashSet<Int>()
        val filteredList = mutableListOf<MapFishery>()
        for (value in newFisheries) {
            if (unique.add(value.id)) {
                filteredList.add(value)
            }
        }
        this.setFisheries(filteredList)
    }

    override val id = "fisheries_layer"

    fun setFisheries(fisheries: Iterable<MapFishery>) {
        // Clearing first makes the call a full replacement rather than a merge.
        fisheriesDict.clear()
        for (it in fisheries) {
            this.fisheriesDict[it.id] = it
        }
        // Starting from infinities lets the first location set every bound.
        var latFrom = Double.POSITIVE_INFINITY
        var lonFrom = Double.POSITIVE_INFINITY
        var latTo = Double.NEGATIVE_INFINITY
        var lonTo = Double.NEGATIVE_INFINITY
        val pointList =
            fisheries.map {
                // The bounds use location while the marker uses anchorPoint, so the box covers
                // locations, not marker positions. For example, locations (52.1, 20.0) and (51.9,
                // 21.5) give corners (51.9, 20.0) and (52.1, 21.5).
                latFrom = min(latFrom, it.location.latitude)
                lonFrom = min(lonFrom, it.location.longitude)
                latTo = max(latTo, it.location.latitude)
                lonTo = max(lonTo, it.location.longitude)
                Feature.fromGeometry(Point.fromLngLat(it.anchorPoint.longitude, it.anchorPoint.latitude))
                    .apply {
                        addNumberProperty(ID_PROPERTY, it.id)
                        // A reservoir type picks the lake icon; any other type picks the river
                        // icon.
                        val isLake = it.type.isReservoir
                        addStringProperty(
                            ICON_PROPERTY,
                            when {
                                it.userHasLicence == true -> {
                                    if (isLake) {
                                        MARKER_GREEN_LAKE
                                    } else {
                                        MARKER_GREEN_RIVER
                                    }
                                }
                                it.hasFisheryPermits -> {
                                    if (isLake) {
                                        MARKER_ORANGE_LAKE
                                    } else {
                                        MARKER_ORANGE_RIVER
                                    }
                                }
                                !it.isFishingAllowed -> {
                                    if (isLake) {
                                        MARKER_GREY_LAKE
                                    } else {
                                        MARKER_GREY_RIVER
                                    }
                                }
                                else -> {
                                    if (isLake) {
                                        MARKER_BLUE_LAKE
                                    } else {
                                        MARKER_BLUE_RIVER
                                    }
                                }
                            }
                        )
                    }
            }
        val collection = FeatureCollection.fromFeatures(pointList)
        // The corners come from bounds gathered inside the map call above, so this line must
        // follow it.
        boundingBox = BoundingBox.fromCorners(latFrom, lonFrom, latTo, lonTo)
        refreshDataSource(FISHERIES_SOURCE, collection)
    }

    companion object {

        const val FISHERIES_LAYER = "fisheries_layer"
        const val FISHERIES_SOURCE = "fisheries_source"

        /**
         * Feature property keys written in setFisheries and read back by the click handler and the
         * icon expression.
         */
        const val ID_PROPERTY = "id_property"
        const val ICON_PROPERTY = "icon_property"

        const val MARKER_BLUE = "MARKER_BLUE"
        const val MARKER_ORANGE = "MARKER_ORANGE"
        const val MARKER_GREY = "MARKER_GREY"

        const val MARKER_BLUE_RIVER = "MARKER_BLUE_RIVER"
        const val MARKER_BLUE_LAKE = "MARKER_BLUE_LAKE"

        const val MARKER_ORANGE_RIVER = "MARKER_ORANGE_RIVER"
        const val MARKER_ORANGE_LAKE = "MARKER_ORANGE_LAKE"

        const val MARKER_GREEN_RIVER = "MARKER_GREEN_RIVER"
        const val MARKER_GREEN_LAKE = "MARKER_GREEN_LAKE"

        const val MARKER_GREY_RIVER = "MARKER_GREY_RIVER"
        const val MARKER_GREY_LAKE = "MARKER_GREY_LAKE"
    }
}
