/*
 * Holds one instance of each bathymetry map module and runs their lifecycle as a group: initialize
 * hands the shared context and activity to every module in list order, and dispose releases them
 * in the same order. A private flag turns repeated initialize or dispose calls into no-ops until
 * the opposite call has run.
 */
package pl.nortalor.app.activity.map.bathymetry.modules

import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext
import pl.nortalor.app.activity.map.bathymetry.modules.colorcurve.ColorCurveModule
import pl.nortalor.app.activity.map.bathymetry.modules.depthoffset.DepthOffsetModule
import pl.nortalor.app.activity.map.bathymetry.modules.depthrangecircles.DepthRangeCirclesModule
import pl.nortalor.app.activity.map.bathymetry.modules.headingline.HeadingLineModule
import pl.nortalor.app.activity.map.bathymetry.modules.layersmanager.LayersManagerModule
import pl.nortalor.app.activity.map.bathymetry.modules.mapstyle.MapStyleSelectModule
import pl.nortalor.app.activity.map.bathymetry.modules.waypoint.WaypointModule

/**
 * This class stores all modules that implement BathymetryMapModule.
 * It provides a method for the bulk initialization of
 * each of them.
 */
class BathymetryMapModules {

    val rangeCirclesModule = DepthRangeCirclesModule()
    val headingLineModule = HeadingLineModule()
    val colorCurveModule = ColorCurveModule()
    val waypointModule = WaypointModule()
    val depthOffsetModule = DepthOffsetModule()
    val mapStyleSelectModule = MapStyleSelectModule()
    val layersManagerModule = LayersManagerModule()

    /**
     * Both lifecycle methods iterate in this order, so a module kept in a field but left out of
     * this list gets no initialize or dispose call.
     */
    val modules: List<BathymetryMapModule> = listOf(
        rangeCirclesModule,
        headingLineModule,
        colorCurveModule,
        waypointModule,
        depthOffsetModule,
        mapStyleSelectModule,
        layersManagerModule
    )

    private var initialized = false

    fun dispose() {
        if (initialized) {
            for (module in modules) {
                module.dispose()
            }
            initialized = false
        }
    }

    fun initialize(context: BathymetryMapContext, activity: BathymetryMapActivity) {
        if (!initialized) {
            for (module in modules) {
                module.initialize(context, activity)
            }
            // The flag is set only after the loop completes, so if a module's initialize throws,
            // it stays false and a later call restarts from the first module.
            initialized = true
        }
    }
}
