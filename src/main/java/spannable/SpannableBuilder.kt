/*
 * The string resource is resolved once into a SpannableString, and each injectDrawable or
 * styleText call finds the first occurrence of its text and attaches spans over that range. Calls
 * chain and add up on the same object; a call whose text is not found changes nothing. build hands
 * out that same object, so a later call on the builder also changes a result already returned.
 */
package spannable

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import pl.nortalor.app.utils.Dimens

/** A string resource with drawables put in place of placeholders and parts of its text styled. */
class SpannableBuilder(private val context: Context, @StringRes text: Int) {
    private val text = SpannableString(context.getString(text))

    class DrawableOptions {
        // Null keeps the drawable's intrinsic size, width and height each on their own.
        internal var width: Float? = null
        internal var height: Float? = null

        /** Size in dp. */
        fun setSize(width: Float, height: Float) {
            this.width = width
            this.height = height
        }
    }

    class TextOptions {
        internal var bold = false
        internal var underline = false
        @ColorRes internal var color: Int? = null

        fun setBold(bold: Boolean) { this.bold = bold }

        fun setColor(@ColorRes color: Int) { this.color = color }

        fun setUnderline(underline: Boolean) { this.underline = underline }
    }

    fun injectDrawable(placeholder: String, @DrawableRes drawable: Int, options: DrawableOptions.() -> Unit = {}) = apply {
        // Only the first occurrence is replaced; when the placeholder is absent the drawable is
        // not even loaded.
        val start = text.indexOf(placeholder).takeIf { it >= 0 } ?: return@apply
        val opts = DrawableOptions().apply(options)
        val image = ContextCompat.getDrawable(context, drawable)!!
        // ImageSpan draws the image at its bounds, so they are set before the span is attached;
        // e.g. with no setSize call the intrinsic size is used.
        image.setBounds(
            0, 0,
            opts.width?.let { Dimens.dp(it) } ?: image.intrinsicWidth,
            opts.height?.let { Dimens.dp(it) } ?: image.intrinsicHeight
        )
        // The span covers the placeholder's characters, so the image is drawn in their place;
        // exclusive ends keep text typed at either edge out of it.
        text.setSpan(ImageSpan(image), start, start + placeholder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun styleText(part: String, options: TextOptions.() -> Unit) = apply {
        val start = text.indexOf(part).takeIf { it >= 0 } ?: return@apply
        val end = start + part.length
        val opts = TextOptions().apply(options)
        // Each option adds its own span over the same range, so bold, underline and colour
        // combine.
        if (opts.bold) text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (opts.underline) text.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        opts.color?.let { text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, it)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    fun build(): Spannable = text
}
