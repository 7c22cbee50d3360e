/*
 * Serializable description of one purchasable permit variant, bundling its price, timing settings,
 * start-date window, and optional lists of discounts and addons.
 */
package pl.nortalor.app.api.fishery

import java.io.Serializable

import java.util.Date as CalendarDate

/**
 * Java serialization of this object succeeds only if every nested value, including the permit,
 * discounts and addons, is also Serializable.
 */
data class PermitVariantDto(
    val id: Int,
    val permitId: Int,

    val permit: FisheryPermitDto?,
    val fishingType: Int,
    val fishingTypeName: String?,
    val timeUnit: Int,
    val duration: Int,
    val durationName: String,
    val timeCalcMethod: Int,
    val allowsTimeSelection: Boolean,
    val configId: String?,
    val numOfDays: Int,
    val price: Int,

    val discounts: List<PermitVariantDiscountDto>?,
    val addons: List<PermitVariantAddonDto>?,
    val minStartDate: CalendarDate,
    val maxStartDate: CalendarDate,
    val fishingRegulationFileUrl: String?
) : Serializable
