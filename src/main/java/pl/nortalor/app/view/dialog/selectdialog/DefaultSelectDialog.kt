/*
 * Supplies SelectDialog2 with a plain checkbox-and-text row by acting as its own item binder. Row
 * text and filter matching both come from getItemTextFunc. Clicks write the toggled checkbox state
 * into the bound item, and onSelectionChanged copies item state back to the checkbox.
 */
package pl.nortalor.app.view.dialog.selectdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.nortalor.app.databinding.DialogSelectItemBinding

class DefaultSelectDialog<T>(
    private var getItemTextFunc: ((T) -> String)? = null
) : SelectDialog2<T, DialogSelectItemBinding>(), SelectDialog2.ItemViewBinder<T, DialogSelectItemBinding> {

    override fun onFilterItem(item: T, searchString: String): Boolean {
        // Case-sensitive substring match; with no text function, every item passes the filter.
        return getItemTextFunc?.invoke(item)?.contains(searchString) ?: true
    }

    override fun getItemView(holder: DialogSelectItemBinding): View = holder.root

    override fun getItemViewBinder(): SelectDialog2.ItemViewBinder<T, DialogSelectItemBinding> = this

    override fun onCreateViewHolder(parent: ViewGroup): DialogSelectItemBinding {
        val inflater = LayoutInflater.from(parent.context)
        return DialogSelectItemBinding.inflate(inflater)
    }

    override fun onBindViewHolder(holder: DialogSelectItemBinding, item: SelectDialog2.Item<T>) {
        holder.checkbox.isChecked = item.isSelected
        holder.text.text = getItemTextFunc?.invoke(item.data) ?: item.data.toString()

        // The checkbox is flipped first and its new state copied to the item, so the two never
        // disagree after a click.
        holder.root.setOnClickListener {
            holder.checkbox.isChecked = !holder.checkbox.isChecked
            item.isSelected = holder.checkbox.isChecked
        }
    }

    override fun onSelectionChanged(holder: DialogSelectItemBinding, item: SelectDialog2.Item<T>) {
        holder.checkbox.isChecked = item.isSelected
    }
}
