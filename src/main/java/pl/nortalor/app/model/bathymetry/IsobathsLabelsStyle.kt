/*
 * Holds font and stroke settings for isobath labels, with colors parsed to ints. By default the
 * stroke has zero width.
 */
package pl.nortalor.app.model.bathymetry

import android.graphics.Color

class IsobathsLabelsStyle(
	val fontSize: Float,
	fontColor: String,
	val strokeWidth: Float = 0f,
	strokeColor: String = "#00000000"
) {
	val fontColor = Color.parseColor(fontColor)
	val strokeColor = Color.parseColor(strokeColor)
}
