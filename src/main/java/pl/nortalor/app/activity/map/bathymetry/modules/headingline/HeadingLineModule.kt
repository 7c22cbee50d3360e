/*
 * Works as a toggleable bathymetry map module that links the heading line bottom sheet to the
 * heading line layer. initialize acts only on a 2D context; otherwise it stores nothing, and the
 * !! in layer, bottomSheet, enable and disable would then throw. initialize wires the sheet so
 * that slider changes set the layer distance, seeds the layer with the sheet's current distance,
 * and starts the sheet switched off. enable and disable keep the sheet, the layer's visibility and
 * the map's drag and scale gestures in step.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.headingline

import pl.nortalor.app.activity.base.map.bottomsheet.MapBottomSheet
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.activity.map.bathymetry.modules.BathymetryMapModule

class HeadingLineModule: BathymetryMapModule, BathymetryMapModule.Toggleable, BathymetryMapModule.WithBottomSheet {

    private var bmapContext: BathymetryMapContext2D? = null
    private var _isEnabled = false
    private var _bottomSheet: HeadingLineBottomSheet? = null

    /**
     * Looked up from the context on every access, so it throws if used before a successful
     * initialize.
     */
    private val layer: HeadingLineLayer
        get() = bmapContext!!.mapLayers.headingLineLayer

    override fun initialize(
        context: BathymetryMapContext,
        activity: BathymetryMapActivity
    ) {
        if (context !is BathymetryMapContext2D) return
        bmapContext = context

        val sheet = activity.binding.headingLineBottomSheet

        sheet.setCallbacks(object : HeadingLineBottomSheet.Callbacks{
            override fun onEnable(enabled: Boolean) {
                setIsEnabled(enabled)
            }

            override fun onDistanceChange(distance: Double) {
                layer.setDistance(distance)
            }
        })

        // Gives the layer a length before the first slider change; without this the layer's
        // distance stays null and no line is drawn.
        layer.setDistance(sheet.getDistance())

        // Runs after the callbacks are set, but setIsEnabled detaches the switch listener while
        // changing the switch, so this fires no onEnable.
        sheet.setIsEnabled(false)

        _bottomSheet = sheet
    }

    override val bottomSheet: MapBottomSheet get() {
        return _bottomSheet!!
    }

    override fun enable() {
        _isEnabled = true

        _bottomSheet!!.setIsEnabled(true)

        // Centres on the user at zoom level 16, so the line's start is in view.
        bmapContext!!.focusOnUserLocation(16.0)

        layer.show()

        // Map dragging and scaling are turned on only while the module is enabled and turned off
        // again in disable.
        val gestures = bmapContext!!.mapContext.gestures()
        gestures.allowDragging(true)
        gestures.allowScaling(true)
    }

    override fun disable() {
        _isEnabled = false
        _bottomSheet!!.setIsEnabled(false)
        layer.hide()

        val gestures = bmapContext!!.mapContext.gestures()
        gestures.allowDragging(false)
        gestures.allowScaling(false)
    }

    override val isEnabled get() = _isEnabled
}
