/*
 * Offers the discounts of one permit variant as a select list, plus a no-discount entry whose
 * value is null. It shows the picked discount's description under the list. setDiscounts builds
 * the items, and the change listener updates the text view added in configure.
 */
package pl.nortalor.app.activity.fishinglicense.purchase.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import pl.nortalor.app.utils.Dimens
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.PermitVariantDiscountDto
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog
import pl.nortalor.core.view.GapLayout

class DiscountDialog : SelectDialog<PermitVariantDiscountDto?>() {

    private lateinit var discountDescription: TextView


    init {
        configure {
            setTitle(R.string.choose_discount)
            discountDescription = TextView(requireContext())
            addContent(discountDescription)
        }

        // Only the first item is read; the no-discount entry has a null value and clears the text.
        addOnChangeListener { items ->
            val description = (items[0].value as PermitVariantDiscountDto?)?.description
            discountDescription.text = description
        }
    }


    /**
     * Children go straight into the vertical GapLayout from onCreateContentView, which spaces them
     * 10 dp apart.
     */
    override fun onAddContentChild(
        content: ViewGroup,
        child: View
    ) {
        content.addView(child)
    }

    override fun onCreateContentView(): ViewGroup {
        return GapLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            setGap(Dimens.dp(10f))
        }
    }


    fun setDiscounts(context: Context, discounts: List<PermitVariantDiscountDto>, selected: PermitVariantDiscountDto?) {
        // An entry is preselected when it equals the selected discount.
        val items: MutableList<BaseItem<PermitVariantDiscountDto?>> = mutableListOf(
            *discounts.map { item ->
                BaseItem<PermitVariantDiscountDto?>(item, item.name, item == selected)
            }.toTypedArray()
        )

        // Appended last with a null value, and preselected exactly when no discount is selected.
        items.add(BaseItem(
           null,
            context.getString(R.string.no_discount),
            selected == null
        ))

        setItems(items)
    }

}
