/*
 * A compound view that inflates an alert layout and shows a filled, stroked box with an optional
 * title, a help button and one swappable contents view. A Style bundles the colors; setStyle
 * stores it and pushes colors into the binding, and setTitle, setContents and pulse read the
 * stored style at call time. In init, XML attributes choose the title and one of two preset
 * styles. pulse briefly animates the fill from the style's pulse color back to its fill color.
 */
package pl.nortalor.app.view.controls

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.R
import pl.nortalor.app.databinding.AlertBinding
import pl.nortalor.app.utils.ext.view.setImageTint
import pl.nortalor.app.utils.ext.view.getHtmlStyledText

open class Alert @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * helpButtonColor defaults to titleColor; pulseColor is read only by pulse, as the animation's
     * start color.
     */
    class Style(
        val fillColor: Int,
        val strokeColor: Int,
        val titleColor: Int,
        val helpButtonColor: Int = titleColor,
        val pulseColor: Int
    ) {
        /**
         * Recolors fill, stroke, title and help icon; contents already added keep their text
         * color.
         */
        fun applyStyle(binding: AlertBinding) {
            binding.root.setFillColor(fillColor)
            binding.root.setStrokeColor(strokeColor)
            binding.title.setTextColor(titleColor)
            binding.helpButton.setImageTint(helpButtonColor)
        }

        companion object {
            val Info = Style(
                fillColor = Color.parseColor("#EBF8FF"),
                strokeColor = Color.parseColor("#4299E1"),
                titleColor = Color.parseColor("#2B6CB0"),
                pulseColor = Color.BLUE
            )

            val Error = Style(
                fillColor = Color.parseColor("#F9DCDC"),
                strokeColor = Color.parseColor("#D60000"),
                titleColor = Color.parseColor("#C70000"),
                pulseColor = Color.RED
            )
        }
    }

    val binding = AlertBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * After setTitle or setStyle this equals the current style's titleColor.
     */
    val textColor: Int get() = binding.title.currentTextColor

    /**
     * Defaults to Info so setTitle in init has a color before setStyle runs.
     */
    private var style: Style = Style.Info
    /**
     * Kept so a new pulse can cancel a running one and two animators never write the fill at once.
     */
    private var pulseAnimator: ValueAnimator? = null

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Alert, 0, 0)

        val titleText = attributes.getText(0)
        // Value 1 gives Error; 0, a missing value or any other number gives Info.
        val style = when (attributes.getInt(1, 0)) {
            0 -> Style.Info
            1 -> Style.Error
            else -> Style.Info
        }

        // setTitle first colors the title with the default Info; setStyle then reapplies the
        // chosen title color, so the final color is right.
        setTitle(titleText)
        setStyle(style)

        attributes.recycle()
    }

    fun pulse(duration: Long = 1000) {
        pulseAnimator?.cancel()

        // ofArgb interpolates per channel; with the default 1000 ms the fill fades from pulseColor
        // to fillColor and ends on fillColor, so the box returns to its normal look.
        val animator = ValueAnimator.ofArgb(style.pulseColor, style.fillColor).apply {
            this.duration = duration
            addUpdateListener { animator -> binding.root.setFillColor(animator.animatedValue as Int) }
        }

        animator.start()
        pulseAnimator = animator
    }

    fun setContents(view: View) {
        // Clearing first keeps at most one child in contents.
        binding.contents.removeAllViews()
        binding.contents.addView(view)
    }

    fun setContents(charSequence: CharSequence) {
        TextView(context).also { textView ->
            textView.text = charSequence
            // The color is fixed at creation; a later setStyle leaves this text unchanged.
            textView.setTextColor(style.titleColor)

            setContents(textView)
        }
    }

    fun setContents(resId: Int) {
        setContents(context.getHtmlStyledText(resId))
    }

    fun setOnHelpButtonClickListener(listener: (() -> Unit)?) {
        if (listener == null) {
            binding.helpButton.visibility = View.GONE
            binding.helpButton.setOnClickListener(null)
        } else {
            binding.helpButton.visibility = View.VISIBLE
            binding.helpButton.setOnClickListener { listener.invoke() }
        }
    }

    fun setStyle(style: Style) {
        this.style = style
        style.applyStyle(binding)
    }

    fun setTitle(titleText: CharSequence?) {
        binding.title.text = titleText
        // Only null hides the wrapper; an empty string keeps it visible.
        binding.titleWrapper.visibility = if (titleText == null) View.GONE else View.VISIBLE
        binding.title.setTextColor(style.titleColor)
    }

    fun setTitle(titleTextRes: Int) {
        setTitle(context.getText(titleTextRes))
    }
}
