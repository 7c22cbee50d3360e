/*
 * Single-select list of fishery permits on a dimmed backdrop with no search bar, where each row
 * lists the permit's fishery names one per line.
 */
package pl.nortalor.app.activity.fishinglicense.purchase.dialog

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
            // closeOnSelect is false, so a pick leaves the dialog open until the user closes it.
            setConfig(Config(
                multiSelect = false,
                closeOnSelect = false,
                searchBar = false
            ))
        }
    }

    /**
     * Lifts the line limit and uses 1.2 line spacing so every joined fishery name stays visible.
     */
    override fun onCreateItemView(view: DialogSelectItemBinding) {
        view.text.let { text ->
            text.maxLines = Int.MAX_VALUE
            text.setLineSpacing(0f, 1.2f)
        }
    }

    fun setPermits(permits: List<FisheryPermitDto>, selected: FisheryPermitDto? = null) {
        setItems(
            items = permits,
            selectedItem = selected,
            getTextFunc = { item ->
                item.fisheries
                    .joinToString(",\n") { fishery -> fishery.name }
            }
        )
    }

}
