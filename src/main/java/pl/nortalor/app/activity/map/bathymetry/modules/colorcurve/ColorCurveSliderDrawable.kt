/*
 * Draws the track of a two-thumb color curve slider: a left-to-right palette gradient between
 * inset edges, solid end caps in the palette's first and last colors, a grey mask between the two
 * thumb pixel positions, and thin border lines. setPalette must run before the first draw, because
 * draw dereferences the palette and gradient with !!. setThumbPositions supplies the pixel x
 * coordinates that draw reads on each pass. Alpha and color filter requests are ignored.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.colorcurve

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.graphics.ColorUtils

import pl.nortalor.app.utils.Dimens

import pl.nortalor.app.model.bathymetry.ColorPalette

/**
 * sliderOffset is the inset in pixels on each side, so the gradient stops where the thumbs'
 * centers can reach.
 */
internal class ColorCurveSliderDrawable(private val sliderOffset: Int) : Drawable() {

    private val paint = Paint()
    private val cutoutColor = Color.rgb(230, 230, 230)
    private val borderColor = Color.argb(50, 0, 0, 0)
    private var gradient: GradientDrawable? = null
    private var palette: ColorPalette? = null

    private var thumb1PosPx = 0f
    private var thumb2PosPx = 0f
    private var thumb1Pos = 0.5f
    private var thumb2Pos = 0.5f

    private fun darkenColor(color: Int, factor: Float = 0.1f): Int {
        return ColorUtils.blendARGB(color, Color.BLACK, factor)
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()

        // Draw palette
        val rect = Rect(sliderOffset, 0, width - sliderOffset, height)
        // Both gradient and palette stay null until setPalette, so drawing earlier throws
        // NullPointerException.
        gradient!!.bounds = rect
        gradient!!.draw(canvas)

        // Draw under low-color tip
        paint.color = palette!!.getColor(0f)
        // The inset strips repeat the palette's end colors; for width 200 and offset 10 the
        // gradient spans x 10..190 and the caps cover 0..10 and 190..200.
        canvas.drawRect(0f, 0f, sliderOffset.toFloat(), height.toFloat(), paint)

        // Draw under high-color tip
        paint.color = palette!!.getColor(1f)
        canvas.drawRect(
            (width - sliderOffset).toFloat(), 0f,
            width.toFloat(), height.toFloat(), paint
        )

        // Draw mask out of range
        paint.color = cutoutColor
        canvas.drawRect(thumb1PosPx, 0f, thumb2PosPx, height.toFloat(), paint)

        // Draw border
        val width1dp = Dimens.dpToPx(1f)
        paint.color = borderColor
        canvas.drawRect(
            thumb1PosPx - width1dp, 0f,
            thumb1PosPx, height.toFloat(), paint
        )
        canvas.drawRect(
            thumb2PosPx, 0f,
            thumb2PosPx + width1dp, height.toFloat(), paint
        )
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            1f,
            paint
        )
        canvas.drawRect(
            0f,
            height - 1f,
            width.toFloat(),
            height.toFloat(),
            paint
        )
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun setPalette(palette: ColorPalette) {
        this.palette = palette
        // The gradient is rebuilt on every palette change, with its colors spread evenly from left
        // to right.
        this.gradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            palette.colors.toIntArray()
        )
    }

    /**
     * The positions are in pixels within the bounds; nothing is redrawn here, so they show on the
     * next draw.
     */
    fun setThumbPositions(thumb1PosPx: Float, thumb2PosPx: Float) {
        this.thumb1PosPx = thumb1PosPx
        this.thumb2PosPx = thumb2PosPx
    }
}
