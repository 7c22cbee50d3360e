/*
 * Shows a dropdown of camera options for the 2D bathymetry map: following the user's location,
 * following rotation, and taking the bearing from course rather than heading. showMenu first
 * copies the current CameraTracking flags and bearing source into the checkable items. It then
 * installs click listeners bound to the given context. Each listener flips its item, enforces the
 * dependencies between items, and calls updateCameraMode, which writes the two follow flags back
 * to CameraTracking. A text link at the bottom of the menu opens a help dialog describing the
 * three options.
 */
package pl.nortalor.app.activity.map.bathymetry.controls

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import mapcamera.BearingSource
import mapcamera.CameraTracking

import pl.nortalor.app.R
import pl.nortalor.app.activity.base.map.controls.MapControl
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.view.controls.DropdownMenu
import pl.nortalor.app.view.controls.SelectMenu
import pl.nortalor.app.view.dialog.HelpDialog

import pl.nortalor.app.utils.Dimens as Dimensions

class Camera2DControl @JvmOverloads constructor(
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
		this@Camera2DControl,
		DropdownMenu.Position.END,
		DropdownMenu.Position.CENTER
	) {
		val followLocationItem: DropdownMenuItem<String>
		val followRotationItem: DropdownMenuItem<String>
		val bearingSourceItem: DropdownMenuItem<String>

		init {
			followLocationItem = addItem(R.string.camera_follow_location)
			followLocationItem.setIsCheckable(true)

			followRotationItem = addItem(R.string.camera_follow_rotation)
			followRotationItem.setIsCheckable(true)

			bearingSourceItem = addItem(R.string.rotation_based_on_course)
			bearingSourceItem.setIsCheckable(true)

			TextView(context).apply {
				layoutParams = LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT
				)

				setPadding(0, Dimensions.dp(15f), 0, Dimensions.dp(15f))
				gravity = Gravity.CENTER_HORIZONTAL
				text = context.getString(R.string.more_info)
				setTextColor(context.getColor(R.color.blue_link))
				setTypeface(typeface, Typeface.BOLD)

				setOnClickListener {
					showMoreInfoDialog();
				};

			}.also(this::addView)
		}

		private fun showMoreInfoDialog() {
			HelpDialog().show(context) {
				addItem(R.string.camera_follow_location_description)
				addItem(R.string.camera_follow_rotation_description)
				addItem(R.string.rotation_based_on_course_description)
			}
		}
	}

	/**
	 * Only the follow flags are copied here; the bearing source is written by its own listener.
	 * When location following is on, the map is also recentered on the user.
	 */
	private fun updateCameraMode(d: BathymetryMapContext2D) {
		val camera: CameraTracking = d.mapContext.cameraTracking
		camera.followLocation = menu.followLocationItem.isChecked
		camera.followRotation = menu.followRotationItem.isChecked

		if (camera.followLocation) {
			d.focusOnUserLocation();
		}
	}

	fun showMenu(bmapContext: BathymetryMapContext2D) {
		val camera: CameraTracking = bmapContext.mapContext.cameraTracking;
		menu.followLocationItem.setChecked(camera.followLocation)
		menu.followRotationItem.setChecked(camera.followRotation)
		menu.bearingSourceItem.setChecked(bmapContext.mapContext.bearingSource == BearingSource.COURSE)

		// Listeners are set again on every showMenu call so they act on the context passed in.
		// Turning location off also turns rotation off, because rotation following requires
		// location following.
		menu.followLocationItem.setOnItemClickListener {
			menu.followLocationItem.setChecked(!menu.followLocationItem.isChecked)

			if (!menu.followLocationItem.isChecked) {
				menu.followRotationItem.setChecked(false)
			}

			updateCameraMode(bmapContext)
			true
		}

		menu.followRotationItem.setOnItemClickListener {
			menu.followRotationItem.setChecked(!menu.followRotationItem.isChecked)

			// Example: with both off, tapping follow rotation checks it and forces location on;
			// updateCameraMode then sets both flags and focuses on the user location.
			if (menu.followRotationItem.isChecked) {
				menu.followLocationItem.setChecked(true)
			}

			updateCameraMode(bmapContext)
			true
		}

		menu.bearingSourceItem.setOnItemClickListener {
			menu.bearingSourceItem.setChecked(!menu.bearingSourceItem.isChecked);
			bmapContext.mapContext.bearingSource = if (menu.bearingSourceItem.isChecked) BearingSource.COURSE else BearingSource.HEADING;

			// Course-based bearing checks both follow items and turns on rotation smoothing with
			// 0.25. Switching back to heading only disables smoothing and leaves the follow items
			// as they are.
			if (menu.bearingSourceItem.isChecked) {
				menu.followLocationItem.setChecked(true)
				menu.followRotationItem.setChecked(true)
				bmapContext.mapContext.cameraTracking.enableRotationSmoothing(0.25)

			} else {
				bmapContext.mapContext.cameraTracking.disableRotationSmoothing()
			}

			updateCameraMode(bmapContext)
			true
		}

		menu.show()
	}
}
