/*
 * Supplies the selection row's button and its selected state, and leaves it to subclasses to
 * decide what a tap opens. setSelectedItems is the only place that changes the state, and each
 * call refreshes the button text and notifies the single change listener.
 */
package pl.nortalor.app.view.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import pl.nortalor.app.R
import pl.nortalor.app.databinding.FiltersSelectItemBinding

abstract class FiltersSelectItem<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FiltersItem(context, attrs, defStyleAttr) {

    private val buttonBinding = FiltersSelectItemBinding.inflate(
        LayoutInflater.from(context),
        binding.controlWrapper,
        true
    )

    class SelectedItem<T>(val value: T, val text: String)

    private var selectedItems: List<SelectedItem<T>> = emptyList()
    private var onChangeListener: ((List<SelectedItem<T>>) -> Unit)? = null

    val selectedValues: List<SelectedItem<T>>
        get() = selectedItems

    fun setOnButtonClickListener(listener: () -> Unit) {
        buttonBinding.root.setOnClickListener { listener() }
    }

    fun setOnChangeListener(listener: (List<SelectedItem<T>>) -> Unit) {
        onChangeListener = listener
    }

    fun setSelectedItems(items: List<SelectedItem<T>>) {
        selectedItems = items
        // No items shows the not-selected text; otherwise the first item's text, so three items
        // show the first plus "+2".
        buttonBinding.text1.text = items.getOrNull(0)?.text
            ?: context.getString(R.string.not_selected)

        if (items.size > 1) {
            buttonBinding.text2.isVisible = true
            buttonBinding.text2.text = "+${items.size - 1}"
        } else {
            buttonBinding.text2.isVisible = false
        }

        // Fires on every call, even when the list is unchanged.
        onChangeListener?.invoke(selectedItems)
    }
}
