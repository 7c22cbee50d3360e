/*
 * Lets the user edit a license purchase setup held in a shared LicenseConfigManager: permit,
 * permit type, duration variant, discount and start date and time. Each field row opens its own
 * selection dialog. Closing the permit, type or variant dialog writes a variant to the manager and
 * refetches license data at once, while the discount is only stored. Start date and time edits
 * build up in a pending value that is committed, and refetched, only when this dialog is
 * dismissed. When license data arrives, the manager's values refresh the sub-dialogs' item lists,
 * the time row's visibility and the date limits.
 */
package pl.nortalor.app.activity.fisherylicense.purchase.dialog

import al.a
import android.view.View
import pl.nortalor.app.R
import pl.nortalor.app.activity.fisherylicense.purchase.LicenseConfigManager
import pl.nortalor.app.api.fishery.PermitVariantDto
import pl.nortalor.app.databinding.DialogPermitConfigBinding
import pl.nortalor.app.view.controls.DateTimeInput
import pl.nortalor.app.view.dialog.BaseDialog
import zi.g_2

class FisheryLicenseConfigDialog(
    private val config: LicenseConfigManager
) : BaseDialog<FisheryLicenseConfigDialog>() {

    private lateinit var binding: DialogPermitConfigBinding

    /**
     * Pending start, null until the user touches the date or time input; only the dismiss listener
     * reads it, so edits reach the config only on close.
     */
    private var newStartDate: g_2? = null

    private val permitDialog = PermitDialog().apply {
        addOnCloseListener {
            // Choosing a permit resets to the first variant of its first type, so type and variant
            // follow the newly chosen permit.
            with(it.first().value) { setNewVariant(types!!.first().variants.first()) }
        }
    }

    private val permitTypeDialog = PermitTypeDialog().apply {
        addOnCloseListener {
            with(it.first().value) { setNewVariant(variants.first()) }
        }
    }

    private val permitVariantDialog = PermitVariantDialog().apply {
        addOnCloseListener {
            with(it.first().value) { setNewVariant(this) }
        }
    }

    private val discountDialog = DiscountDialog().apply {
        addOnCloseListener {
            // Only stores the discount; unlike the other three dialogs it triggers no refetch
            // here.
            config.discount = it.first().value
        }
    }

    init {
        configure {

            binding = DialogPermitConfigBinding.inflate(layoutInflater)

            config.apply {
                setTitle(R.string.permit_config)
                addContent(binding.root)
                setCancelOnBackPress(false)
                setCancelOnTouchOutside(false)
                setPrimaryButton(R.string.close) { dismiss() }
                val start = startDate ?: resolvedStartDate
                binding.startDateSelect
                    .setDateTime(start)
                    .setMode(DateTimeInput.Mode.DATE)
                    .setFormat("d MMM yyyy")
                    .setOnDateTimeChangeListener {
                        // Builds on the pending value when one exists, so a date edit keeps an
                        // earlier time edit and vice versa.
                        newStartDate = (newStartDate ?: start)
                            .u0(it.R())
                            .s0(it.O())
                            .p0(it.L())
                    }
                binding.fromTimeSelect
                    .setDateTime(start)
                    .setMode(DateTimeInput.Mode.TIME)
                    .setFormat("HH:mm")
                    .setOnDateTimeChangeListener {
                        userPickedStartTime = true
                        newStartDate = (newStartDate ?: start)
                            .q0(it.M())
                            .r0(it.N())
                            .t0(0)
                    }

                binding.permitFisheriesSelect
                    .attachDialog(permitDialog) {
                        // Several fisheries collapse into a counted label; three give the
                        // fishery_group string formatted with 3, while one shows its own name.
                        it[0].value.fisheries.map { f -> f.name }
                            .run { if (size > 1) getString(R.string.fishery_group, size) else first() }
                    }

                binding.permitTypeSelect.attachDialog(permitTypeDialog)

                binding.permitDurationSelect.attachDialog(permitVariantDialog)

                binding.discountSelect.attachDialog(discountDialog) {
                    it[0].value?.name ?: getString(R.string.no_discount)
                }

                isLoading.a(this@FisheryLicenseConfigDialog) {
                    if (it) showLoader() else hideLoader()
                }

                licenseData.a(this@FisheryLicenseConfigDialog) {
                    if (it == null) return@a

                    // The sub-dialogs are refilled on each data load, so their lists and
                    // preselection match what the manager now holds.
                    val variant = config.permitVariant

                    permitDialog.setPermits(availablePermits, permit)

                    permitTypeDialog.setTypes(permit.types!!, permitType)

                    permitVariantDialog.setVariants(permitType.variants, variant)

                    discountDialog.setDiscounts(
                        requireContext(),
                        variant.discounts ?: listOf(),
                        discount
                    )

                    if (variant.allowsTimeSelection)
                        binding.fromTimeSelect.visibility = View.VISIBLE
                    else
                        binding.fromTimeSelect.visibility = View.GONE

                    // Applies the start date again, now with min and max from the fresh data; the
                    // setup call above set no bounds.
                    licenseData.value!!.run {
                        binding.startDateSelect
                            .setDateTime(startDate)
                            .setMin(minStartDate)
                            .setMax(maxStartDate)
                    }
                }
            }
        }

        addOnDismissListener {
            // Commits only a changed start, so closing without edits, or with the same date,
            // causes no extra fetch.
            newStartDate?.run {
                if (this != config.startDate) {
                    config.startDate = this
                    config.fetchLicenseData()
                }
            }
        }
    }


    /**
     * Shared by the permit, type and variant dialogs: store the variant, then reload license data,
     * whose arrival refreshes every sub-dialog.
     */
    private fun setNewVariant(dto: PermitVariantDto) {
        config.variant = dto
        config.fetchLicenseData()
    }

}
