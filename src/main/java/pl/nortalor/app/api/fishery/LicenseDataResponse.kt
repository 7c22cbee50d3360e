/*
 * Holds the license data endpoint's response: price, chosen variant, fishing periods, dates,
 * checksum, and warnings or errors. Its two computed properties merge the periods of every entry
 * in availableFishingPeriods into one list, pick a bound from it, and recompute on each read.
 */
package pl.nortalor.app.api.fishery

import org.threeten.bp.LocalDateTime as DateTime
import java.io.Serializable

/**
 * Response body for license data endpoint.
 */
data class LicenseDataResponse(
    val price: Int,
    val selectedVariantId: Int,
    val variant: PermitVariantDto,
    val fishingTypeName: String?,
    val fishingPeriods: List<FishingPeriodsDto>,
    val availableFishingPeriods: List<FishingPeriodsDto>,
    val availableAddons: List<PermitVariantAddonDto>?,
    val startDate: DateTime,
    val endDate: DateTime,
    val now: DateTime,
    val checksum: String,
    val isPurchasable: Boolean,
    val warnings: List<MessageDto>?,
    val errors: List<MessageDto>?
) : Serializable {
    // Throws NoSuchElementException when there are no available periods
    val maxStartDate: DateTime
        get() = availableFishingPeriods.flatMap { it.periods }.maxBy { it.end }.end

    /**
     * Gives the earliest start among all available periods, while maxStartDate gives the latest
     * end. Like that property, it throws NoSuchElementException when no periods exist.
     */
    val minStartDate: DateTime
        get() = availableFishingPeriods.flatMap { it.periods }.minBy { it.start }.start
}
