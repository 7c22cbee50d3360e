/*
 * Builds and runs the 2D bathymetry map on a Mapbox fragment. When the map is ready, it sets the
 * initial style and isobath step, fits the camera to the map file's area, then creates the layers,
 * wires the shared controls and attaches LiveData observers. From then on, each change to style,
 * color curve, waypoints, user data, isobath step or device location is pushed into the matching
 * layer. The map context and layers exist only between onMapReady and dispose, and their non-null
 * getters throw outside that window. Focusing on the user moves the camera to the device location,
 * or to the deepest point when the device is outside the map.
 */
package pl.nortalor.app.activity.map.bathymetry.context2d

import android.location.Location
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import pl.nortalor.app.activity.base.DeviceLocation
import pl.nortalor.app.activity.base.DeviceRotation
import geo.lat
import geo.lng
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import mapcamera.animateCamera
import mapview.MapContext
import mapview.MapFragmentFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.nortalor.app.App
import pl.nortalor.app.activity.base.map.controls.MapControls
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapViewModel
import pl.nortalor.app.activity.map.bathymetry.controls.BathymetryMapControls
import pl.nortalor.app.activity.map.bathymetry.dialogs.Context2DHelpDialog
import pl.nortalor.app.activity.map.bathymetry.dialogs.DeviceLocationDialog
import pl.nortalor.app.activity.map.bathymetry.modules.BathymetryMapModules
import pl.nortalor.app.activity.map.bathymetry.modules.layersmanager.LayersHelpDialog
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.database.bathymetry.BathymetryMapUserData
import pl.nortalor.app.database.waypoint.Waypoint
import pl.nortalor.app.model.bathymetry.defaultMapStyles
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.preferences.AppPreferences
import pl.nortalor.app.preferences.PrefType
import zoom.ZoomLevel

/**
 * The 2D variant of BathymetryMapContext; type reports Type2D and controls are taken from the
 * attached activity.
 */
class BathymetryMapContext2D(
    mapFile: MapFile,
    userMap: BathymetryMap,
    modules: BathymetryMapModules,
    deviceLocation: DeviceLocation,
    deviceRotation: DeviceRotation,
) : BathymetryMapContext(mapFile, userMap, modules, deviceLocation, deviceRotation) {

    /**
     * Assigned in onMapReady and cleared in dispose; the mapContext getter throws if it is read
     * while this is null.
     */
    private var mapContextOrNull: MapContext? = null

    private var mapLayersOrNull: BathymetryMapLayers? = null
    /**
     * Set in onMapReady; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var depthPopup: DepthPopup
        private set

    /**
     * Shared by focusOnUserLocation and the location control so the out-of-bounds dialog appears
     * at most once per context instance.
     */
    private var locationDialogShown = false

    override val type = Type.Type2D

    /**
     * Waypoints keyed by localId; stays null until setWaypoints or addWaypoint first runs.
     */
    private val mutableWaypoints = MutableLiveData<Map<Int, Waypoint>>()
    val waypoints: LiveData<Map<Int, Waypoint>> = mutableWaypoints

    /**
     * Seeded from mapFile.isobaths.step in onMapReady and changed afterwards by setIsobathsStep.
     */
    private val mutableIsobathsStep = MutableLiveData<Float>()

    val isobathsStep: LiveData<Float> = mutableIsobathsStep

    val mapContext: MapContext
        get() = mapContextOrNull!!

    val mapLayers: BathymetryMapLayers
        get() = mapLayersOrNull!!

    val mapboxMap: MapboxMap
        get() = mapContext.mapboxMap

    /**
     * Must run after initializeMapLayers, because every observer dereferences mapLayers. The
     * activity is the lifecycle owner for all of them.
     */
    private fun attachObservers(activity: BathymetryMapActivity) {
        mapStyle.observe(activity) {
            mapLayers.setMapStyle(it)
        }

        colorCurve.observe(activity) {
            mapLayers.setColorCurve(it)
        }

        waypoints.observe(activity) {
            mapLayers.waypointsLayer.setWaypoints(it.values.toList())
        }

        userData.observe(activity) {
            mapLayers.isobathsLayer.setDepthOffset(it.depthOffset)
            mapLayers.depthRangeCirclesLayer.setDepthOffset(it.depthOffset)

            // The deepest-point marker is shifted by the offset too, e.g. depth 12.0 with offset
            // 0.5 is drawn as 12.5.
            val maxDepthPoint = mapFile.maxDepthPoint
            mapLayers.isobathsLayer.setMaxDepthPoint(
                maxDepthPoint.lat,
                maxDepthPoint.lng,
                maxDepthPoint.depth + it.depthOffset
            )

            // Recomputes the location label on a user data change, so it does not wait for the
            // next location update.
            val deviceLocationVal = deviceLocation.value
            if (deviceLocationVal != null) {
                val depth = getDepthAtLatLng(deviceLocationVal.lat, deviceLocationVal.lng)
                // Two decimals plus "m", e.g. 3.456 gives "3.46m"; a null depth passes a null
                // label.
                mapLayers.locationIndicatorLayer.setLabel(depth?.let { m -> "%.2fm".format(m) }
                )
            }
        }

        isobathsStep.observe(activity) {
            mapLayers.isobathsLayer.setIsobathsStep(it)
        }

        // Each location update refreshes the depth label and appends the point to the user track.
        deviceLocation.observe(activity) {
            val depth = getDepthAtLatLng(it.lat, it.lng)
            with(mapLayers) {
                locationIndicatorLayer.setLabel(depth?.let { m -> "%.2fm".format(m) })
                userTrackLayer.addTrackPoint(it)
            }
        }
    }

    /**
     * Stores the activity, then returns a map fragment with the device location and rotation
     * sources and a flat (pitch 0) initial camera. All setup waits for onMapReady.
     */
    override fun createFragment(
        activity: BathymetryMapActivity,
        viewModel: BathymetryMapViewModel
    ): Fragment {
        this.activity = activity

        val style = "mapbox://styles/mapbox/satellite-streets-v12"

        return MapFragmentFactory.create(activity, style) {
            deviceLocation(deviceLocation)
            deviceRotation(deviceRotation)

            initialCamera().pitch(0.0)

            onMapReady { ctx ->
                mapContextOrNull = ctx
                // The context and popup come first because every later step, including the click
                // listener below, reaches them.
                depthPopup = DepthPopup(ctx)

                // Keeps a style already chosen earlier and otherwise falls back to the first
                // default style.
                mutableMapStyle.value = mutableMapStyle.value ?: defaultMapStyles[0]
                mutableIsobathsStep.value = mapFile.isobaths.step

                initializeMap()
                initializeMapLayers()
                initializeMapControls(activity)

                // A map without saved user data starts from a default BathymetryMapUserData. It is
                // set before the observers attach, so their first callback already sees it.
                setUserData(userMap.userData ?: BathymetryMapUserData())

                // The loaded list replaces the whole waypoint map through setWaypoints.
                viewModel.loadWaypoints { setWaypoints(it) }

                // Set before the observers and modules start.
                isInitialized = true

                attachObservers(activity)
                initializeModules(activity)

                val showHelpDialogPref = PrefType.SHOW_BATHYMETRY_MAP_HELP_DIALOG_2D
                // An anonymous KoinComponent resolves AppPreferences by injection at this point.
                val prefs = object : KoinComponent {
                    val value: AppPreferences by inject()
                }.value
                // The preference defaults to true and is switched off right after showing, so the
                // help dialog opens only on the first map load.
                if (prefs.getBoolean(showHelpDialogPref, true)) {
                    Context2DHelpDialog().show(activity)
                    prefs.setBoolean(showHelpDialogPref, false)
                }

                // Returning false leaves the click unconsumed, so it also reaches other listeners
                // such as the isobath layer click.
                ctx.mapboxMap.addOnMapClickListener {
                    depthPopup.hide()
                    false
                }
            }
        }
    }

    /**
     * Copies the current map and puts the waypoint under its localId, replacing any waypoint with
     * the same id. Assigning a new map instance notifies the waypoint observer.
     */
    fun addWaypoint(waypoint: Waypoint) {
        val waypointsMap = mutableWaypoints.value
        if (waypointsMap == null) {
            setWaypoints(listOf(waypoint))
            return
        }
        mutableWaypoints.value = waypointsMap.toMutableMap().apply {
            put(waypoint.localId, waypoint)
        }
    }

    fun disableFixedDeviceLocation() {
        deviceLocation.clearFixedLocation()
    }

    /**
     * Removes the style, color curve, waypoint and isobath step observers, destroys the map
     * context and drops both references, so mapContext and mapLayers throw afterwards.
     */
    override fun dispose() {
        activity?.let {
            mapStyle.removeObservers(it)
            colorCurve.removeObservers(it)
            waypoints.removeObservers(it)
            isobathsStep.removeObservers(it)
        }

        mapContextOrNull?.destroy()
        mapContextOrNull = null
        mapLayersOrNull = null

        super.dispose()
    }

    fun enableFixedDeviceLocation(location: Location? = null) {
        // Without an argument, the fixed location is the map file's deepest point.
        deviceLocation.setFixedLocation(location ?: mapFile.maxDepthPoint.toLocation())
    }

    /**
     * Inside the map, the fixed location is cleared. Outside it, the dialog is shown once and the
     * deepest point is fixed; then the camera is centred.
     */
    fun focusOnUserLocation(zoom: Double? = null) {
        if (isDeviceLocationInMapBoundaries()) {
            disableFixedDeviceLocation()
        } else {
            activity?.let {
                if (!locationDialogShown) {
                    DeviceLocationDialog().show(it)
                    locationDialogShown = true
                }
            }
            enableFixedDeviceLocation()
        }

        // Evaluated again after the fixed-location change. When false, the camera targets the
        // deepest point instead of deviceLocation.value.
        val location = when (isDeviceLocationInMapBoundaries()) {
            true -> deviceLocation.value
            else -> mapFile.maxDepthPoint.toLocation()
        }
        location?.let {
            val cameraOptions = CameraOptions.Builder().center(
                Point.fromLngLat(it.longitude, it.latitude)
            )
            // An explicit zoom is always applied; otherwise the zoom is only raised to 15. For
            // example, 12 becomes 15, while 17 stays 17.
            if (zoom != null) {
                cameraOptions.zoom(zoom)
            } else if (mapboxMap.cameraState.zoom <= 15.0) {
                cameraOptions.zoom(15.0)
            }

            mapboxMap.animateCamera(cameraOptions.build())
        }
    }

    override val controls: BathymetryMapControls get() {
        // Throws if no activity has been attached by createFragment.
        return activity!!.controls
    }

    fun getWaypoint(id: Int): Waypoint? {
        return waypoints.value?.get(id)
    }

    fun setIsobathsStep(step: Float) {
        mutableIsobathsStep.value = step
    }

    /**
     * The depth range runs from the offset to the file's maximum depth plus the offset, e.g.
     * maxDepth 20 and offset 1.5 gives (1.5, 21.5). The range is published before userData.
     */
    override fun setUserData(userData: BathymetryMapUserData) {
        val minDepth = userData.depthOffset
        val maxDepth = mapFile.isobaths.maxDepth + userData.depthOffset

        mutableMinMaxDepth.value = Pair(minDepth, maxDepth)
        mutableUserData.value = userData
    }

    private fun setWaypoints(waypoints: List<Waypoint>) {
        // associateBy keeps the last waypoint when several share a localId.
        mutableWaypoints.value = waypoints.associateBy { it.localId }
    }

    private fun initializeMap() {
        // The first fit shows the bounding box extended by 1000 with no padding and no animation.
        // The visible area this produces becomes the camera bound below.
        mapContext.fitBounds(
            mapFile.boundingBox.toBuilder().extend(1000.0).build(),
            0.0,
            animate = false
        )

        // Restrict the camera to its current bounds, then fit the map area with padding
        val camera = mapContext.camera
        camera.updateBounds {
            bounds(camera.currentBounds())
        }

        // The second fit shows the exact map area with ZoomLevel.of(15f) as the padding argument.
        mapContext.fitBounds(mapFile.boundingBox, ZoomLevel.of(15f), animate = false)
    }

    /**
     * Configures the shared controls for 2D: the 3D camera, height scale and light controls are
     * hidden, and the 2D camera menu and layers manager are shown.
     */
    private fun initializeMapControls(activity: BathymetryMapActivity) {
        with(activity.controls) {

            showSlot(MapControls.Position.TOP_RIGHT)

            // Tools
            toolsControl.menu.items.forEach { it.visibility = View.VISIBLE }
            // Runs after all tool items are made visible, so the debug item alone stays hidden.
            toolsControl.menu.debugModeItem.visibility = View.GONE

            heightScaleControl.visibility = View.GONE
            lightControl.visibility = View.GONE

            camera3DControl.visibility = View.GONE

            camera2DControl.visibility = View.VISIBLE
            camera2DControl.setOnClickListener { camera2DControl.showMenu(this@BathymetryMapContext2D) }

            layersManagerControl.visibility = View.VISIBLE
            layersManagerControl.setOnClickListener {
                val showLayersHelpDialogPref = PrefType.SHOW_BATHYMETRY_MAP_LAYERS_HELP_DIALOG
                // As with the 2D help dialog, the layers help appears only on the first tap,
                // before the bottom sheet opens.
                if (App.prefs.getBoolean(showLayersHelpDialogPref, true)) {
                    LayersHelpDialog().show(context)
                    App.prefs.setBoolean(showLayersHelpDialogPref, false)
                }
                modules.layersManagerModule.showBottomSheet()
            }

            contextControl.setAs3D()
            compassControl.setOnClickListener {
                // Note: Reset map rotation bearing on compass click
                if (mapContext.camera.isLocked()) return@setOnClickListener
                mapboxMap.animateCamera(
                    CameraOptions.Builder().bearing(0.0).build()
                )
            }

            locationControl.setOnClickListener {
                // Follows the same steps as focusOnUserLocation called without a zoom.
                if (isDeviceLocationInMapBoundaries()) {
                    disableFixedDeviceLocation()
                } else {
                    if (!locationDialogShown) {
                        DeviceLocationDialog().show(activity)
                        locationDialogShown = true
                    }
                    enableFixedDeviceLocation()
                }

                val location = when (isDeviceLocationInMapBoundaries()) {
                    true -> deviceLocation.value
                    else -> mapFile.maxDepthPoint.toLocation()
                }
                location?.let {
                    val cameraOptions = CameraOptions.Builder().center(Point.fromLngLat(
                        it.longitude,
                        it.latitude
                    ))

                    if (mapboxMap.cameraState.zoom <= 15.0) {
                        cameraOptions.zoom(15.0)
                    }

                    mapboxMap.animateCamera(cameraOptions.build())
                }
            }

            helpControl.setOnClickListener {
                Context2DHelpDialog().show(activity)
            }

            mapboxMap.addOnCameraChangeListener {
                // The compass is turned by the negative bearing, e.g. bearing 90 gives a rotation
                // of -90, so it keeps pointing north.
                activity.controls.compassControl.setRotation(-mapboxMap.cameraState.bearing.toFloat())
            }
        }
    }

    private fun initializeMapLayers() {
        // Creates the layers from this context and limits the grid lines to the file boundaries'
        // bounding box.
        mapLayersOrNull = BathymetryMapLayers(this)
        mapLayers.gridLinesLayer.setBbox(mapFile.boundaries.boundingBox)

        mapLayers.isobathsLayer.addOnClickListener { point, _ ->
            val depth = getDepthAtLatLng(point.lat, point.lng)
            // A tap on the isobaths opens the depth popup only where a depth is available at that
            // point.
            if (depth != null) {
                depthPopup.setData(
                    point.lat,
                    point.lng,
                    depth
                )
                depthPopup.show()
            }
        }
    }
}
