/*
 * Builds a filter dialog with one checkbox seeded from the current open-only value. Cancel only
 * dismisses, while Apply passes the checkbox state to the listener and then dismisses.
 */
package pl.nortalor.app.activity.shop.list

import android.widget.CheckBox
import pl.nortalor.app.R
import pl.nortalor.app.view.dialog.BaseDialog

class ShopFiltersDialog(
    private val initialOpenOnly: Boolean,
    private val onFiltersChangedListener: OnFiltersChangedListener)
    : BaseDialog<ShopFiltersDialog>() {

    init {
        configure {
            setTitle(R.string.filter)
            val checkboxOpenOnly = CheckBox(context)
            checkboxOpenOnly.isChecked = initialOpenOnly
            checkboxOpenOnly.text = this.getString(R.string.open_only)
            addContent(checkboxOpenOnly)
            setSecondaryButton(R.string.cancel) { onCancelClicked(this) }
            // The lambda captures the checkbox, so Apply reads its state at click time, not when
            // the dialog is built.
            setPrimaryButton(R.string.add_filters) { onApplyClicked(checkboxOpenOnly, this) }
        }
    }

    fun onCancelClicked(dialog: ShopFiltersDialog) = dialog.dismiss()

    fun onApplyClicked(checkbox: CheckBox, dialog: ShopFiltersDialog) {
        // The listener runs before dismiss, so the new value is delivered even if dismissing tears
        // the dialog down.
        dialog.onFiltersChangedListener.onChange(checkbox.isChecked)
        dialog.dismiss()
    }

    fun interface OnFiltersChangedListener {
        fun onChange(openOnly: Boolean)
    }
}
