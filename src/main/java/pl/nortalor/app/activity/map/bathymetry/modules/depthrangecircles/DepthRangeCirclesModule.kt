/*
 * Connects the depth range circles bottom sheet to the layer held in a 2D bathymetry map context,
 * and turns the feature on and off. initialize stores the context and wires the sheet's callbacks
 * to the layer. enable, disable and the layer and bottomSheet getters then rely on the non-null
 * asserted fields it sets, so they need initialize to have run with a 2D context. The layer getter
 * also needs that dispose has not run since.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.depthrangecircles

import pl.nortalor.app.activity.base.map.bottomsheet.MapBottomSheet
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.activity.map.bathymetry.modules.BathymetryMapModule

class DepthRangeCirclesModule : BathymetryMapModule,
    BathymetryMapModule.Toggleable,
    BathymetryMapModule.WithBottomSheet {

    override var isEnabled: Boolean = false
        private set

    override val bottomSheet: MapBottomSheet
        get() = _bottomSheet!!

    private var bmapContext: BathymetryMapContext2D? = null
    private var _bottomSheet: DepthRangeCirclesBottomSheet? = null

    private val layer: DepthRangeCirclesLayer
        get() = bmapContext!!.mapLayers.depthRangeCirclesLayer

    override fun initialize(context: BathymetryMapContext, activity: BathymetryMapActivity) {
        // Other context kinds leave both fields null, so enable returns early and the non-null
        // getters throw.
        if (context !is BathymetryMapContext2D) return
        bmapContext = context

        activity.binding.depthRangeCirclesBottomSheet.apply {
            setCallbacks(object : DepthRangeCirclesBottomSheet.Callbacks {
                override fun onEnable(enabled: Boolean) {
                    this@DepthRangeCirclesModule.setIsEnabled(enabled)
                }

                override fun onDepthLabelsVisibilityChange(visible: Boolean) {
                    if (visible)
                         layer.showLabels()
                    else layer.hideLabels()
                }

                override fun onRadiiChange(radius1: Double, radius2: Double, updateLabels: Boolean) {
                    layer.setRadii(radius1, radius2, updateLabels)
                }
            })

            // Starts with the switch off and the controls greyed, without calling onEnable.
            setIsEnabled(false)

            _bottomSheet = this
        }
    }

    override fun disable() {
        isEnabled = false
        _bottomSheet!!.setIsEnabled(false)
        layer.hide()
    }

    override fun enable() {
        if (bmapContext == null) return

        isEnabled = true
        _bottomSheet!!.setIsEnabled(true)

        // Enabling also asks the context to focus on the user location before the layer is shown.
        bmapContext!!.focusOnUserLocation(18.0)

        layer.show()

        // The label layer is hidden here when the checkbox is off, keeping it in line with the
        // sheet after show.
        if (!_bottomSheet!!.depthLabelsEnabled) layer.hideLabels()
    }

    override fun dispose() {
        super<BathymetryMapModule>.dispose()
        // With the context cleared, enable returns early from now on.
        bmapContext = null
    }

}
