package pl.nortalor.app.api.fishery

import org.threeten.bp.LocalDateTime as g_2
import java.io.Serializable

/**
 * Both dates are required, unlike the optional tenancy dates.
 */
data class FisheryRestrictionDto(
    val description: String,
    val startDate: g_2,
    val endDate: g_2
): Serializable
