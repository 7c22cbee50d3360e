/*
 * Shows a Mapbox map whose behaviour depends on a mode, read from the launching intent in onCreate
 * and then passed to the view model. Intent extras fill three selection collections: fisheries,
 * stores and route points. When the map loads or results arrive, zoomToSelection draws markers for
 * them and frames the camera. In explore mode, camera and user-location changes go to a presenter,
 * which sends results back through the FisheriesView callbacks. Taps on markers open detail
 * screens, and the info menu item opens a help legend that matches the mode.
 */
package pl.nortalor.app.activity.map

import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.mapbox.mapboxsdk.maps.MapboxMap
import java.io.Serializable
import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.store.details.StoreDetailsActivity
import pl.nortalor.app.core.ui.AbstractActivityImpl
import app.dialog.HelpDialog
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.MapFishery
import pl.nortalor.app.model.Store
import pl.nortalor.app.service.room.entity.BathymetryItem

/**
 * Acts as the view for mapPresenter, so showFisheries and the loading and tracking callbacks are
 * driven by the presenter, not by this class.
 */
class MapActivity : MapboxActivity(), FisheriesView,
        AbstractActivityImpl.ActionBarTitleProvider {

    /**
     * Filled from the STORES_ID extra. It is only drawn when no fisheries are selected and the
     * mode is STORES.
     */
    private var selectedStores: HashSet<Store> = HashSet()
    /**
     * Filled from the FISHERIES_ID extra and later by showFisheries. Because it is a set, repeated
     * adds do not grow it.
     */
    private var selectedFisheries: HashSet<MapFishery> = HashSet()
    /**
     * Replaced as a whole in onCreate from POINTS_ID. The start/end point path in zoomToSelection
     * reads indexes 0 and 1, so it needs at least two entries.
     */
    private var selectedPoints: ArrayList<MapFishery> = ArrayList()

    override fun getActionBarTitle(): String {
        return getString(R.string.map)
    }

    /**
     * Subjectless when with one branch per mode; a mode matching none of these does nothing once
     * the map is ready.
     */
    override fun onMapLoaded(mapboxMap: MapboxMap) {
        when {
            // Explore mode starts a search around the initial camera target, without waiting for
            // the user to move.
            mode == MapMode.EXPLORE -> {
                val center = Center(mapboxMap.cameraPosition.target)
                mapPresenter.onCenterChanged(center, (applicationContext as WodyInfoApp).getUser())
            }
            mode == MapMode.FISHERIES || mode == MapMode.STORES -> {
                zoomToSelection(true)
            }
            // START_POINT passes true positionally, while END_POINT sets isEnd by name. Keep the
            // argument meaning in mind when changing either call.
            mode == MapMode.START_POINT -> {
                zoomToSelection(false)
                addPointMarkers(selectedPoints, true)
            }
            mode == MapMode.END_POINT -> {
                zoomToSelection(false)
                addPointMarkers(selectedPoints, isEnd = true)
            }
            mode == MapMode.SELECT_LOCATION -> {
                // No camera move happens when no location was passed in the intent; otherwise the
                // camera centres on it at zoom 17.0.
                centerLatLng?.let { center ->
                    moveCameraToCenter(center, 17.0)
                }
            }
        }
    }

    // Adds markers for the current selection and, if [focus] is set, moves the camera onto it.
    private fun zoomToSelection(focus: Boolean) {
        // Builds a bounding box seeded from the first element while adding each marker. Example:
        // centres (50.0, 19.0) and (52.0, 21.5) give maxLat 52.0, minLat 50.0, minLon 19.0, maxLon
        // 21.5. A single element gives a zero-size box, which is why that case focuses the item
        // instead.
        if (selectedFisheries.isNotEmpty()) {
            var maxLat = selectedFisheries.first().center.lat
            var minLat = selectedFisheries.first().center.lat
            var maxLon = selectedFisheries.first().center.lon
            var minLon = selectedFisheries.first().center.lon
            for (fishery in selectedFisheries) {
                addFisheryMarker(fishery)
                if (fishery.center.lat > maxLat)
                    maxLat = fishery.center.lat
                if (fishery.center.lat < minLat)
                    minLat = fishery.center.lat
                if (fishery.center.lon > maxLon)
                    maxLon = fishery.center.lon
                if (fishery.center.lon < minLon)
                    minLon = fishery.center.lon
            }
            if (focus) {
                // With several items, a non-empty selectionId from MAP_ZOOM_TO_ID wins over
                // fitting the whole box. An empty selectionId means "fit all".
                if (selectedFisheries.size == 1) {
                    focusFisheryById(selectedFisheries.first().id)
                } else {
                    if (selectionId.isEmpty()) {
                        // The arguments go in the order maxLat, minLat, minLon, maxLon; keep this
                        // order if the box code changes.
                        zoomToBounds(maxLat, minLat, minLon, maxLon)
                    } else {
                        focusFisheryById(selectionId)
                    }
                }
            }
        } else if (selectedStores.isNotEmpty() && mode == MapMode.STORES) {
            var maxLat = selectedStores.first().center.lat
            var minLat = selectedStores.first().center.lat
            var maxLon = selectedStores.first().center.lon
            var minLon = selectedStores.first().center.lon
            for (store in selectedStores) {
                addStore(store)
                if (store.center.lat > maxLat)
                    maxLat = store.center.lat
                if (store.center.lat < minLat)
                    minLat = store.center.lat
                if (store.center.lon > maxLon)
                    maxLon = store.center.lon
                if (store.center.lon < minLon)
                    minLon = store.center.lon
            }
            if (focus) {
                if (selectedStores.size == 1) {
                    focusStore(selectedStores.first())
                } else {
                    if (selectionId.isEmpty()) {
                        zoomToBounds(maxLat, minLat, minLon, maxLon)
                    } else {
                        focusFisheryById(selectionId)
                    }
                }
            }
        } else if (mode == MapMode.START_POINT || mode == MapMode.END_POINT) {
            addFisheryMarker(selectedPoints[0], true)
            addFisheryMarker(selectedPoints[1], isEnd = true)
        }
    }

    /**
     * Only explore mode reports camera movement to the presenter; other modes keep their fixed
     * selection.
     */
    override fun onCameraMoved(mapboxMap: MapboxMap) {
        if (mode == MapMode.EXPLORE)
            mapPresenter.onCameraMove(mapboxMap)
        if (mode == MapMode.SELECT_LOCATION)
            centerLatLng?.let {

            }
    }

    override fun onUserLocationUpdated(location: Location?) {
    }

    /**
     * A new user location re-centres the search only in explore mode; the user object comes from
     * the application class.
     */
    override fun onUserLocationChanged(mapboxMap: MapboxMap, location: Location) {
        if (mode == MapMode.EXPLORE) {
            val center = Center(location)
            mapPresenter.onCenterChanged(center, (applicationContext as WodyInfoApp).getUser())
        }
    }

    override fun onLoadingStarted() {
    }

    /**
     * Merges the results into the set, then redraws markers for the whole set, not just the new
     * ones. The camera is moved only in FISHERIES mode, so explore searches do not pull the view
     * away from where the user is panning.
     */
    override fun showFisheries(fisheries: List<MapFishery>) {
        for (fishery in fisheries)
            selectedFisheries.add(fishery)
        selectedFisheries.addAll(fisheries)
        zoomToSelection(mode == MapMode.FISHERIES)
    }

    override fun onLoadingFinished() {
    }

    override fun onLocationTrackingStarted() {
    }

    override fun onLocationTrackingStopped() {
    }

    /**
     * The button stays visible until pressed. Pressing it reads the camera target at that moment,
     * runs the search there and hides the button again.
     */
    override fun showSearchThisArea() {
        binding.mapSearchThisArea.visibility = View.VISIBLE
        binding.mapSearchThisArea.setOnClickListener { _ ->
            mapView?.getMapAsync {mapboxMap ->
                val center = Center(mapboxMap.cameraPosition.target)
                mapPresenter.onCenterChanged(center, (applicationContext as WodyInfoApp).getUser())
                binding.mapSearchThisArea.visibility = View.GONE
            }
        }
    }

    /**
     * The fishery id is taken with a safe call, so a null fishery yields a null id extra. The
     * "circuit" flag is added only when requestPermit is exactly true; null counts as false.
     */
    override fun onFisheryMarkerClicked(fishery: MapFishery?, requestPermit: Boolean?) {
        val intent = Intent(this, FisheryDetailsActivity::class.java).apply {
            putExtra("fisheryId", fishery?.id)
            if (requestPermit == true)
                putExtra("circuit", true)
        }
        startActivity(intent)
    }

    override fun onStoreSelected(store: Store) {
        val storeIntent = Intent(this, StoreDetailsActivity::class.java)
        // The cast needs Store to implement Serializable; otherwise a ClassCastException is thrown
        // here.
        storeIntent.putExtra("storeid", store as Serializable)
        startActivity(storeIntent)
    }

    /**
     * Created during construction, before onCreate, with this activity as the view that receives
     * results.
     */
    val mapPresenter: MapPresenter = FisheryMapPresenter(this, autoDisposable)

    /**
     * Extras are read in a fixed order, and each later mode assignment overrides an earlier one.
     * For example, OWNER_ID plus MAP_MODE=EXPLORE ends in EXPLORE, even though the owner's
     * fisheries were already requested under FISHERIES. Only the final mode reaches the view model
     * on the last line.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getActionBarTitle()
        if (intent.hasExtra("FISHERIES_ID")) {
            val selected = intent.getParcelableArrayListExtra<MapFishery>("FISHERIES_ID") ?: ArrayList()
            selectedFisheries.addAll(selected)
        }
        if (intent.hasExtra("OWNER_ID")) {
            mode = MapMode.FISHERIES
            mapPresenter.loadFisheriesByOwner(intent.getStringExtra("OWNER_ID"))
        }
        if (intent.hasExtra("STORES_ID")) {
            mode = MapMode.STORES
            val selectedStoresIds = intent.getParcelableArrayListExtra<Store>("STORES_ID") ?: ArrayList()
            selectedStores.addAll(selectedStoresIds)
        }
        if (intent.hasExtra("MAP_MODE")) {
            mode = intent.getSerializableExtra("MAP_MODE") as MapMode
        }
        // Defaults to an empty string, which zoomToSelection reads as "no item to focus".
        selectionId = intent.getStringExtra("MAP_ZOOM_TO_ID") ?: ""
        centerLatLng = intent.getParcelableExtra("MAP_CHOSEN_LOCATION_ID")
        selectedPoints = intent.getParcelableArrayListExtra("POINTS_ID") ?: ArrayList()
        val selectedBathymetry = intent.getSerializableExtra("BATHYMETRY_ID")
        if (selectedBathymetry != null){
            // The extra is cast unchecked, so anything other than a BathymetryItem under this key
            // throws here.
            viewModel.loadBathymetry(selectedBathymetry as BathymetryItem, filesDir)
        }
        viewModel.setMapMode(mode)
    }

    /**
     * Keeps each help text next to its icon in one list, then splits them into two arrays of the
     * same order. This keeps text and icon at matching indexes for HelpDialog. The first entry has
     * no icon.
     */
    private fun showMapHelp() {
        val areaTextsImg = ArrayList<Pair<String, Drawable?>>()
        areaTextsImg.add(getString(R.string.map_help_info) to null)
        areaTextsImg.add(getString(R.string.map_help_info_my_location) to getDrawable(R.drawable.gps_black))
        areaTextsImg.add(getString(R.string.map_help_info_change_layer) to getDrawable(R.drawable.layers))
        areaTextsImg.add(getString(R.string.help_location_list_can_buy) to getDrawable(R.drawable.fish_green))
        val hookIcon = getDrawable(R.drawable.hook_grey)
        // The grey hook drawable is tinted blue in code, not taken from a separate blue asset.
        hookIcon?.setTint(resources.getColor(R.color.blue))
        areaTextsImg.add(getString(R.string.help_location_list_hook) to hookIcon)
        areaTextsImg.add(getString(R.string.help_location_list_fish1) to getDrawable(R.drawable.fish_image))
        areaTextsImg.add(getString(R.string.help_location_list_fish2) to getDrawable(R.drawable.no_fishing2))
        areaTextsImg.add(getString(R.string.map_help_info_lake) to getDrawable(R.drawable.marker_blue_lake_big))
        areaTextsImg.add(getString(R.string.map_help_info_river) to getDrawable(R.drawable.marker_blue_river_big))
        areaTextsImg.add(getString(R.string.map_help_info_no_fishing) to getDrawable(R.drawable.marker_grey_lake_big))
        areaTextsImg.add(getString(R.string.map_help_info_can_buy_permit) to getDrawable(R.drawable.marker_orange_lake_big))
        areaTextsImg.add(getString(R.string.map_help_info_active_permit) to getDrawable(R.drawable.marker_green_lake_big))
        HelpDialog(this, getString(R.string.map_help_info_title), areaTextsImg.map { it.first }.toTypedArray(), areaTextsImg.map { it.second }.toTypedArray()).show2()
    }

    /**
     * A shorter legend for store markers (open/closed) plus the shared location and layer
     * controls.
     */
    private fun showStoreHelp() {
        val areaTextsImg = ArrayList<Pair<String, Drawable?>>()
        areaTextsImg.add(getString(R.string.map_help_info_my_location) to getDrawable(R.drawable.gps_black))
        areaTextsImg.add(getString(R.string.map_help_info_change_layer) to getDrawable(R.drawable.layers))
        areaTextsImg.add(getString(R.string.help_store_open) to getDrawable(R.drawable.marker_blue_big))
        areaTextsImg.add(getString(R.string.help_store_closed) to getDrawable(R.drawable.marker_grey_big))
        HelpDialog(this, getString(R.string.map_help_info_title), areaTextsImg.map { it.first }.toTypedArray(), areaTextsImg.map { it.second }.toTypedArray()).show2()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_activity_map, menu)
        return true
    }

    /**
     * The info item picks the legend from the current mode: stores get the store legend and every
     * other mode gets the map legend. Other items go to the superclass, including the up arrow
     * enabled in onCreate.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.info -> {
                if (mode == MapMode.STORES)
                    showStoreHelp()
                else
                    showMapHelp()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
