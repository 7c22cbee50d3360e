/*
 * Runs the 3D bathymetry view. It creates a Map3DFragment, and once the 3D view reports ready it
 * builds the scene from the map file. It then switches to the UI thread to set up the controls,
 * pick a style and user data, mark itself initialized, connect LiveData observers to the scene,
 * start the modules, initialize the scene and show the help dialog once. The height-scale slider
 * writes a private LiveData, and an observer forwards it to the depth grid. The adapter is
 * lateinit, so scene can only be used after the ready callback has run.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.nortalor.app.activity.base.DeviceLocation as LocationSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.nortalor.app.activity.base.map.controls.MapControls
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapViewModel
import pl.nortalor.app.activity.map.bathymetry.context3d.camera.DefaultCamera
import pl.nortalor.app.activity.map.bathymetry.controls.BathymetryMapControls
import pl.nortalor.app.activity.map.bathymetry.dialogs.Context3DHelpDialog
import pl.nortalor.app.activity.map.bathymetry.dialogs.DeviceLocationDialog
import pl.nortalor.app.activity.map.bathymetry.modules.BathymetryMapModules
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.database.bathymetry.BathymetryMapUserData
import pl.nortalor.app.model.bathymetry.defaultMapStyles
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.preferences.AppPreferences
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.view.dialog.BaseDialog
import geo.GeoProjection
import pl.nortalor.app.activity.base.DeviceRotation as RotationSource
import com.badlogic.gdx.math.Vector3 as Vec3

class BathymetryMapContext3D(
    mapFile: MapFile,
    userMap: BathymetryMap,
    modules: BathymetryMapModules,
    deviceLocation: LocationSource,
    deviceRotation: RotationSource
) : BathymetryMapContext(mapFile, userMap, modules, deviceLocation, deviceRotation) {
    override val type = Type.Type3D

    /**
     * Only the height-scale menu listener writes this value. Everything else reads it through
     * zScale.
     */
    private val mutableZScale = MutableLiveData<Float>()
    private val zScale: LiveData<Float> get() = mutableZScale
    /**
     * Assigned in the ready callback. Reading scene before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: Map3DAdapter

    val scene: Scene get() = adapter.scene
    /**
     * Throws NullPointerException while activity is null, for example before createFragment has
     * run.
     */
    override val controls: BathymetryMapControls get() = activity!!.controls

    override fun createFragment(
        activity: BathymetryMapActivity,
        viewModel: BathymetryMapViewModel
    ): Fragment {
        this.activity = activity

        val fragment = Map3DFragment()
        fragment.setOnMap3DReadyListener {
            adapter = it
            // Runs on the thread of the ready callback. The view and LiveData work below is posted
            // to the UI thread, because LiveData.value may only be set on the main thread.
            scene.create(mapFile)

            activity.runOnUiThread {
                initializeMapControls(activity)
                // A style that was already set is kept. Otherwise the first default style is used.
                mutableMapStyle.value = mutableMapStyle.value ?: defaultMapStyles[0]
                setUserData(userMap.userData ?: BathymetryMapUserData())
                isInitialized = true

                // Attached after the style and user data are set, so LiveData's delivery of the
                // current value gives the scene these values as soon as the activity's lifecycle
                // is active.
                attachObservers(activity)
                initializeModules(activity)
                scene.initialize()

                // An anonymous KoinComponent is created just to inject AppPreferences at this
                // point.
                val help = object : KoinComponent {
                    val value: AppPreferences by inject()
                }.value
                // The help dialog is shown only until it has been displayed once
                if (help.getBoolean(PrefType.SHOW_BATHYMETRY_MAP_HELP_DIALOG_3D, true)) {
                    Context3DHelpDialog().show(activity)
                    help.setBoolean(PrefType.SHOW_BATHYMETRY_MAP_HELP_DIALOG_3D, false)
                }
            }
        }
        return fragment
    }

    override fun dispose() {
        // Removes every zScale observer bound to the activity before the base cleanup runs.
        activity?.let { zScale.removeObservers(it) }
        super.dispose()
    }

    private fun initializeMapControls(activity: BathymetryMapActivity) {
        activity.controls.apply {
            showSlot(MapControls.Position.TOP_RIGHT)
            contextControl.setAs2D()
            toolsControl.menu.debugModeItem.isVisible = true
            toolsControl.menu.changeIsobathsStepItem.isGone = true
            toolsControl.menu.depthPickerItem.isGone = true
            toolsControl.menu.headingLineItem.isGone = true
            layersManagerControl.isGone = true
            // The layers manager is hidden, and its click handler is dropped as well.
            layersManagerControl.setOnClickListener(null)
            heightScaleControl.apply {
                isVisible = true
                // Each slider change goes into mutableZScale and reaches the depth grid through
                // the observer in attachObservers.
                menu.setOnScaleChangeListener { mutableZScale.value = it }
                menu.setValue(8f)
            }
            lightControl.apply {
                isVisible = true
                menu.setOnLightParamsChangeListener(
                    { azimuth, altitude -> scene.setSunParams(azimuth, altitude) })
                // The sliders start at azimuth 315 and altitude 45. Each change goes straight to
                // scene.setSunParams.
                menu.setValues(315f, 45f)
            }
            camera2DControl.isGone = true
            camera3DControl.apply {
                isVisible = true
                setOnClickListener {
                    val cameraMode = scene.cameraManager.cameraMode as DefaultCamera
                    camera3DControl.showMenu(cameraMode)
                }
            }
            compassControl.setOnClickListener(null)
            // Captured by the click listener, so the location dialog is shown at most once for
            // this control setup, however often the control is clicked.
            var isShowingInfo = false
            // Centers on the device when it lies within the map, otherwise on the deepest point
            locationControl.setOnClickListener {
                val loc = deviceLocation.value
                if (loc != null) {
                    val bbox = mapFile.depthGrid.epsg3857BBox
                    val coord = GeoProjection.toEpsg3857(loc)
                    if (mapFile.containsXYPoint(coord.first, coord.second)) {
                        // The scene's x axis comes from the northing offset and its z axis from
                        // the easting offset, with the height fixed at 6.7. Example: coord (1000,
                        // 2500) with minX 900 and minY 2000 gives an eye at (500, 6.7, 100).
                        val eye = Vec3(
                            coord.second.toFloat() - bbox.minY.toFloat(),
                            6.7f,
                            coord.first.toFloat() - bbox.minX.toFloat()
                        )
                        scene.cameraManager.moveTo(eye)
                    } else {
                        val bbox = mapFile.depthGrid.epsg3857BBox
                        // The device is outside the map, so the camera goes to the deepest point
                        // instead, using the same axis mapping.
                        val maxDepthCoord = mapFile.maxDepthPoint.let { GeoProjection.toEpsg3857(it.latitude, it.longitude) }
                        val zPos = (maxDepthCoord.first - bbox.minX).toFloat()
                        val xPos = (maxDepthCoord.second - bbox.minY).toFloat()
                        scene.cameraManager.moveTo(Vec3(xPos, 6.7f, zPos))
                        if (!isShowingInfo) {
                            DeviceLocationDialog().show(activity)
                            isShowingInfo = true
                        }
                    }
                } else {
                    // There is no location yet, so the same deepest-point fallback and one-time
                    // dialog are used.
                    val bbox = mapFile.depthGrid.epsg3857BBox
                    val maxDepthCoord = mapFile.maxDepthPoint.let { GeoProjection.toEpsg3857(it.latitude, it.longitude) }
                    val zPos = (maxDepthCoord.first - bbox.minX).toFloat()
                    val xPos = (maxDepthCoord.second - bbox.minY).toFloat()
                    scene.cameraManager.moveTo(Vec3(xPos, 6.7f, zPos))
                    if (!isShowingInfo) {
                        DeviceLocationDialog().show(activity)
                        isShowingInfo = true
                    }
                }
            }
            helpControl.setOnClickListener { Context3DHelpDialog().show(activity) }
        }
    }

    private fun attachObservers(activity: BathymetryMapActivity) {
        mapStyle.observe(activity) {
            scene.depthGrid.setMapStyle(it)
        }
        colorCurve.observe(activity) {
            scene.depthGrid.setColorCurve(it)
        }
        deviceLocation.observe(activity) {
            scene.deviceLocation = it
        }
        deviceRotation.observe(activity) { rotation ->
            activity.controls.compassControl.setRotation(rotation.heading)
            scene.deviceRotation = rotation
        }
        zScale.observe(activity) {
            // Carries the slider's vertical scale, starting at 8, to the depth grid.
            scene.depthGrid.setHeightScale(it)
        }
    }
}
