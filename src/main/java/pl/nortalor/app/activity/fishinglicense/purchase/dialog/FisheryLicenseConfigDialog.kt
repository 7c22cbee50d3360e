/*
 * Edits the purchase setup held by a LicenseConfigManager: fishery permit, permit type, duration
 * variant, discount, and start date and time. Picking a permit, type or variant writes a variant
 * to the manager and refetches license data at once. The observed data then drives
 * bindLicenseData, which refills the four child dialogs and the date limits from the manager.
 * Start date and time edits are only buffered in newStartDate. They are committed, followed by
 * another fetch, when the dialog is dismissed.
 */
package pl.nortalor.app.activity.fishinglicense.purchase.dialog

import android.view.View
import pl.nortalor.app.utils.ext.observeChanges
import org.threeten.bp.LocalDateTime
import pl.nortalor.app.R
import pl.nortalor.app.activity.fishinglicense.purchase.LicenseConfigManager
import pl.nortalor.app.api.fishery.FisheryPermitDto
import pl.nortalor.app.api.fishery.LicenseDataResponse
import pl.nortalor.app.api.fishery.PermitTypeDto
import pl.nortalor.app.api.fishery.PermitVariantDiscountDto
import pl.nortalor.app.api.fishery.PermitVariantDto
import pl.nortalor.app.databinding.DialogPermitConfigBinding
import pl.nortalor.app.view.controls.DateTimeInput
import pl.nortalor.app.view.dialog.BaseDialog
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog

class FisheryLicenseConfigDialog(
    private val config: LicenseConfigManager,
) : BaseDialog<FisheryLicenseConfigDialog>() {

    private val permitDialog : PermitDialog = PermitDialog()
    private val permitTypeDialog : PermitTypeDialog = PermitTypeDialog()
    private val permitVariantDialog : PermitVariantDialog = PermitVariantDialog()
    private val discountDialog : DiscountDialog = DiscountDialog()

    private var newStartDate: LocalDateTime? = null
    private lateinit var binding: DialogPermitConfigBinding


    init {
        // A new fishery permit resets the choice to the first variant of its first type; the
        // permit must have types.
        permitDialog.addOnCloseListener { items ->
            val fishery = items.first().value as FisheryPermitDto
            val type = fishery.types!!.first().variants.first()
            setNewVariant(type)
        }

        permitTypeDialog.addOnCloseListener { items ->
            val type = items.first().value as PermitTypeDto
            val variant = type.variants.first()
            setNewVariant(variant)
        }

        permitVariantDialog.addOnCloseListener { items ->
            val variant = items.first().value as PermitVariantDto?
            setNewVariant(variant)
        }

        // No fetch follows here; one does follow on dismiss.
        discountDialog.addOnCloseListener { items ->
            config.setDiscount(items.first().value as PermitVariantDiscountDto?)
        }

        configure {

            binding = DialogPermitConfigBinding.inflate(layoutInflater)
            setTitle(R.string.permit_config)
            addContent(binding.root)
            setCancelOnBackPress(false)
            setCancelOnTouchOutside(false)
            setPrimaryButton(R.string.close) { onCloseClicked() }

            // Captured once, so both input listeners use it as the base until the first edit fills
            // newStartDate.
            val beginDate = config.startDate ?: config.resolvedStartDate

            binding.startDateSelect
                .setDateTime(beginDate)
                .setMode(DateTimeInput.Mode.DATE)
                .setFormat("d MMM yyyy")
                .setOnDateTimeChangeListener { date -> onStartDateChanged(beginDate, date) }

            binding.fromTimeSelect
                .setDateTime(beginDate)
                .setMode(DateTimeInput.Mode.TIME)
                .setFormat("HH:mm")
                .setOnDateTimeChangeListener { date -> onStartTimeChanged(beginDate, date) }

            binding.permitFisheriesSelect
                .attachDialog(permitDialog, ::getFisheryGroupTitle)

            binding.permitTypeSelect
                .attachDialog(permitTypeDialog)

            binding.permitDurationSelect
                .attachDialog(permitVariantDialog)

            binding.discountSelect
                .attachDialog(discountDialog, ::getDiscountTitle)

            config.isLoading.observeChanges(this, ::onLoadingChanged)
            config.licenseData.observeChanges(this, ::bindLicenseData)
        }

        // Runs on every dismissal, including the close button. A buffered start date is committed
        // first, and then data is always refetched.
        addOnDismissListener {
            if (newStartDate != null) config.setStartDate(newStartDate!!)
            config.fetchLicenseData()
        }
    }


    private fun setNewVariant(variant: PermitVariantDto?) {
        // The variant must be non-null here, though the variant dialog's value type allows null.
        config.setVariant(variant!!)
        config.fetchLicenseData()
    }

    /**
     * Apart from the null check, everything is read from the manager, which must already hold the
     * new selections.
     */
    private fun bindLicenseData(data: LicenseDataResponse?) {
        if (data == null) return

        val variant = config.permitVariant
        permitDialog.setPermits(config.availablePermits, config.permit)
        permitTypeDialog.setTypes(config.permit.types!!, config.permitType)
        permitVariantDialog.setVariants(config.permitType.variants, variant)
        discountDialog.setDiscounts(requireContext(), variant.discounts ?: emptyList(), config.discount)

        // The time input appears only for variants that allow choosing a time.
        binding.fromTimeSelect.visibility =
            if (variant.allowsTimeSelection) View.VISIBLE
            else View.GONE

        val loadedData = config.licenseData.value!!

        // Resets the date input to the loaded start date and limits it to the loaded range.
        binding.startDateSelect
            .setDateTime(loadedData.startDate)
            .setMin(loadedData.minStartDate)
            .setMax(loadedData.maxStartDate)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading)
            showLoader()
        else
            hideLoader()
    }

    private fun onStartDateChanged(defaultDate: LocalDateTime, date: LocalDateTime) {
        // Keeps the base time of day and replaces year, month and day. With a base on day 31 and a
        // picked 15th of a 30-day month, withMonth first clamps to day 30, and withDayOfMonth then
        // sets 15.
        var startDate = newStartDate ?: defaultDate

        startDate = startDate.withYear(date.year)
        startDate = startDate.withMonth(date.monthValue)
        startDate = startDate.withDayOfMonth(date.dayOfMonth)

        newStartDate = startDate
    }

    private fun onStartTimeChanged(defaultTime: LocalDateTime, newDate: LocalDateTime) {
        // Records in the manager that the user chose the time.
        config.userPickedStartTime = true

        var startDate = newStartDate ?: defaultTime

        startDate = startDate.withHour(newDate.hour)
        startDate = startDate.withMinute(newDate.minute)
        // Seconds are zeroed, so picking 14:45 always gives 14:45:00 whatever the base seconds
        // were.
        startDate = startDate.withSecond(0)

        newStartDate = startDate
    }

    private fun getDiscountTitle(items: List<SelectDialog.Item<*>>): String {
        val discount = items[0].value as PermitVariantDiscountDto?
        return discount?.name ?: getString(R.string.no_discount)
    }

    private fun getFisheryGroupTitle(items: List<SelectDialog.Item<*>>): String {
        val item = items[0].value as FisheryPermitDto
        val fisheries: List<String> = item.fisheries
            .map { fishery -> fishery.name }

        // One fishery shows its own name. Three fisheries give the fishery_group string formatted
        // with 3.
        return if (fisheries.size > 1) getString(R.string.fishery_group, fisheries.size)
        else fisheries[0]
    }

    private fun onCloseClicked() {
        dismiss()
    }

}
