/*
 * Draws equal-width blocks, one per palette colour, across its whole width, and redraws whenever a
 * new palette is set.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.mapstyle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import pl.nortalor.app.model.bathymetry.ColorPalette
import pl.nortalor.app.utils.Dimens

/** A bar showing the colours of a palette side by side, shallow to deep. */
class PaletteBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint()

    var palette: ColorPalette? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Asks for 200 by 12 dp unless the parent's specs require other sizes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(
        resolveSize(Dimens.dp(200f), widthMeasureSpec),
        resolveSize(Dimens.dp(12f), heightMeasureSpec)
    )

    override fun onDraw(canvas: Canvas) {
        // With no palette, or an empty one, nothing is drawn.
        val colors = palette?.colors?.takeIf { it.isNotEmpty() } ?: return
        // Example: 400 px wide with 4 colours gives a step of 100, so colour 2 fills 200 to 300.
        // Float steps leave no gaps from rounding.
        val step = width.toFloat() / colors.size
        colors.forEachIndexed { i, color ->
            paint.color = color
            canvas.drawRect(i * step, 0f, (i + 1) * step, height.toFloat(), paint)
        }
    }
}
