/*
 * Base for a 2D or 3D bathymetry map state, holding the map file, the user's map record, its
 * modules and the device location and rotation sources. Style, color curve, user data and depth
 * range are exposed as LiveData for observers. A context may be seeded from the previous one
 * through copyStateFrom and has its modules initialized with the activity. Disposing it removes
 * the observers tied to that activity and releases the modules and raster sources.
 */
package pl.nortalor.app.activity.map.bathymetry

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.nortalor.app.activity.base.DeviceLocation
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.activity.map.bathymetry.context3d.BathymetryMapContext3D
import pl.nortalor.app.activity.map.bathymetry.controls.BathymetryMapControls
import pl.nortalor.app.activity.map.bathymetry.modules.BathymetryMapModules
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.database.bathymetry.BathymetryMapUserData
import pl.nortalor.app.model.bathymetry.ColorCurve
import pl.nortalor.app.model.bathymetry.MapStyle
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.activity.base.DeviceRotation

abstract class BathymetryMapContext(
    val mapFile: MapFile,
    val userMap: BathymetryMap,
    val modules: BathymetryMapModules,
    val deviceLocation: DeviceLocation,
    val deviceRotation: DeviceRotation,
) {
    abstract val controls: BathymetryMapControls

    enum class Type {
        Type2D,
        Type3D,
    }

    abstract fun createFragment(
        activity: BathymetryMapActivity,
        viewModel: BathymetryMapViewModel,
    ): Fragment

    abstract val type: Type

    /**
     * Map style, user data and depth range expose their mutable holders publicly. The color curve
     * keeps its holder private, so it changes only through setColorCurve.
     */
    val mutableMapStyle = MutableLiveData<MapStyle>()
    val mapStyle: LiveData<MapStyle>
        get() = mutableMapStyle

    private val mutableColorCurve = MutableLiveData<ColorCurve>()
    val colorCurve: LiveData<ColorCurve>
        get() = mutableColorCurve

    val mutableUserData = MutableLiveData<BathymetryMapUserData>()
    val userData: LiveData<BathymetryMapUserData>
        get() = mutableUserData

    val mutableMinMaxDepth = MutableLiveData<Pair<Float, Float>>()
    val minMaxDepth: LiveData<Pair<Float, Float>>
        get() = mutableMinMaxDepth

    /**
     * Only the activity stored here has its observers removed in dispose. When it is null, that
     * step is skipped.
     */
    var activity: BathymetryMapActivity? = null

    val rasterSourcesServer get() = mapFile.rasterSourcesServer

    var isInitialized = false

    /**
     * Runs the block only when this is the 3D subtype and returns this, so calls such as
     * asContext3D { }.asContext2D { } can be chained.
     */
    fun asContext3D(fn: BathymetryMapContext3D.() -> Unit): BathymetryMapContext {
        if (this is BathymetryMapContext3D) {
            fn(this)
        }
        return this
    }

    fun asContext2D(fn: BathymetryMapContext2D.() -> Unit): BathymetryMapContext {
        if (this is BathymetryMapContext2D) {
            fn(this)
        }
        return this
    }

    open fun getDepthAtLatLng(lat: Double, lng: Double): Float? {
        val depth = mapFile.depthGrid.getDepthAtLatLng(lat, lng)
        return if (depth != null) {
            // Example: a grid depth of 3.5 with offset -1.0 gives 2.5. With offset -4.0 it gives
            // -0.5, which is returned as null, as is a null from the grid.
            val userDepth = depth + (userData.value?.depthOffset ?: 0f)
            if (userDepth > 0f) {
                userDepth
            } else {
                null
            }
        } else {
            null
        }
    }

    open fun isDeviceLocationInMapBoundaries(): Boolean {
        // Returns false while no location value is known yet.
        val location = deviceLocation.value
        return location != null && !location.isReliable && mapFile.containsLocation(
            location.latitude,
            location.longitude
        )
    }

    open fun initializeModules(activity: BathymetryMapActivity) {
        modules.initialize(this, activity)
    }

    /**
     * Copies only the values already set on the previous context, going through the setters so
     * subclass overrides apply. The derived depth range is then overwritten with the previous one.
     */
    open fun copyStateFrom(previousContext: BathymetryMapContext) {
        previousContext.mapStyle.value?.let { setMapStyle(it) }
        previousContext.colorCurve.value?.let { setColorCurve(it) }
        previousContext.userData.value?.let { setUserData(it) }
        previousContext.minMaxDepth.value?.let { mutableMinMaxDepth.value = it }
    }

    open fun dispose() {
        activity?.let {
            mapStyle.removeObservers(it)
            colorCurve.removeObservers(it)
            userData.removeObservers(it)
            minMaxDepth.removeObservers(it)
            deviceLocation.removeObservers(it)
            deviceRotation.removeObservers(it)
        }
        modules.dispose()
        rasterSourcesServer.removeSources()
        activity = null
        isInitialized = false
    }

    open fun setMapStyle(mapStyle: MapStyle) {
        mutableMapStyle.value = mapStyle
    }

    open fun setUserData(userData: BathymetryMapUserData) {
        val offset = userData.depthOffset
        val max = mapFile.maxDepthPoint.depth.toFloat()
        // The range runs from the offset to max depth plus offset, so offset 0.5 with max depth 12
        // gives (0.5, 12.5). It is set before userData, so it is already current when userData
        // observers run.
        mutableMinMaxDepth.value = Pair(offset, max + offset)
        mutableUserData.value = userData
    }

    open fun setColorCurve(colorCurve: ColorCurve) {
        mutableColorCurve.value = colorCurve
    }

    open fun updateDatabaseModel() {
        // Copies the current user data into the record object, which becomes null if none was ever
        // set.
        userMap.userData = userData.value
    }

    init {
        // Runs on each construction and writes directly into the passed deviceLocation, so
        // creating a context changes that object's request settings.
        deviceLocation.updateInterval = 1000L
        deviceLocation.fastestInterval = 1000L
        deviceLocation.smallestDisplacement = 5.0f
    }
}
