/*
 * Binds the activity's waypoint bottom sheet to the 2D map's context and waypoints layer in
 * initialize, and keeps it until dispose removes the sheet's listeners.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.waypoint

import pl.nortalor.app.activity.base.map.bottomsheet.WaypointBottomSheet
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext
import pl.nortalor.app.activity.map.bathymetry.modules.BathymetryMapModule

/** Waypoints on the 2D map: tapping one shows its sheet, a long press on the map adds one. */
class WaypointModule : BathymetryMapModule {
    private var bottomSheet: WaypointBottomSheet? = null

    override fun initialize(context: BathymetryMapContext, activity: BathymetryMapActivity) {
        context.asContext2D {
            bottomSheet = activity.binding.waypointDetailsView.also { it.bindToMap(mapContext, mapLayers.waypointsLayer) }
        }
    }

    override fun dispose() {
        bottomSheet?.removeListeners()
        // Clearing the reference after removing the listeners makes a repeated dispose do nothing.
        bottomSheet = null
    }
}
