/*
 * Provides the shared filter row: a vertical layout with a title, a separator and a control
 * wrapper that subclasses fill with their own control.
 */
package pl.nortalor.app.view.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import pl.nortalor.app.databinding.FiltersItemBinding

open class FiltersItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access, which subclasses trigger while adding their control to
     * controlWrapper.
     */
    val binding: FiltersItemBinding by lazy {
        FiltersItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        orientation = VERTICAL
    }

    var isSeparatorVisible: Boolean
        get() = binding.separator.isVisible
        set(value) {
            binding.separator.isVisible = value
        }

    fun setTitle(@StringRes id: Int) {
        binding.title.text = context.getString(id)
    }
}
