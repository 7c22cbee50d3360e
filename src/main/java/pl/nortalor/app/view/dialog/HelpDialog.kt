/*
 * Builds a help dialog whose body is a vertical GapLayout that callers fill after construction
 * with items, separators or other views. The layout is created in the configure block, and each
 * add method appends to it in call order. Every one of these methods therefore needs that layout
 * to exist first, because accessing the lateinit field before then throws. Each HelpItem inflates
 * a row with a symbol, a text and a content slot. Its setters return the item so calls can be
 * chained.
 */
package pl.nortalor.app.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import pl.nortalor.app.utils.Dimens as DimensionUtils
import pl.nortalor.app.R
import pl.nortalor.app.databinding.ItemHelpDialogBinding
import pl.nortalor.app.utils.ext.view.getHtmlStyledText
import pl.nortalor.app.utils.ext.view.setImageTint
import pl.nortalor.core.view.GapLayout

open class HelpDialog : BaseDialog<HelpDialog>() {

    private lateinit var layout: GapLayout

    init {
        configure {
            layout = GapLayout(requireContext())
                .makeVertical()
                .setGap(DimensionUtils.dpToPx(20f).toInt())
            setTitle(R.string.help)
            addContent(layout)
            setPrimaryButton(R.string.close, onClick = Companion::dismissDialog)
        }
    }

    fun addSeparator() {
        val separator = View(context)
        separator.background = ColorDrawable(Color.parseColor("#dbdbdc"))
        // The separator is a full-width line, 1 dp high.
        separator.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPxInt(1f))
        layout.addView(separator)
    }

    fun addItem(content: View): HelpItem {
        return HelpItem(requireContext()).also {
            it.setContent(content)
            layout.addView(it)
        }
    }

    fun addView(view: View) {
        layout.addView(view)
    }

    fun setLayoutGap(gap: Int) {
        layout.setGap(gap)
    }

    /**
     * Appends an item the caller built, without changing it.
     */
    fun addItem(item: HelpItem) = item.also { layout.addView(it) }

    fun addItem(message: CharSequence) = HelpItem(requireContext()).also {
        it.setText(message)
        layout.addView(it)
    }

    /**
     * The string resource is formatted with formatArgs and turned into styled HTML text before it
     * is shown.
     */
    fun addItem(@StringRes message: Int, vararg formatArgs: String) = HelpItem(requireContext()).also {
        it.setText(it.context.getHtmlStyledText(message, *formatArgs))
        layout.addView(it)
    }

    fun addItem(@DrawableRes icon: Int, @StringRes message: Int, vararg formatArgs: String): HelpItem {
        val context = requireContext()
        return HelpItem(context).also {
            // The !! throws if getDrawable returns null for the given resource.
            it.setSymbol(context.getDrawable(icon)!!)
            it.setText(context.getHtmlStyledText(message, *formatArgs))
            layout.addView(it)
        }
    }

    class HelpItem(context: Context) : LinearLayout(context) {

        private val binding = ItemHelpDialogBinding.inflate(LayoutInflater.from(context), this, true)

        /**
         * Clears earlier content so the slot holds only this view; unlike the other setters, it
         * returns Unit, so it cannot be chained.
         */
        fun setContent(view: View) = binding.content.removeAllViews().also { binding.content.addView(view) }

        fun setSymbol(symbol: Drawable) = this.also { binding.symbol.setImageDrawable(symbol) }

        fun setSymbolTint(@ColorInt color: Int) = this.also { binding.symbol.setImageTint(color) }

        fun setText(text: CharSequence) = this.also { binding.text.text = text }

        fun setTextColor(@ColorInt color: Int) = this.also { binding.text.setTextColor(color) }

    }

    companion object {
        private fun dismissDialog(dialog: HelpDialog) = dialog.dismiss()
    }

}
