/*
 * Single-choice list of fishery permits for the config dialog, with auto-select, preselect and
 * auto-close turned off. Each row's label joins the permit's fishery names with a comma and a line
 * break. For that reason item views drop their line limit and use 1.2 line spacing, so long lists
 * show in full.
 */
package pl.nortalor.app.activity.fisherylicense.purchase.dialog

import android.graphics.Color
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.FisheryPermitDto
import pl.nortalor.app.databinding.DialogSelectItemBinding
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog

class PermitDialog : SelectDialog<FisheryPermitDto>() {

    init {
        configure {
            setDimColor(Color.parseColor("#60000000"))
            setTitle(R.string.select_permit_fisheries)
            setConfig(Config(autoSelect = false, allowPreselect = false, autoClose = false))
        }
    }

    override fun onCreateItemView(view: DialogSelectItemBinding) {
        view.text.run {
            maxLines = Int.MAX_VALUE
            setLineSpacing(0F, 1.2F)
        }
    }

    fun setPermits(permits: List<FisheryPermitDto>, preselect: FisheryPermitDto? = null) {
        setItems(permits, preselect) { show -> show.fisheries.joinToString(",\n") { it.name } }
    }
}
