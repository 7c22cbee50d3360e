package pl.nortalor.app.api.fishery

import java.io.Serializable

import org.threeten.bp.LocalDateTime

/**
 * Serializable, so both LocalDateTime fields must also be serializable for the range to be written out.
 */
data class DateRangeDto(
    val start: LocalDateTime,
    val end: LocalDateTime
): Serializable
