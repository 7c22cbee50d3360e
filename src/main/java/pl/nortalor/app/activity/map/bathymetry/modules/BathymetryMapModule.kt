/*
 * Contract for map-screen modules, plus optional interfaces a module can add for a panel, a dialog
 * or an on/off switch. initialize receives the map context and the activity; dispose does nothing
 * by default.
 */
package pl.nortalor.app.activity.map.bathymetry.modules

import pl.nortalor.app.activity.base.map.bottomsheet.MapBottomSheet
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext

/** A tool of the bathymetry map screen, set up for each map context and released with it. */
interface BathymetryMapModule {
    fun initialize(context: BathymetryMapContext, activity: BathymetryMapActivity)

    fun dispose() {}

    /** A module with a panel in the screen layout. */
    interface WithBottomSheet {
        val bottomSheet: MapBottomSheet

        /**
         * Both methods only forward to the panel.
         */
        fun showBottomSheet() = bottomSheet.show()

        fun hideBottomSheet() = bottomSheet.hide()
    }

    /** A module opened as a dialog. */
    interface WithDialog {
        fun showDialog()

        fun hideDialog()
    }

    /** A module switched on and off. */
    interface Toggleable {
        val isEnabled: Boolean

        fun enable()

        fun disable()

        /**
         * Turns a boolean into a call to enable or disable, so a caller can pass a switch's state
         * straight through.
         */
        fun setIsEnabled(enabled: Boolean) = if (enabled) enable() else disable()
    }
}
