package pl.nortalor.app.activity.map.bathymetry.modules.colorcurve

import pl.nortalor.app.activity.base.map.bottomsheet.MapBottomSheet
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext
import pl.nortalor.app.activity.map.bathymetry.modules.BathymetryMapModule
import pl.nortalor.app.model.bathymetry.ColorCurve

/**
 * The Color Curve module handles updating the content
 * of the Color Curve Editor on map style and visible
 * depth range changes.
 *
 * It allows editing the used color curve.
 */
class ColorCurveModule : BathymetryMapModule, BathymetryMapModule.WithBottomSheet {

    private var colorCurveEditor: ColorCurveBottomSheet? = null

    override fun dispose() {
        // The super call must be qualified because both interfaces are inherited; the editor
        // reference is then released.
        super<BathymetryMapModule>.dispose()
        colorCurveEditor = null
    }

    override fun initialize(context: BathymetryMapContext, activity: BathymetryMapActivity) {
        val colorCurveEditor = activity.binding.colorCurveBottomSheet
        colorCurveEditor.setOnChangeListener { cutoffDepth, curvePosX, curvePosY ->
            context.setColorCurve(
                ColorCurve(
                    p1 = ColorCurve.ControlPoint(cutoffDepth, 1f - curvePosX),
                    p2 = ColorCurve.ControlPoint(cutoffDepth, 1f - curvePosY),
                )
            )
        }
        colorCurveEditor.setOnCloseButtonClickListener {
            hideBottomSheet()
        }
        this.colorCurveEditor = colorCurveEditor

        context.mapStyle.observe(activity) {
            // The editor reference is read through the field, so updates that arrive after dispose
            // are dropped.
            this.colorCurveEditor?.setPalette(it.palette)
        }

        context.minMaxDepth.observe(activity) {
            this.colorCurveEditor?.setMinMaxDepth(it.first, it.second)
        }
    }

    /**
     * Throws if called before initialize or after dispose.
     */
    override val bottomSheet: MapBottomSheet get() {
        // If the param is not initialized, the panel is not enabled
        // and we should not be accessing it
        return colorCurveEditor!!
    }
}
