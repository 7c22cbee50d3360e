/*
 * Links a selection row to a SelectDialog: tapping the row opens the dialog, and the items it
 * passes back on close become the row's selection.
 */
package pl.nortalor.app.view.filters

import android.content.Context
import android.util.AttributeSet
import pl.nortalor.app.R
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog

class FiltersSelectDefaultItem<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FiltersSelectItem<T>(context, attrs, defStyleAttr) {

    private val selectDialog = SelectDialog<T>()

    init {
        selectDialog.addOnCloseListener { dialogItems ->
            setSelectedItems(dialogItems.map { SelectedItem(it.value, it.text) })
            selectDialog.setNeutralButton(R.string.reset) {
                unselectAll()
            }
        }

        setOnButtonClickListener {
            selectDialog.show(context)
        }
    }

    fun configureDialog(block: SelectDialog<T>.() -> Unit) {
        selectDialog.configure { block() }
    }

    /**
     * Gives the dialog the full list but marks as selected only items flagged isSelected, which
     * also notifies the change listener.
     */
    fun setItems(items: List<SelectDialog.Item<T>>) {
        selectDialog.setItems(items)
        val selected = items.filter { it.isSelected }
        setSelectedItems(selected.map { SelectedItem(it.value, it.text) })
    }
}
