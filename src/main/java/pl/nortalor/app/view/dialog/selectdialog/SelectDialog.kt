/*
 * Shows a checkbox list of Item objects inside a BaseDialog, with optional search, single or multi
 * selection, and cancel/save buttons. Selection lives in each Item's isSelected flag. The full
 * list stays in items, while the adapter may show a filtered subset. Row clicks change flags and
 * send change listeners every selected item of the full list. Save notifies close listeners, while
 * Cancel only dismisses and leaves the flags as clicked. Every setItems call notifies items-change
 * listeners.
 */
package pl.nortalor.app.view.dialog.selectdialog

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.R
import pl.nortalor.app.databinding.DialogSelectBinding
import pl.nortalor.app.databinding.DialogSelectItemBinding
import pl.nortalor.app.utils.ext.normalize
import pl.nortalor.app.view.dialog.BaseDialog

open class SelectDialog<T> : BaseDialog<SelectDialog<T>>() {

    private lateinit var binding: DialogSelectBinding
    /**
     * In single-select mode, this is the item unchecked when another row is picked; setItems sets
     * it to the last preselected item.
     */
    private var lastSelectedItem: Item<T>? = null
    private var lastSelectedItemPos: Int? = null
    private var config: Config = Config()
    /**
     * Full, unfiltered list; selection queries and listener payloads read this, not the shown
     * subset.
     */
    var items: List<Item<T>> = emptyList()

    private val onItemsChangeListeners = mutableListOf<OnItemsChangeListener<T>>()
    private val onCloseListeners = mutableListOf<OnCloseListener<T>>()
    private val onChangeListeners = mutableListOf<OnChangeListener<T>>()

    /**
     * Forwards adapter callbacks to the open hooks below, so subclasses can customise row creation
     * and binding.
     */
    private val adapter = SelectDialogAdapter(object : SelectDialogAdapter.Callbacks<Item<T>> {
        override fun onCreateViewHolder(holder: SelectDialogAdapter<Item<T>>.ViewHolder) {
            onCreateItemView(holder.item)
        }

        override fun onBindViewHolder(
            view: DialogSelectItemBinding,
            item: Item<T>,
            position: Int,
        ) {
            onBindItemView(view, item, position)
        }
    })

    open fun onCreateItemView(view: DialogSelectItemBinding) {
    }

    open fun onBindItemView(
        view: DialogSelectItemBinding,
        item: Item<T>,
        position: Int,
    ) {
        view.checkbox.isChecked = item.isSelected
        view.text.text = item.text
        view.root.setOnClickListener {
            // multiSelect and closeOnSelect are read at click time, so a later setConfig affects
            // rows already shown.
            if (config.multiSelect) {
                item.isSelected = !item.isSelected
                adapter.setIsChecked(position, item.isSelected)
            } else if (!item.isSelected) {
                // Single selection: check this item and uncheck the previously selected one
                item.isSelected = true
                adapter.notifyItemChanged(position, true)
                adapter.setIsChecked(position, true)
                lastSelectedItem?.let {
                    it.isSelected = false
                    // The earlier choice may be hidden or at another index in the filtered list,
                    // so rebind the shown rows from their items.
                    adapter.notifyDataSetChanged()
                }
                lastSelectedItem = item
                lastSelectedItemPos = position
            }
            // Runs on every click, including a click on the row already chosen in single mode.
            // That click leaves the selection as it is, so a single choice can be replaced but not
            // cleared.
            notifyOnChangeListeners()
            if (config.closeOnSelect) dismiss()
        }

    }

    open fun onFilterItems(queryString: String, items: List<Item<T>>): List<Item<T>> {
        // The query gets trim plus the same lowercase and normalize steps as Item.filterableText,
        // so " Ab " and the text "xABy" are compared in the same form by a substring test.
        val prepared = queryString.trim().lowercase().normalize()
        return arrayListOf<Item<T>>().apply {
            return@apply items.forEach {
                if (it.filterableText.contains(prepared)) {
                    add(it)
                }
            }
        }
    }

    private fun applySearchFilter(query: String) {
        // A blank query shows the full list without calling onFilterItems.
        if (query.isBlank()) {
            adapter.setItems(items)
            return
        }
        val filtered = onFilterItems(query, items)
        adapter.setItems(filtered)
    }

    private fun dismissFromCancel() {
        dismiss()
    }

    private fun confirmSelection() {
        // Only Save reaches the close listeners; Cancel skips them, though flags set by clicks
        // stay on the items.
        notifyOnCloseListeners()
        dismiss()
    }

    init {
        configure {
            // config.searchBar is read only inside this block, so the search bar appears only if
            // setConfig ran before the block executes.
            val binding: DialogSelectBinding = DialogSelectBinding.inflate(layoutInflater)
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this@SelectDialog.binding = binding
            binding.itemList.adapter = adapter
            addContent(this@SelectDialog.binding.root)
            if (config.searchBar) {
                this.binding.searchBar.visibility = View.VISIBLE
                // Each debounced query filters the full items list again, not the previous result.
                this.binding.searchBar.addOnQueryChangedDebouncedListener { applySearchFilter(it) }
            } else {
                this.binding.searchBar.visibility = View.GONE
            }
            setSecondaryButton(R.string.cancel) { dismissFromCancel() }
            setPrimaryButton(R.string.save) { confirmSelection() }
            // Shows items set while the dialog was not added, since setItems skips the adapter
            // then.
            adapter.setItems(items)
        }
    }

    private fun notifyOnChangeListeners() {
        // Selected items hidden by the current filter are included, because the scan covers the
        // full list.
        val selectedItems = arrayListOf<Item<T>>().apply {
            return@apply items.forEach {
                if (it.isSelected) add(it)
            }
        }
        onChangeListeners.forEach { it.onChange(selectedItems) }
    }

    private fun notifyOnCloseListeners() {
        val selectedItems = arrayListOf<Item<T>>().apply {
            return@apply items.forEach {
                if (it.isSelected) add(it)
            }
        }
        onCloseListeners.forEach { it.onClose(selectedItems) }
    }

    fun addOnChangeListener(listener: OnChangeListener<T>) {
        onChangeListeners.add(listener)
    }

    fun addOnCloseListener(listener: OnCloseListener<T>) {
        onCloseListeners.add(listener)
    }

    fun addOnItemsChangeListener(listener: OnItemsChangeListener<T>) {
        onItemsChangeListeners.add(listener)
    }

    fun getSelectedItems(): List<Item<T>> {
        return arrayListOf<Item<T>>().apply {
            items.forEach {
                if (it.isSelected) add(it)
            }
        }
    }

    override fun onCreateContentView(): ViewGroup {
        return ConstraintLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    fun removeOdItemsChangeListener(listener: OnItemsChangeListener<T>) {
        onItemsChangeListeners.remove(listener)
    }

    fun removeOnChangeListener(listener: OnChangeListener<T>) {
        onChangeListeners.remove(listener)
    }

    fun removeOnCloseListener(listener: OnCloseListener<T>) {
        onCloseListeners.remove(listener)
    }

    /**
     * Sets every flag, refreshes adapter rows 0 to items.size - 1, then notifies change listeners
     * once.
     */
    fun selectAll() {
        items.forEach { it.isSelected = true }
        adapter.notifyItemRangeChanged(0, items.size)
        notifyOnChangeListeners()
    }

    fun setConfig(config: Config) {
        this.config = config
    }

    fun unselectAll() {
        items.forEach { it.isSelected = false }
        adapter.notifyItemRangeChanged(0, items.size)
        notifyOnChangeListeners()
    }

    fun setItems(items: List<Item<T>>, notifyChangeListeners: Boolean = false) {
        this.items = items
        // If several items are preselected, the loop leaves the last one as lastSelectedItem,
        // which the next single-select click will uncheck.
        items.forEachIndexed { index, item ->
            if (item.isSelected) {
                lastSelectedItemPos = index
                lastSelectedItem = item
            }
        }
        // Before the dialog is added, the adapter is left alone and change listeners are not
        // notified even when requested. Items-change listeners are notified in both cases.
        if (isAdded) {
            adapter.setItems(items)
            if (notifyChangeListeners) {
                notifyOnChangeListeners()
            }
        }

        onItemsChangeListeners.forEach { it.onChange(items) }
    }

    fun setItems(items: List<T>, selectedItem: T?, getTextFunc: (T) -> String) {
        val mapped = arrayListOf<Item<T>>().apply {
            // Selection uses ==, so every element equal to selectedItem is marked.
            items.forEach { add(BaseItem(it, getTextFunc(it), selectedItem == it)) }
        }
        setItems(mapped)
    }

    fun setItems(items: List<T>, shouldSelect: (T) -> Boolean, getTextFunc: (T) -> String) {
        val mapped = arrayListOf<Item<T>>().apply {
            items.forEach { add(BaseItem(it, getTextFunc(it), shouldSelect(it))) }
        }
        setItems(mapped)
    }

    data class Config(
        val multiSelect: Boolean = false,
        val closeOnSelect: Boolean = false,
        val searchBar: Boolean = false
    )

    /**
     * The text is fixed at construction, while value and isSelected stay mutable.
     */
    class BaseItem<T>(
        override var value: T,
        private val itemText: String,
        override var isSelected: Boolean = false,
    ) : Item<T> {

        override val text: String
            get() = itemText
    }

    interface Item<T> {

        var value: T

        val text: String

        /**
         * The default search key follows text, so overriding text also changes matching unless
         * this is overridden too.
         */
        val filterableText: String
            get() = text.lowercase().normalize()

        var isSelected: Boolean
    }

    /**
     * Close listeners receive the selected items on Save, and change listeners after each click or
     * select/unselect-all. Items-change listeners receive the whole new list on each setItems.
     */
    fun interface OnCloseListener<T> {

        fun onClose(items: List<Item<T>>)
    }

    fun interface OnItemsChangeListener<T> {

        fun onChange(items: List<Item<T>>)
    }

    fun interface OnChangeListener<T> {

        fun onChange(items: List<Item<T>>)
    }
}
