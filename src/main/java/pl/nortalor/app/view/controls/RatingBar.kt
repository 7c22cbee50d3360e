/*
 * Draws five stars, each filled from the left by the rating's share of that star, and reports
 * taps. onDraw rebuilds the star path for the current size. It paints every slot grey, then clips
 * and paints the yellow fill over it. Setting rating always triggers a redraw. Touches are
 * consumed only once a listener is set.
 */
package pl.nortalor.app.view.controls

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * Row of five stars filled up to the rating; a tap on a star reports that star's number.
 */
class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Fractional values fill part of a star; values below 0 or above 5 simply show no stars or all
     * five filled.
     */
    var rating = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var onSymbolClickListener: ((Float) -> Unit)? = null
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#DBDBDC") }
    private val fullPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFC107") }
    private val star = Path()

    fun setRating(rating: Number) {
        this.rating = rating.toFloat()
    }

    fun setOnSymbolClickListener(onRatingChanged: (Float) -> Unit) {
        onSymbolClickListener = onRatingChanged
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 24dp per star, so at density 2 that is 240 by 48 px unless the parent's measure
        // spec limits it.
        val size = (24 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size * SYMBOLS, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Each star takes the smaller of a fifth of the width and the full height, so it stays
        // square.
        val size = minOf(width / SYMBOLS, height).toFloat()
        star.reset()
        // Ten points alternate outer radius size/2 and inner radius size/5. They start at the top,
        // at -90 degrees, and step 36 degrees each.
        for (i in 0 until 10) {
            val r = if (i % 2 == 0) size / 2 else size / 5
            val a = Math.PI / 5 * i - Math.PI / 2
            val x = size / 2 + r * cos(a).toFloat()
            val y = size / 2 + r * sin(a).toFloat()
            if (i == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
        for (i in 0 until SYMBOLS) {
            canvas.save()
            canvas.translate(i * size, 0f)
            canvas.drawPath(star, emptyPaint)
            // The clip width is the covered share of this star: rating 3.4 gives full width for
            // stars 0 to 2, 0.4 of star 3 and nothing for star 4.
            canvas.clipRect(0f, 0f, size * (rating - i).coerceIn(0f, 1f), size)
            canvas.drawPath(star, fullPaint)
            canvas.restore()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a listener the view falls back to View's default touch handling.
        val listener = onSymbolClickListener ?: return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            // Slot width is the integer width / 5: at width 250, a tap at x 120 lands in slot 2
            // and reports 3. Taps past the last slot clamp to 5.
            val symbol = (event.x / (width / SYMBOLS)).toInt().coerceIn(0, SYMBOLS - 1) + 1
            listener(symbol.toFloat())
        }
        // Every event is consumed so that ACTION_UP arrives; rating itself is not changed here and
        // is left to the listener.
        return true
    }

    private companion object {
        const val SYMBOLS = 5
    }
}
