/*
 * Full-screen, read-only summary of a licence purchase, filled in from a LicenseConfigManager when
 * the dialog is configured. It shows permit details, dates, holder data, fishing periods, the
 * price and the selected addons. The content goes into a plain LinearLayout returned by
 * onCreateContentView. The buy button notifies the caller and then closes the dialog.
 */
package pl.nortalor.app.activity.fishinglicense.purchase.dialog

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import pl.nortalor.app.R
import pl.nortalor.app.activity.fishinglicense.purchase.AddonItem
import pl.nortalor.app.activity.fishinglicense.purchase.LicenseConfigManager
import pl.nortalor.app.databinding.DialogPermitSummaryBinding
import pl.nortalor.app.utils.ext.format
import pl.nortalor.app.view.dialog.BaseDialog

class SummaryDialog(
    config: LicenseConfigManager,
    onBuyButtonClickListener: () -> Unit
) : BaseDialog<SummaryDialog>() {

    init {
        configure {
            setAsFullscreen()
            clearContentMargins()

            // The context is taken once and reused for the fisheries text and for every addon
            // view.
            val mContext = requireContext()
            val noData = getString(R.string.no_data)
            val binding = DialogPermitSummaryBinding.inflate(layoutInflater).apply {
                fisheries.text = config.getFisheriesText(mContext)
                permitType.text = config.permitType.name
                permitDuration.text = config.permitVariant.durationName
                discount.text = config.discount?.name ?: getString(R.string.no_discount)
                startDate.text = config.resolvedStartDate.format("d MMM yyyy, HH:mm")
                endDate.text = config.resolvedEndDate.format("d MMM yyyy, HH:mm")
                val licenseHolder = config.licenseHolder
                // Any missing holder field falls back to the shared no-data string.
                userFullname.text = licenseHolder.getFullName() ?: noData
                userFishingCardNumber.text = licenseHolder.fishingCardNumber ?: noData
                userAddress.text = licenseHolder.getAddress() ?: noData
                fishingPeriods.setPeriods(config)
                // resolvedPrice is in hundredths, so 12345 becomes "123.45 PLN". String.format
                // uses the default locale, so the decimal separator may be a comma.
                price.text = String.format("%.2f PLN", config.resolvedPrice / 100f)
                buyButton.setOnClickListener {
                    onBuyButtonClickListener()
                    // The label makes it explicit that the dialog itself is dismissed, after the
                    // purchase callback has run.
                    this@configure.dismiss()
                }
            }

            // Match-parent LinearLayout params let the summary fill its parent container.
            binding.root.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            setTitle(R.string.summary)
            setTitleColor(Color.parseColor("#333333"))

            addContent(binding.root)
            setRightIcon(R.drawable.close) { setOnClickListener { dismiss() } }

            val selectedAddons = config.selectedAddons

            // The placeholder is shown only when no addons are selected. Otherwise each addon gets
            // its own AddonItem row, in list order.
            binding.noAddonsText.visibility = if (selectedAddons.isEmpty()) View.VISIBLE
            else View.GONE

            if (selectedAddons.isNotEmpty()) selectedAddons.forEach {
                binding.addonsLayout.addViews(
                    AddonItem(mContext).setData(it)
                )
            }
        }
    }

    /**
     * Replaces the base content container with a full-size LinearLayout; -1 is MATCH_PARENT.
     */
    override fun onCreateContentView(): ViewGroup {
        val layout = LinearLayout(requireContext())
        layout.layoutParams = ViewGroup.LayoutParams(-1, -1)
        return layout
    }
}
