/*
 * Shows a marker for each fishery of each available bathymetry map, and opens a popup with that
 * map's details when a marker is clicked. addMaps stores maps and fisheries by id and publishes
 * one point feature per map-fishery pair, tagged with both ids. The click handler reads those ids
 * back, and showMapPopup resolves them against the two dictionaries. One BathymetryPopup is shared
 * by all markers and is hidden by any map click.
 */
package pl.nortalor.app.activity.map.fishery.layers

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.QueriedRenderedFeature
import geo.GeometryConverter as PointToGeometry
import mapcore.MapContext
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import maplayer.MapLayer
import pl.nortalor.app.R
import pl.nortalor.app.api.bathymetry.AvailableBathymetryMapDto
import pl.nortalor.app.api.bathymetry.FisheryDto
import rendering.Renderable
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer as SymbolLayerSpec

class BathymetryMapsLayer(mapContext: MapContext) : MapLayer(mapContext) {

    override val renderables = mutableListOf<Renderable>()

    override val queryIds = listOf(BMAPS_LAYER)

    /**
     * Filled by addMaps and never cleared, so maps from earlier calls can still be found by id.
     */
    private val mapsDict: MutableMap<Int, AvailableBathymetryMapDto> = LinkedHashMap()

    private val fisheriesDict: MutableMap<Int, FisheryDto> = LinkedHashMap()

    private val mapPopup = BathymetryPopup(mapContext)

    init {

        // The symbol layer below refers to this image by the same key.
        addSourceImage(MARKER_ORANGE_BATHYMETRY, R.drawable.marker_orange_bathymetry)
        renderables.add(
            SymbolLayerSpec(BMAPS_LAYER, BMAPS_SOURCE)
                .iconAllowOverlap(true)
                .iconImage(MARKER_ORANGE_BATHYMETRY)
        )

        addOnClickListener { point, features ->
            val feature = (features.first() as QueriedRenderedFeature).queriedFeature.feature
            val fisheryId = feature.getNumberProperty(FISHERY_ID_PROPERTY).toInt()
            val mapId = feature.getNumberProperty(MAP_ID_PROPERTY).toInt()
            showMapPopup(mapId, fisheryId)
        }

        // Any click on the map closes the popup without consuming the event
        mapContext.mapboxMap.addOnMapClickListener {
            mapPopup.hide()
            false
        }
    }

    private fun showMapPopup(mapId: Int, fisheryId: Int) {
        // Returns without showing anything if either id is missing from its dictionary.
        val map = mapsDict[mapId] ?: return
        val fishery = fisheriesDict[fisheryId] ?: return
        val position = fishery.location.toPoint()
        mapPopup.setMap(map, fishery.id, fishery.name)
        mapPopup.setPosition(position)
        mapPopup.show()

        // Passing the current zoom recentres the camera on the fishery without changing the zoom.
        mapContext.moveCameraTo(position, zoom = mapContext.mapboxMap.cameraState.zoom)
    }

    fun addMaps(bmaps: List<AvailableBathymetryMapDto>) {
        bmaps.forEach { map -> mapsDict[map.id] = map }
        // A fishery listed under two maps yields two features at the same spot, while
        // fisheriesDict keeps only the last copy seen for that id. The collection holds only this
        // call's features, even though the dictionaries keep entries from earlier calls.
        val featureList = bmaps.flatMap { map ->
            map.fisheries!!.map { fishery ->
                fisheriesDict[fishery.id] = fishery
                val feature = Feature.fromGeometry(
                    PointToGeometry.toGeometry(fishery.location.toPoint())
                )
                feature.addNumberProperty(FISHERY_ID_PROPERTY, fishery.id)
                feature.addNumberProperty(MAP_ID_PROPERTY, map.id)
                feature
            }
        }
        val collection = FeatureCollection.fromFeatures(featureList)
        refreshDataSource(BMAPS_SOURCE, collection)
    }

    override val id = "bathymetry_maps_layer"

    companion object {

        const val BMAPS_LAYER = "bmaps_layer"
        const val BMAPS_SOURCE = "bmaps_source"

        const val MAP_ID_PROPERTY = "map_id_property"
        const val FISHERY_ID_PROPERTY = "fishery_id_property"

        const val MARKER_ORANGE_BATHYMETRY = "MARKER_ORANGE_BATHYMETRY"
    }

}
