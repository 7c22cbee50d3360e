package pl.nortalor.app.api.fishery

import java.io.Serializable

import org.threeten.bp.LocalDateTime as g_2

/**
 * Serializable, so both g_2 fields must also be serializable for the range to be written out.
 */
data class DateRangeDto(
    val start: g_2,
    val end: g_2
): Serializable
