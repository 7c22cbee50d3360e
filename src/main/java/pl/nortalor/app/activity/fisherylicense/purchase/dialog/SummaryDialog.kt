/*
 * Shows a fullscreen, read-only summary of a fishing license purchase, reading every value from
 * the given LicenseConfigManager inside the configure block: fisheries, permit type and duration,
 * discount, start and end dates, holder details, fishing periods, price and chosen addons. The
 * displayed values are those the config holds when that block runs. The buy button runs the
 * supplied callback and then dismisses the dialog, while the close icon only dismisses it.
 */
package pl.nortalor.app.activity.fisherylicense.purchase.dialog

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import pl.nortalor.app.R
import pl.nortalor.app.activity.fisherylicense.purchase.AddonItem
import pl.nortalor.app.activity.fisherylicense.purchase.LicenseConfigManager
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
            val context = requireContext()
            // Shown in place of any holder field that is null, so a missing name, card number or
            // address never leaves a blank row.
            val unknown = getString(R.string.no_data)
            val binding = DialogPermitSummaryBinding.inflate(layoutInflater)
            binding.fisheries.text = config.getFisheriesText(context)
            binding.permitType.text = config.permitType.name
            binding.permitDuration.text = config.permitVariant.durationName
            // A null discount means none was chosen, so the no_discount text is shown instead of
            // an empty field.
            binding.discount.text =
                config.discount?.name ?: getString(R.string.no_discount)
            binding.startDate.text = config.resolvedStartDate.format("d MMM yyyy, HH:mm")
            binding.endDate.text = config.resolvedEndDate.format("d MMM yyyy, HH:mm")
            binding.userFullname.text = config.licenseHolder.fullName ?: unknown
            binding.userFishingCardNumber.text = config.licenseHolder.fishingCardNumber ?: unknown
            binding.userAddress.text = config.licenseHolder.address ?: unknown
            binding.fishingPeriods.setPeriods(config)
            // resolvedPrice is divided by 100 and printed with two decimals, so 12345 becomes
            // 123.45 PLN. The decimal separator follows the device's default locale.
            binding.price.text = "%.2f PLN".format(config.resolvedPrice / 100f)

            // The callback runs before dismiss, so the caller acts on the purchase while the
            // dialog still exists.
            binding.buyButton.setOnClickListener {
                onBuyButtonClickListener()
                dismiss()
            }

            binding.root.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setTitle(R.string.summary)
            setTitleColor(Color.parseColor("#333333"))
            addContent(binding.root)
            setRightIcon(R.drawable.close) { btn -> btn.setOnClickListener { dismiss() } }

            // Add the selected addons
            binding.noAddonsText.isVisible = config.selectedAddons.isEmpty()
            // Each selected addon becomes one AddonItem row, in list order. noAddonsText is
            // visible only when this list is empty.
            config.selectedAddons.forEach { addon ->
                binding.addonsLayout.addView(AddonItem(context).setData(addon))
            }
        }
    }

    /**
     * Supplies a LinearLayout that fills its parent in both dimensions as the dialog's content
     * container.
     */
    override fun onCreateContentView(): ViewGroup {
        return LinearLayout(requireContext()).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
