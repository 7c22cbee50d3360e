/*
 * Holds the state of a bathymetry map screen: it loads one user map and its map file, keeps at
 * most one 2D and one 3D context, and publishes the active one through LiveData. Switching type
 * reuses or builds the target context, copies the other context's state into it and disposes the
 * other. setDeviceOrientationData must run before the first context is built, because the location
 * and rotation fields are lateinit constructor arguments. A per-map launch counter in preferences,
 * raised on the first load, decides when a rate dialog is offered. onCleared disposes both
 * contexts and closes the map file.
 */
package pl.nortalor.app.activity.map.bathymetry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import pl.nortalor.app.App
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.activity.map.bathymetry.context3d.BathymetryMapContext3D
import pl.nortalor.app.activity.map.bathymetry.modules.BathymetryMapModules
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.database.waypoint.Waypoint
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.preferences.AppPreferences
import pl.nortalor.app.repository.WaypointsRepository
import pl.nortalor.app.repository.bathymetry.BathymetryMapLicensesRepository
import pl.nortalor.app.repository.bathymetry.BathymetryMapsRepository
import pl.nortalor.app.activity.base.DeviceLocation
import pl.nortalor.app.activity.base.DeviceRotation

class BathymetryMapViewModel(
    private val appPrefs: AppPreferences,
    private val waypointsRepository: WaypointsRepository,
    private val bmapLicensesRepo: BathymetryMapLicensesRepository,
    private val bmapsRepo: BathymetryMapsRepository
) : BaseViewModel() {

    private lateinit var userMap: BathymetryMap
    private lateinit var mapFile: MapFile
    private lateinit var deviceLocation: DeviceLocation
    private lateinit var deviceRotation: DeviceRotation
    private lateinit var modules: BathymetryMapModules
    private var bmapContext2D: BathymetryMapContext2D? = null
    private var bmapContext3D: BathymetryMapContext3D? = null
    private val mutableMapContext = MutableLiveData<BathymetryMapContext>()
    val mapContext: LiveData<BathymetryMapContext>
        get() = mutableMapContext

    private val mutableShowRateDialog = MutableLiveData<BathymetryMap>()
    val showRateDialog: LiveData<BathymetryMap>
        get() = mutableShowRateDialog

    /**
     * One preference key per map, so map 7 uses "bmap_7_launch_counter"; a missing key reads as 0.
     */
    private fun getMapLaunchCountPrefsKey(mapId: Int) = "bmap_${mapId}_launch_counter"

    private fun getMapLaunchCount(mapId: Int): Int {
        val prefsKey = getMapLaunchCountPrefsKey(mapId)
        return appPrefs.getInt(prefsKey, 0)
    }

    private fun incrementMapLaunchCount(mapId: Int) {
        val prefsKey = getMapLaunchCountPrefsKey(mapId)
        val launchCount = appPrefs.getInt(prefsKey, 0)
        appPrefs.setInt(prefsKey, launchCount + 1)
    }

    fun checkIfShouldShowRateDialog() {
        // Nothing is offered before the user map is loaded or for maps with directAccess.
        if (!this::userMap.isInitialized || userMap.directAccess) return

        val launchCount = getMapLaunchCount(userMap.mapId)
        // downloadedAt must be set on a non-direct-access map; otherwise the !! throws.
        val downloadedAt = userMap.downloadedAt!!
        val timeSinceDownload = (Date().time - downloadedAt.time).coerceAtLeast(0)
        val hoursSinceDownload = timeSinceDownload / 1000 / 60 / 60
        // Continues when the count is a multiple of 3, or when at least 24 hours have passed and
        // the count is 2 or more. For example, count 4 at 30 hours continues, count 4 at 10 hours
        // returns, and count 3 continues at any age.
        if (launchCount % 3 != 0 && (hoursSinceDownload < 24 || launchCount < 2)) return

        // The dialog is published only when the repository reports no existing review for this
        // map.
        viewModelScope.launch {
            if (!bmapsRepo.checkIfUserReviewExists(userMap.mapId))
                mutableShowRateDialog.value = userMap
        }
    }

    /**
     * Loads map context for a specific user map by [mapLocalId]
     *
     * @param contextType Requested map context (2D or 3D)
     */
    fun loadMapContext(mapLocalId: Int, contextType: BathymetryMapContext.Type) {
        // Requesting the type already shown does nothing.
        if (mapContext.value?.type == contextType) return

        // The first call reads the user map on the IO dispatcher, raises the launch counter once,
        // and uses postValue because it is off the main thread.
        if (!this::userMap.isInitialized) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    userMap = bmapLicensesRepo.getUserMapByLocalId(mapLocalId)!!
                    mapFile = userMap.mapFileModel!!
                    incrementMapLaunchCount(userMap.mapId)
                    mutableMapContext.postValue(loadMapContext(contextType))
                }
            }
        } else {
            // Later calls build synchronously and set the value directly, so they must come from
            // the main thread.
            mutableMapContext.value = loadMapContext(contextType)
        }
    }

    /*
        Loads waypoints and passes them to the callback
     */
    fun loadWaypoints(callback: (waypoints: List<Waypoint>) -> Unit) {
        viewModelScope.launch {
            // The callback runs inside a viewModelScope coroutine and only after App.requireUser
            // returns.
            App.requireUser()

            val waypoints = waypointsRepository.getWaypoints()
            callback(waypoints)
        }
    }

    /**
     * Creates the map context of the requested type if needed and carries over
     * the state of the other context, disposing it
     *
     * @param context Requested map context (2D or 3D)
     */
    private fun loadMapContext(context: BathymetryMapContext.Type): BathymetryMapContext {
        // Both public paths set userMap before reaching here.
        check(this::userMap.isInitialized) { "User map data must be initialized." }

        // One modules instance is created lazily and shared by both contexts.
        if (!this::modules.isInitialized) {
            modules = BathymetryMapModules()
        }

        return when (context) {
            BathymetryMapContext.Type.Type2D -> {
                if (bmapContext2D == null) bmapContext2D = BathymetryMapContext2D(
                    mapFile,
                    userMap,
                    modules,
                    deviceLocation,
                    deviceRotation
                )

                // State is copied before dispose so the other context is read while still live.
                bmapContext3D?.let {
                    bmapContext2D!!.copyStateFrom(it)
                    it.dispose()
                }

                bmapContext2D!!
            }
            BathymetryMapContext.Type.Type3D -> {
                if (bmapContext3D == null) bmapContext3D = BathymetryMapContext3D(
                    mapFile,
                    userMap,
                    modules,
                    deviceLocation,
                    deviceRotation
                )

                bmapContext2D?.let {
                    bmapContext3D!!.copyStateFrom(it)
                    it.dispose()
                }

                bmapContext3D!!
            }
        }
    }

    override fun onCleared() {
        bmapContext2D?.dispose()
        bmapContext3D?.dispose()
        // mapFile is only set once the first load has finished.
        if (this::mapFile.isInitialized) mapFile.close()
    }

    /**
     * Updates the database model of the 2D context, if any, and saves the user map
     */
    fun saveUserMap() {
        viewModelScope.launch {
            // The 2D context updates its database model before the user map is persisted, and the
            // map is saved only if it was loaded.
            bmapContext2D?.updateDatabaseModel()
            if (this@BathymetryMapViewModel::userMap.isInitialized)
                bmapLicensesRepo.updateUserMap(userMap)
        }
    }

    /**
     * Updates device orientation in model
     *
     * @param deviceLocation Device location information
     * @param deviceRotation Device rotation data
     */
    fun setDeviceOrientationData(deviceLocation: DeviceLocation, deviceRotation: DeviceRotation) {
        // Only contexts built after this call receive these instances; existing contexts keep the
        // ones passed to their constructors.
        this.deviceLocation = deviceLocation
        this.deviceRotation = deviceRotation
    }
}
