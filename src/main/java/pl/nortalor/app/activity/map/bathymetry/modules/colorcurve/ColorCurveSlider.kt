/*
 * A two-thumb range slider over 0 to 1 whose track is made transparent and whose background is a
 * drawable that paints the palette colors. Each value change converts both thumb values to pixel
 * positions and passes them to the drawable, so the background follows the thumbs. setPalette
 * swaps the colors and requests a redraw.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.colorcurve

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.RangeSlider
import pl.nortalor.app.model.bathymetry.ColorPalette
import pl.nortalor.app.model.bathymetry.defaultMapStyles

class ColorCurveSlider @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RangeSlider(context, attributeSet, defStyleAttr) {
    private val drawable: ColorCurveSliderDrawable

    private var palette: ColorPalette = defaultMapStyles[0].palette

    init {
        // The drawable is given the track's side padding, the same offset that getThumbPositionPx
        // adds to thumb positions.
        drawable = ColorCurveSliderDrawable(trackSidePadding)
        drawable.setPalette(palette)

        setBackground(drawable)

        setValueFrom(0f)
        setValueTo(1f)
        setValues(listOf(0.5f, 0.5f))
        // A transparent track lets the palette background show through.
        setTrackTintList(ColorStateList.valueOf(Color.TRANSPARENT))
        setThumbTintList(ColorStateList.valueOf(Color.parseColor("#0080D1")))
        setHaloTintList(ColorStateList.valueOf(Color.parseColor("#0080D1")))
        setLabelBehavior(LabelFormatter.LABEL_GONE)

        // Add some elevation to display the colors only as a background
        setThumbElevation(2f)

        addOnChangeListener { _, _, _ ->
            updateThumbPositions()
        }
    }

    private fun updateThumbPositions() {
        val start = getThumbPositionPx(values[0])
        val end = getThumbPositionPx(values[1])
        drawable.setThumbPositions(start, end)
    }

    private fun getThumbPositionPx(percentage: Float): Float {
        // Maps a 0 to 1 value to a pixel x. For example, 0.5 on a 400 px track with 20 px padding
        // gives 0.5 * 400 + 20 = 220.
        return percentage * trackWidth + trackSidePadding
    }

    fun reset() {
        setValues(listOf(0.5f, 0.5f))
    }

    fun setPalette(palette: ColorPalette) {
        this.palette = palette
        this.drawable.setPalette(palette)
        invalidateDrawable(drawable)
    }
}
