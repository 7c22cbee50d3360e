/*
 * Single-choice list of permit variants labelled by duration name, with auto-select, preselect and
 * auto-close off. setVariants maps the given preselection onto the list by config id before
 * handing the items over.
 */
package pl.nortalor.app.activity.fisherylicense.purchase.dialog

import android.graphics.Color
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.PermitVariantDto
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog

class PermitVariantDialog : SelectDialog<PermitVariantDto>() {

    init {
        configure {
            setDimColor(Color.parseColor("#60000000"))
            setTitle(R.string.select_permit_duration)
            setConfig(Config(autoSelect = false, allowPreselect = false, autoClose = false))
        }
    }

    fun setVariants(variants: List<PermitVariantDto>, preselect: PermitVariantDto? = null) {
        // Preselect the list's own instance matching by config id, or nothing if none matches
        var p: PermitVariantDto? = null
        if (preselect != null) {
            for (v in variants) {
                // The first match wins, so if two variants share an id the earlier one is
                // preselected.
                if (v.configId!! == preselect.configId!!) {
                    p = v
                    break
                }
            }
        }

        setItems(variants, p) { it.durationName }
    }

}
