/*
 * Picker dialog that lists permit variants by duration name and preselects the entry that matches
 * a given variant.
 */
package pl.nortalor.app.activity.fishinglicense.purchase.dialog

import android.graphics.Color
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.PermitVariantDto
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog

class PermitVariantDialog : SelectDialog<PermitVariantDto>() {
    init {
        configure {
            setDimColor(Color.parseColor("#60000000"))
            setTitle(R.string.select_permit_duration)
            setConfig(Config(false, false, false))
        }
    }

    fun setVariants(variants: List<PermitVariantDto>, dto: PermitVariantDto? = null) {
        // Matching is by configId rather than by identity. A null configId on either side throws,
        // and when nothing matches, null is passed as the selection.
        setItems(variants, dto?.let { selected -> variants.find { it.configId!! == selected.configId!! } }) { it.durationName }
    }
}
