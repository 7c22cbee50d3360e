/*
 * Draws shops as blue marker symbols on the map and opens a ShopDetailsPopup when a marker is
 * tapped. setStores replaces both the id-to-shop map and the GeoJSON source, tagging each feature
 * with its shop id. The layer click listener reads that id back from the tapped feature and looks
 * the shop up in storesDict. A single popup instance is shared by every marker, and any map click
 * hides it.
 */
package pl.nortalor.app.activity.map.fishery.layers

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.QueriedRenderedFeature
import geo.GeometryConverter.toGeometry as toMapPoint
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import rendering.Renderable
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer as SymbolLayerSpec
import pl.nortalor.app.R
import pl.nortalor.app.api.shop.ShopDto
import mapview.MapContext
import maplayers.MapLayer

class ShopsLayer(mapContext: MapContext) : MapLayer(mapContext) {

    companion object {
        private const val STORES_LAYER = "STORES_LAYER"
        private const val STORES_SOURCE = "STORES_SOURCE"
        private const val MARKER_BLUE = "MARKER_BLUE"
        private const val ID_PROPERTY = "ID_PROPERTY"
    }

    /**
     * Keyed by shop id. If two shops share an id, the later one in the list wins, although both
     * still get a marker.
     */
    private val storesDict = mutableMapOf<Int, ShopDto>()
    private val mapPopup = ShopDetailsPopup(mapContext)

    override val id: String
        get() = "stores_layer"
    override val queryIds: List<String> = listOf(STORES_LAYER)
    override val renderables: MutableList<Renderable> = mutableListOf()

    init {
        // LOAD ICONS
        addSourceImage(MARKER_BLUE, R.drawable.marker_blue)

        // ADD RENDERABLES TO LAYER
        renderables += SymbolLayerSpec(STORES_LAYER, STORES_SOURCE)
            .iconAllowOverlap(true)
            .iconImage(MARKER_BLUE)

        // ADD CLICK EVENT
        addOnClickListener { _, features ->
            val feature = (features.first() as QueriedRenderedFeature).queriedFeature.feature
            // Reads back the id that setStores stored with addNumberProperty and converts the
            // Number to Int.
            val storeId = feature.getNumberProperty(ID_PROPERTY).toInt()
            showStoreDetailsPopup(storeId)
        }

        // ADD MAP LISTENERS
        mapContext.map.addOnMapClickListener {
            mapPopup.hide()
            // Returning false marks the click as not consumed, so other map click listeners still
            // receive it.
            false
        }
    }

    fun setStores(stores: List<ShopDto>) {
        // CLEAR OLD STORES
        storesDict.clear()

        // ADD TO MARKERS DICT
        for (store in stores) {
            storesDict[store.id] = store
        }

        // CREATE FEATURE COLLECTION AND ADD TO MAP SOURCE
        val featureCollection = stores.map { store ->
            val feature = Feature.fromGeometry(toMapPoint(store.location!!.toPoint()))
            feature.addNumberProperty(ID_PROPERTY, store.id)
            feature
        }
        val geoJSON = FeatureCollection.fromFeatures(featureCollection)
        refreshDataSource(STORES_SOURCE, geoJSON)
    }

    fun showStoreDetailsPopup(id: Int) {
        // An id with no entry, for example one dropped by a later setStores, is ignored and no
        // popup is shown.
        val store = storesDict[id] ?: return
        mapPopup.setData(store)
        mapPopup.show()
    }

}
