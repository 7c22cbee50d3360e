package pl.nortalor.app.view.controls

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * SeekBar with a drawn red round thumb and a rounded blue track over a light background.
 */
class Slider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    init {
        val thumbDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // Zero radii on an oval have no visible effect; the oval shape already rounds the
            // thumb.
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            setColor(Color.RED) // Set the fill color
            setStroke(10, Color.BLACK) // Set the stroke width and color
            // Thumb size in pixels, 100 by 100, not dp, so it varies with screen density.
            setSize(100, 100) // Set the size of the thumb
        }
        thumb = thumbDrawable

        // Create a rounded rectangle drawable for the track
        val trackDrawable = GradientDrawable().apply {
            cornerRadii = floatArrayOf(100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f)
            setColor(Color.BLUE) // Set the fill color
            setStroke(8, Color.parseColor("#ffeaf0f6")) // Set the stroke width and color
        }

        val trackBg = GradientDrawable().apply {
            setColor(Color.parseColor("#ffeaf0f6")) // Set the color
        }

        // Order matters: trackBg is drawn first and trackDrawable on top of it.
        val layers = arrayOf(trackBg, ClipDrawable(trackDrawable, Gravity.START, ClipDrawable.HORIZONTAL))

        val layerDrawable = LayerDrawable(layers)
        layerDrawable.setId(0, android.R.id.background)
        layerDrawable.setId(1, android.R.id.progress)
        progressDrawable = layerDrawable
    }
}
