/*
 * Overlay with a progress text that fades in and out over 300 ms by animating alpha. isHiding
 * marks a fade-out in progress, so show can interrupt it and fade back in. Corner radii come from
 * the lo_cornerRadius attribute, defaulting to 0, and are applied to the inflated root.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.R
import pl.nortalor.app.databinding.LoadingOverlayBinding

class LoadingOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LoadingOverlayBinding = LoadingOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * True from the start of an animated hide until its end action runs.
     */
    private var isHiding = false

    fun setOverlayVisibility(visible: Boolean, animated: Boolean = true) {
        when (visible) {
            true -> show(animated)
            false -> hide(animated)
        }
    }

    fun setText(text: String?) {
        binding.progressText.text = text
    }

    /**
     * Returns early if already visible and not fading out, so a repeated call does not restart the fade from zero.
     */
    fun show(animated: Boolean = true) {
        if (visibility == VISIBLE && !isHiding) return
        isHiding = false
        visibility = VISIBLE
        if (animated) {
            alpha = 0f
            // A cancelled ViewPropertyAnimator skips its end action, so an interrupted fade-out
            // never sets GONE.
            animate().cancel()
            animate()
                .alpha(1f)
                .setDuration(300)
                .start()
        } else {
            animate().cancel()
            alpha = 1f
        }
    }

    fun hide(animated: Boolean = true) {
        // Does nothing when not visible. Calling it during a fade-out restarts the fade from the
        // current alpha.
        if (visibility != VISIBLE) return
        if (animated) {
            animate().cancel()
            isHiding = true
            animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    // GONE is set only once the fade has finished.
                    isHiding = false
                    visibility = GONE
                }
        } else {
            alpha = 0f
            visibility = GONE
        }
    }

    private fun setCornerRadius(radius: Int) = setCornerRadii(radius, radius, radius, radius)

    /**
     * The order is topStart, topEnd, bottomStart, bottomEnd, and at least four elements are
     * needed.
     */
    fun setCornerRadii(radii: Array<Int>) = setCornerRadii(radii[0], radii[1], radii[2], radii[3])
    private fun setCornerRadii(topStart: Int,topEnd: Int,bottomStart: Int, bottomEnd: Int) = binding.root.run { cornerRadiusTL = topStart; cornerRadiusTR = topEnd; cornerRadiusBL = bottomStart; cornerRadiusBR = bottomEnd }
    init {
        val styleable = R.styleable.LoadingOverlay
        val attributeArray = context.obtainStyledAttributes(
            attrs,
            styleable,
            0, 0
        )
        setCornerRadius(attributeArray.getDimensionPixelSize(R.styleable.LoadingOverlay_lo_cornerRadius,0))
        attributeArray.recycle()
    }
}
