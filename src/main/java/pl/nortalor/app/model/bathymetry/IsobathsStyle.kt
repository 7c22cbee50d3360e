/*
 * Pairs an isobath line's width and parsed color with the style of its labels.
 */
package pl.nortalor.app.model.bathymetry

import android.graphics.Color

class IsobathsStyle(
	val strokeWidth: Float,
	strokeColor: String,
	val labelsStyle: IsobathsLabelsStyle
) {
	val strokeColor = Color.parseColor(strokeColor)
}
