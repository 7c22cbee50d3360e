/*
 * Shows a one-item dropdown for the 3D map that toggles automatic camera rotation on the
 * DefaultCamera passed to showMenu.
 */
package pl.nortalor.app.activity.map.bathymetry.controls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import pl.nortalor.app.R
import pl.nortalor.app.activity.base.map.controls.MapControl
import pl.nortalor.app.activity.map.bathymetry.context3d.camera.DefaultCamera
import pl.nortalor.app.view.controls.DropdownMenu
import pl.nortalor.app.view.controls.SelectMenu

import pl.nortalor.app.utils.Dimens as Dimensions

class Camera3DControl @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : MapControl(context, attrs, defStyleAttr) {

	init {
		setIcon(R.drawable.camera)
		val padding = Dimensions.dp(9f)
		setPadding(padding, padding, padding, padding)
	}

	private val menu = CameraModeMenu()

	inner class CameraModeMenu: SelectMenu<String>(
		context,
		Gravity.TOP or Gravity.END,
		this@Camera3DControl,
		DropdownMenu.Position.END,
		DropdownMenu.Position.CENTER
	) {
		val autoModeItem: DropdownMenuItem<String>

		init {
			autoModeItem = addItem(R.string.auto_camera_rotation)
			autoModeItem.setIsCheckable(true)
		}
	}

	fun showMenu(cameraMode: DefaultCamera) {
		// Checked means automatic, so the item shows the negation of manualRotationMode. Each tap
		// flips that flag on the camera given to this call, and the listener is set again on every
		// show.
		menu.autoModeItem.setChecked(!cameraMode.manualRotationMode);
		menu.autoModeItem.setOnItemClickListener {
			cameraMode.manualRotationMode = !cameraMode.manualRotationMode;
			true
		}

		menu.show()
	}
}
