/*
 * A generic selection dialog. A subclass supplies an ItemViewBinder that creates, binds, keys and
 * filters the rows, and the RecyclerViewAdapter callbacks below forward every request to it. Each
 * Item carries its own isSelected flag. setItemSelected changes that flag and sends the new state
 * as a payload, so the row is refreshed through onSelectionChanged rather than fully rebound.
 * setConfig reads binding, so it must run after the configure block has inflated the layout.
 */
package pl.nortalor.app.view.dialog.selectdialog

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import pl.nortalor.app.databinding.DialogSelectBinding
import pl.nortalor.app.view.RecyclerViewAdapter
import pl.nortalor.app.view.dialog.BaseDialog

abstract class SelectDialog2<T, V> : BaseDialog<SelectDialog2<T, V>>() {

    /**
     * Implemented by subclasses. By default, equal data values share a key through hashCode, and
     * filtering is a case-insensitive substring match on toString.
     */
    interface ItemViewBinder<T, V> {
        fun onCreateViewHolder(parent: ViewGroup): V
        fun getItemView(holder: V): View
        fun onBindViewHolder(holder: V, item: Item<T>)
        fun onSelectionChanged(holder: V, item: Item<T>)
        fun getItemKey(data: T): Int = data.hashCode()
        fun onFilterItem(data: T, searchString: String): Boolean =
            data.toString().contains(searchString, true)
    }

    class Item<T>(
        val data: T,
        var isSelected: Boolean = false
    )

    class Config(
        val multiSelect: Boolean = false,
        val searchBar: Boolean = false
    )

    private lateinit var binding: DialogSelectBinding
    /**
     * Holds the most recently selected item, so that in single-select mode it can be cleared when
     * another item is chosen.
     */
    private var lastSelectedItem: Item<T>? = null
    private var config = Config()
    /**
     * The abstract getItemViewBinder is first called from an adapter callback rather than during
     * construction, when the subclass's own fields are not yet initialised.
     */
    private val viewBinder by lazy { getItemViewBinder() }

    val adapter = RecyclerViewAdapter(object : RecyclerViewAdapter.AdapterCallbacks<Item<T>, V> {

        override fun onCreateView(parent: ViewGroup): V {
            return viewBinder.onCreateViewHolder(parent)
        }

        override fun getItemView(holder: V): View {
            return viewBinder.getItemView(holder)
        }

        override fun getItemKey(item: Item<T>): Int {
            return viewBinder.getItemKey(item.data)
        }

        override fun onViewHolderFullBind(
            holder: RecyclerViewAdapter<Item<T>, V>.ViewHolder,
            item: Item<T>,
            position: Int
        ) {
            viewBinder.onBindViewHolder(holder.view, item)
        }

        // Handles binds that carry payloads, such as those setItemSelected sends through
        // updateItem. The payload contents are ignored, and the holder reads the state from
        // item.isSelected.
        override fun onViewHolderPartialBind(
            holder: RecyclerViewAdapter<Item<T>, V>.ViewHolder,
            item: Item<T>,
            position: Int,
            payloads: List<Any>
        ) {
            viewBinder.onSelectionChanged(holder.view, item)
        }
    })

    init {
        // binding stays uninitialised until this block runs, so calling setConfig or reading
        // binding earlier throws.
        configure {
            binding = DialogSelectBinding.inflate(layoutInflater)
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.itemList.adapter = adapter
            addContent(binding.root)
        }
    }

    abstract fun getItemViewBinder(): ItemViewBinder<T, V>

    fun addItems(items: List<Item<T>>) {
        adapter.addItems(items)
    }

    /**
     * Selection lives on the Item objects themselves, so after setItems only the new items' own
     * flags count.
     */
    fun getSelectedItems(): List<T> {
        return adapter.items.filter(Item<T>::isSelected).map(Item<T>::data)
    }

    fun setConfig(config: Config) {
        this.config = config
        if (config.searchBar) {
            binding.searchBar.isVisible = true
            binding.searchBar.addOnQueryChangedDebouncedListener { searchString ->
                // A blank query shows all items again
                if (searchString.isBlank()) {
                    adapter.setFilter(null)
                } else {
                    adapter.setFilter { item ->
                        viewBinder.onFilterItem(item.data, searchString)
                    }
                }
            }
        } else {
            binding.searchBar.isVisible = false
        }
    }

    /**
     * For example, in single-select mode with A selected, selecting B clears A's flag, refreshes
     * A, sets B and tracks B. Deselecting B then resets the tracker to null. In multi-select mode
     * the tracker still follows the latest selection but never clears other items.
     */
    fun setItemSelected(item: Item<T>, selected: Boolean) {
        // In single-select mode the previously selected item is deselected first
        if(selected && !config.multiSelect) {
            lastSelectedItem?.run {
                isSelected = false
                adapter.updateItem(this, listOf(false))
            }
        }
        item.isSelected = selected
        adapter.updateItem(item, listOf(selected))
        if (selected)
            lastSelectedItem = item
        // This only clears the tracker when the tracked item itself is deselected. Deselecting any
        // other item leaves it unchanged.
        if(item == lastSelectedItem && !selected)
            lastSelectedItem = null
    }

    fun setItems(items: List<Item<T>>) {
        adapter.setItems(items)
    }
}
