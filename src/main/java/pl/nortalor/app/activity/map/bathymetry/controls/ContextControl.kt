/*
 * A map control whose bold 18sp label reads 2D or 3D to show which map mode is active; the text
 * stays empty until setAs2D or setAs3D is called.
 */
package pl.nortalor.app.activity.map.bathymetry.controls

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

import pl.nortalor.app.activity.base.map.controls.MapControl

class ContextControl @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : MapControl(context, attrs, defStyleAttr) {
	private val textView: TextView

	init {
		textView = setText("").apply {
			textSize = 18f
			setTypeface(null, Typeface.BOLD)
		}
	}

	@SuppressLint("SetTextI18n")
	fun setAs2D() {
		textView.text = "2D"
	}

	@SuppressLint("SetTextI18n")
	fun setAs3D() {
		textView.text = "3D"
	}
}
