/*
 * Lets the user pick the isobath spacing from four doublings of the map file's default step. The
 * choice is applied to the 2D map context when the dialog closes.
 */
package pl.nortalor.app.activity.map.bathymetry.dialogs

import java.text.DecimalFormat
import java.text.Format
import kotlin.math.pow
import pl.nortalor.app.R
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog

class IsobathsStepDialog(bmapContext: BathymetryMapContext2D) : SelectDialog<Float>() {
    init {
        configure {
            this.setTitle(R.string.map_set_isobaths_density)
            val currentStep = bmapContext.isobathsStep.value!!
            val defaultStep = bmapContext.mapFile.isobaths.step
            val format: Format = DecimalFormat("#.## m")
            val items = mutableListOf<BaseItem<Float>>()
            // Each step is default × 2^i, so a 5 m default gives 5, 10, 20 and 40, labelled "5 m"
            // to "40 m" with at most two decimals.
            for(i in 0 until 4) {
                val step = 2.0.pow(i).toFloat() * defaultStep
                items.add(
                    BaseItem(
                        step,
                        format.format(step),
                        step == currentStep
                    )
                )
            }
            this.setItems(items)
            // first() throws if the selection list is empty.
            this.addOnCloseListener { selected: List<Item<Float>> ->
                bmapContext.setIsobathsStep(selected.first().value)
                this.dismiss()
            }
        }
    }
}
