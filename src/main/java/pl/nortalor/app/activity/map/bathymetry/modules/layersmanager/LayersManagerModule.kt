/*
 * Connects the layers manager bottom sheet to a bathymetry map activity, taking the sheet from the
 * activity's binding and attaching a LayersManager2D to it inside the 2D map context. dispose
 * releases the sheet, so bottomSheet can be used only between initialize and dispose.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.layersmanager

import pl.nortalor.app.activity.base.map.bottomsheet.MapBottomSheet
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext
import pl.nortalor.app.activity.map.bathymetry.modules.BathymetryMapModule

class LayersManagerModule :
    BathymetryMapModule,
    BathymetryMapModule.WithBottomSheet {

    private var _bottomSheet: LayersManagerBottomSheet? = null

    override fun dispose() {
        super.dispose()
        _bottomSheet?.dispose()
        _bottomSheet = null
    }

    override val bottomSheet: MapBottomSheet
        get() = _bottomSheet!!

    override fun initialize(context: BathymetryMapContext, activity: BathymetryMapActivity) {
        // The sheet is taken from the activity layout, not created here, so dispose only clears
        // its state and drops the reference.
        _bottomSheet = activity.binding.layersBottomSheet

        context.asContext2D {
            val manager = LayersManager2D(this, _bottomSheet!!)
            manager.attach()
        }
    }
}
