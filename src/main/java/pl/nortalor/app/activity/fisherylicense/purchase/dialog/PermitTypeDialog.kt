/*
 * Single-choice list of permit types, each row labelled by its name and set up like the permit
 * dialog, with auto-select, preselect and auto-close off; setTypes passes the given preselection
 * through unchanged.
 */
package pl.nortalor.app.activity.fisherylicense.purchase.dialog

import android.graphics.Color
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.PermitTypeDto
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog

class PermitTypeDialog : SelectDialog<PermitTypeDto>() {

    init {
        configure {
            setDimColor(Color.parseColor("#60000000"))
            setTitle(R.string.select_permit_type)
            setConfig(Config(autoSelect = false, allowPreselect = false, autoClose = false))
        }
    }

    fun setTypes(types: List<PermitTypeDto>, preselect: PermitTypeDto? = null) {
        setItems(types, preselect) { it.name }
    }


}
