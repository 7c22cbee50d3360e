/*
 * Places the fishery map's buttons in the corners of the shared map-controls container: back at
 * top left, help and layers at top right, and location and compass at bottom right. Each control
 * is added as the view is built, and the properties keep what addControl returns.
 */
package pl.nortalor.app.activity.map.fishery

import android.content.Context
import android.util.AttributeSet

import pl.nortalor.app.activity.base.map.controls.CompassControl
import pl.nortalor.app.activity.base.map.controls.LayersControl
import pl.nortalor.app.activity.base.map.controls.MapControl
import pl.nortalor.app.activity.base.map.controls.MapControls

class FisheryMapControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MapControls(context, attrs, defStyleAttr) {

    val backControl = addControl(Position.TOP_LEFT, MapControl.getBackControl(context))
    val helpControl = addControl(Position.TOP_RIGHT, MapControl.getInfoControl(context))
    /**
     * The cast assumes addControl hands back the LayersControl instance passed to it.
     */
    val layersControl = addControl(Position.TOP_RIGHT, LayersControl(context)) as LayersControl
    val locationControl = addControl(Position.BOTTOM_RIGHT, MapControl.getLocationControl(context))
    val compassControl = addControl(Position.BOTTOM_RIGHT, MapControl.getCompassControl(context)) as CompassControl
}
