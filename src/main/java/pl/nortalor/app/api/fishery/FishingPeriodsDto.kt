package pl.nortalor.app.api.fishery

import java.io.Serializable

/**
 * DTOs for fishery data API responses.
 */

data class FishingPeriodsDto(
    val fishingType: Int,
    val fishingTypeName: String,
    val periods: List<DateRangeDto>
) : Serializable
