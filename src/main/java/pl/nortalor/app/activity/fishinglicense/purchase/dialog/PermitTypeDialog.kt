/*
 * Picker dialog that lists permit types by name and can take an optional entry to preselect.
 */
package pl.nortalor.app.activity.fishinglicense.purchase.dialog

import android.graphics.Color
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.PermitTypeDto
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog

class PermitTypeDialog : SelectDialog<PermitTypeDto>() {
    init {
        configure {
            setDimColor(Color.parseColor("#60000000"))
            setTitle(R.string.select_permit_type)
            setConfig(Config(false, false, false))
        }
    }

    /**
     * Leaving dto out passes null to setItems as the selection.
     */
    fun setTypes(types: List<PermitTypeDto>, dto: PermitTypeDto? = null) {
        setItems(types, dto) { it.name }
    }
}
