/*
 * A filter row for choosing water hosts that hands the selection over to an owners dialog. When
 * the dialog closes, the chosen items become the row's selected items, shown by value and text.
 * The button listener that opens the dialog is attached only by setItems or setOwners, so one of
 * them must run first.
 */
package pl.nortalor.app.activity.fishery.list

import android.content.Context
import android.util.AttributeSet
import pl.nortalor.app.R
import pl.nortalor.app.view.dialog.OwnersFilterDialog
import pl.nortalor.app.view.filters.FiltersSelectItem

class FiltersOwnerItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FiltersSelectItem<OwnersFilterDialog.OwnerData>(context, attrs, defStyleAttr) {

    private val ownersFilterDialog = OwnersFilterDialog().apply{
        addOnCloseListener { items ->
            val selectedItems = items.map { item -> FiltersSelectItem.SelectedItem(item.value ,item.text) }
            this@FiltersOwnerItem.setSelectedItems(selectedItems)
        }
    }

    init {
        setTitle(R.string.water_host)
    }

    fun setItems(items: List<OwnersFilterDialog.OwnerItem>) {
        ownersFilterDialog.setItems(items)
        setOnButtonClickListener { ownersFilterDialog.show(context) }
        // Items already marked selected are shown straight away, without waiting for the dialog to
        // be opened and closed.
        val selected = items.filter { o -> o.isSelected }
        val selectedItems = selected.map { item -> FiltersSelectItem.SelectedItem(item.value ,item.text) }
        setSelectedItems(selectedItems)
    }

    fun setOwners(owners: List<OwnersFilterDialog.OwnerData>) {
        ownersFilterDialog.setOwners(owners)
        setOnButtonClickListener { ownersFilterDialog.show(context) }
    }
}
