/*
 * Offers a selection list of owners, built on SelectDialog, where each item is shown by its name.
 * A neutral Reset button calls unselectAll on the dialog to clear every choice.
 */
package pl.nortalor.app.view.dialog

import pl.nortalor.app.R
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog

class OwnersFilterDialog : SelectDialog<OwnersFilterDialog.OwnerData>() {

    class OwnerData(
        val id: Int,
        val name: String,
    )

    class OwnerItem(
        override var value: OwnerData,
        override var isSelected: Boolean,
    ) : SelectDialog.Item<OwnerData> {
        /**
         * The label is read from value on each access, so replacing value also changes the shown
         * name.
         */
        override val text: String
            get() = value.name
    }

    init {
        setConfig(
            SelectDialog.Config(true, false, true)
        )
        configure {
            setTitle(R.string.water_host)
            setNeutralButton(
                R.string.reset,
                onClick = ::resetFilter,
            )
        }
    }

    /**
     * Wraps each owner in a new item that starts unselected before handing the list to setItems.
     */
    fun setOwners(owners: List<OwnerData>) {
        setItems(owners.map { OwnerItem(it, isSelected = false) })
    }

    private companion object {
        private fun resetFilter(dialog: SelectDialog<*>) {
            dialog.unselectAll()
        }
    }
}
