/*
 * Lets the user pick the isobath spacing of a 2D bathymetry map from a dropdown opened by tapping
 * the control. setMapContext builds the choices from the map file's base step and ignores other
 * context types. Each call appends another layout and four more items to the menu.
 */
package pl.nortalor.app.activity.map.bathymetry.controls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import kotlin.math.pow

import pl.nortalor.app.R
import pl.nortalor.app.activity.base.map.controls.MapControl
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.utils.ext.view.setImageTint
import pl.nortalor.app.view.controls.DropdownMenu
import pl.nortalor.app.view.controls.SelectMenu

import pl.nortalor.app.utils.Dimens as Dimensions

class IsobathsStepControl @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : MapControl(context, attrs, defStyleAttr) {

	init {
		setIcon(R.drawable.line_spacing).setImageTint(Color.BLACK)
		val padding = Dimensions.dp(9f)
		setPadding(padding, padding, padding, padding)
		// menu is initialized after this block, but the lambda reads it only on tap, once
		// construction has finished.
		setOnClickListener { menu.show() }
	}

	private val menu = IsobathsStepMenu()

	fun setMapContext(bmapContext: BathymetryMapContext) {
		if (bmapContext !is BathymetryMapContext2D) {
			return
		}

		LinearLayout(context).apply {
			orientation = LinearLayout.VERTICAL
			menu.menuView.addView(this)

		}

		// Offers the file's base step and its 2x, 4x and 8x multiples.
		val isobathsStep = bmapContext.mapFile.isobaths.step;
		for (i in 0..3) {
			// Example: a base step of 2.5 gives 2.50, 5.00, 10.00 and 20.00 m. String.format uses
			// the default locale, so the decimal separator can be a comma.
			val step = isobathsStep * 2.0.pow(i.toDouble()).toFloat();
			val s = String.format("%.2f m", step);

			menu.addItem(s).apply {
				setIsCheckable(true)
				setOnItemClickListener {
					bmapContext.asContext2D {
						mapLayers.isobathsLayer.setIsobathsStep(step)
					}
					true
				}
			}
		}
	}

	inner class IsobathsStepMenu : SelectMenu<String>(
		context,
		Gravity.TOP or Gravity.END,
		this@IsobathsStepControl,
		DropdownMenu.Position.END,
		DropdownMenu.Position.CENTER
	)
}
