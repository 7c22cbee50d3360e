/*
 * Lets the user pick one permit variant discount, or no discount, and shows the description of the
 * current pick under the options. setDiscounts builds the items and marks the given selection. The
 * listener registered in init updates the description whenever the selection changes.
 */
package pl.nortalor.app.activity.fisherylicense.purchase.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.PermitVariantDiscountDto
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog
import pl.nortalor.core.view.GapLayout

import zk.a_2

/**
 * Dialog that contains all discounts.
 */
class DiscountDialog: SelectDialog<PermitVariantDiscountDto>() {
    init {
        configure {
            setTitle(R.string.choose_discount)

            // The listener below reads this lateinit view, and reading it before this configure
            // block has run would throw.
            discountDescription = TextView(requireContext())
            addContent(discountDescription)
        }

        // Only the first selected item is read. The no-discount entry carries a null value, which
        // leaves the description empty.
        addOnChangeListener { selection ->
            val value = (selection[0] as Item<PermitVariantDiscountDto>).value
            discountDescription.text = value?.description
        }
    }

    /**
     * TextView that contains description of discount.
     */
    private lateinit var discountDescription: TextView

    override fun onCreateContentView(): ViewGroup {
        return GapLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            b(a_2.a(10f))
        }
    }

    override fun onAddContentChild(content: ViewGroup, child: View) {
        content.addView(child)
    }

    /**
     * Adds discount options to dialog.
     */
    fun setDiscounts(
        context: Context,
        discounts: List<PermitVariantDiscountDto>,
        selected: PermitVariantDiscountDto?
    ) {
        val items = ArrayList<BaseItem<PermitVariantDiscountDto?>>()

        items.addAll(discounts.map { discount ->
            BaseItem(
                discount, discount.name,
                discount == selected
            )
        })

        // The no-discount option is always added last. It is marked selected when the given
        // selection is null.
        items.add(BaseItem(
            null, context.getString(R.string.no_discount),
            selected == null))

        setItems(items)
    }
}
