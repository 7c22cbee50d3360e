/*
 * Assembles the bathymetry map's on-screen controls into MapControls slots and keeps each one as a
 * field for the map screen to wire up. Kotlin runs the property initializers in declaration order,
 * so each slot gets its controls in the order listed. The init block runs after all of them and
 * hides the top-right slot. setMapContext only passes the map id to the private rating control.
 */
package pl.nortalor.app.activity.map.bathymetry.controls

import android.content.Context
import android.util.AttributeSet

import pl.nortalor.app.R
import pl.nortalor.app.activity.base.map.controls.CompassControl
import pl.nortalor.app.activity.base.map.controls.MapControl
import pl.nortalor.app.activity.base.map.controls.MapControls
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext

class BathymetryMapControls @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : MapControls(context, attrs, defStyleAttr) {
	val backControl: MapControl = addControl(Position.TOP_LEFT, MapControl.getBackControl(context))
	val helpControl: MapControl = addControl(Position.TOP_RIGHT, MapControl.getInfoControl(context))
	private val rateMapControl: RateMapControl =
		addControl(Position.TOP_RIGHT, RateMapControl(context))
	val layersManagerControl: MapControl =
		addControl(Position.TOP_RIGHT, MapControl.getControl(context, R.drawable.layers2))
	val toolsControl: ToolsControl = addControl(Position.TOP_RIGHT, ToolsControl(context))
    val heightScaleControl: ScaleControl = addControl(Position.TOP_RIGHT, ScaleControl(context))
	val lightControl: LightControl = addControl(Position.TOP_RIGHT, LightControl(context))
	val camera2DControl: Camera2DControl = addControl(Position.TOP_RIGHT, Camera2DControl(context))
	val camera3DControl: Camera3DControl = addControl(Position.TOP_RIGHT, Camera3DControl(context))
	val locationControl: MapControl =
		addControl(Position.BOTTOM_RIGHT, MapControl.getLocationControl(context))
	val contextControl: ContextControl =
		addControl(Position.BOTTOM_RIGHT, ContextControl(context))
	val compassControl: CompassControl =
		addControl(Position.BOTTOM_RIGHT, MapControl.getCompassControl(context))

	/**
	 * This block sits after every field, so the top-right slot is hidden only once all its
	 * controls have been added.
	 */
	init {
		hideSlot(Position.TOP_RIGHT)
	}

	fun setMapContext(mapContext: BathymetryMapContext) {
		rateMapControl.setMapId(mapContext.userMap.mapId)
	}

	fun dispose() {
	}
}
