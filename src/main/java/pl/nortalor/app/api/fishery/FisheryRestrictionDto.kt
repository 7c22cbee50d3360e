/*
 * Restriction text with a start and end as zone-less LocalDateTime values.
 */
package pl.nortalor.app.api.fishery

import org.threeten.bp.LocalDateTime
import java.io.Serializable

data class FisheryRestrictionDto(
    val description: String,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime
): Serializable
