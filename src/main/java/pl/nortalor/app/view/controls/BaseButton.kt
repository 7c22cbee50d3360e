/*
 * A compound button that inflates its layout and, in init, reads styled attributes by index to set
 * theme, text, icons, widths, fill, stroke, text size, height, padding and elevation. Order
 * matters: the theme is applied first, so attributes read later override it, and the text color
 * read after it defaults to the theme's color, which then also tints both icons. setEnabled fades
 * the whole view, and the setText and setTextSize overloads write straight to the inner text view.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import pl.nortalor.app.R
import pl.nortalor.app.databinding.BaseButtonBinding
import pl.nortalor.app.utils.ext.view.setImageTint
import pl.nortalor.app.utils.ext.view.updatePadding
import pl.nortalor.app.utils.Dimens as Dimensions

open class BaseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Ordinals match the integer read at index 5: 0 is DARK_BLUE, 1 is LIGHT.
     */
    enum class Theme {
        DARK_BLUE,
        LIGHT
    }

    val binding = BaseButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BaseButton, 0, 0)

        val theme = attributes.getInt(5, -1)
        // The default -1 or any out-of-range value makes getOrNull return null, so no theme is
        // applied.
        Theme.entries.getOrNull(theme)?.let { applyTheme(it) }

        var buttonTextColor: Int

        attributes.getString(17).let {
            // A missing string gives empty text.
            setText(it ?: "")
        }

        // Falls back to the current text color, which LIGHT has already changed.
        buttonTextColor = attributes.getColor(
            0,
            binding.text.currentTextColor
        )

        binding.text.setTextColor(buttonTextColor)

        if (attributes.getBoolean(18, false)) {
            // Runs after setText, so it uppercases the attribute text using Kotlin's
            // locale-independent uppercase().
            setText(binding.text.text.toString().uppercase())
        }

        val iconPadding = attributes.getDimensionPixelSize(9, 0)
        val leftIcon = attributes.getDrawable(8)

        val rightIconPadding = attributes.getDimensionPixelSize(11, 0)
        val rightIcon = attributes.getDrawable(10)

        // Each icon is shown only when its drawable is given, tinted with the text color and
        // padded equally on all four sides.
        if (leftIcon != null) {
            binding.leftIcon.visibility = VISIBLE
            binding.leftIcon.setImageDrawable(leftIcon)
            binding.leftIcon.setImageTint(buttonTextColor)
            binding.leftIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)

            if (rightIcon == null) {
                // With only a left icon, the text gets Dimensions.dp(10f) padding on its right
                // side.
                binding.text.updatePadding(right = Dimensions.dp(10f))
            }
        } else {
            binding.leftIcon.visibility = GONE
        }

        if (rightIcon != null) {
            binding.rightIcon.visibility = VISIBLE
            binding.rightIcon.setImageDrawable(rightIcon)
            binding.rightIcon.setImageTint(buttonTextColor)
            binding.rightIcon.setPadding(rightIconPadding, rightIconPadding, rightIconPadding, rightIconPadding)

            if (leftIcon == null) {
                // Mirror case: only a right icon gives the text the same padding on its left.
                binding.text.updatePadding(left = Dimensions.dp(10f))
            }
        } else {
            binding.rightIcon.visibility = GONE
        }

        // Min and max width are set only when present, so the layout's own limits otherwise stay.
        if (attributes.hasValue(2)) {
            binding.root.setMinWidth(attributes.getDimensionPixelSize(2, 0))
        }

        if (attributes.hasValue(1)) {
            binding.root.setMaxWidth(attributes.getDimensionPixelSize(1, 0))
        }

        if (attributes.hasValue(13)) {
            val fillColor = attributes.getColor(13, 0)
            binding.root.setFillColor(fillColor)
        }

        // The stroke is applied only when index 16 exists; its color comes from index 15 and is 0
        // if that is missing.
        if (attributes.hasValue(16)) {
            val strokeWidth = attributes.getDimensionPixelSize(16, 0)
            val strokeColor = attributes.getColor(15, 0)

            binding.root.setStrokeWidth(strokeWidth.toFloat())
            binding.root.setStrokeColor(strokeColor)
        }

        if (attributes.hasValue(4)) {
            val buttonTextSize = attributes.getDimensionPixelSize(4, 0)
            // Pixel units, since getDimensionPixelSize has already converted the dimension.
            binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize.toFloat())
        }

        if (attributes.hasValue(14)) {
            binding.root.updateLayoutParams {
                height = attributes.getDimensionPixelSize(14, 0)
            }
        }

        val buttonPaddingHorizontal = attributes.getDimensionPixelSize(6, 0)
        val buttonPaddingHorizontalEnd = attributes.getDimensionPixelSize(6, 0)
        // The same value is used as padding and, below, as margin on the content, so each side is
        // offset by twice the value.
        binding.content.setPadding(buttonPaddingHorizontal, 0, buttonPaddingHorizontalEnd, 0)

        binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = buttonPaddingHorizontal
            rightMargin = buttonPaddingHorizontalEnd
        }

        if (attributes.hasValue(3)) {
            binding.root.elevation = attributes.getDimensionPixelSize(3, 0).toFloat()
        }

        attributes.recycle()
    }

    /**
     * The fade runs from the opposite state's alpha to the new one: disabling goes 1 to 0.5 over
     * 300 ms, and fillAfter keeps the end value drawn, since AlphaAnimation leaves the view's
     * alpha property unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        val fromAlpha = if (enabled) 0.5f else 1f
        val toAlpha = if (!enabled) 0.5f else 1f
        val animation = AlphaAnimation(fromAlpha, toAlpha).apply {
            duration = 300
            fillBefore = true
            fillAfter = true
        }

        this.startAnimation(animation)
    }

    fun setText(text: String) {
        binding.text.text = text
    }

    fun setTextSize(size: Float) {
        // The TextView.textSize setter takes scaled pixels, unlike the pixel size set from
        // attributes.
        binding.text.textSize = size
    }

    fun setText(resId: Int) {
        setText(context.getString(resId))
    }

    private fun applyTheme(theme: Theme) {
        when (theme) {
            Theme.DARK_BLUE -> {
                // Defaults
            }

            Theme.LIGHT -> {
                binding.text.setTextColor(Color.parseColor("#004978"))
                binding.root.setFillColor(context.getColor(R.color.transparent))
                binding.root.setStrokeColor(Color.parseColor("#004978"))
                // Gives LIGHT a visible outline of Dimensions.dp(1f) around its transparent fill.
                binding.root.setStrokeWidth(Dimensions.dp(1f).toFloat())
            }
        }
    }
}
