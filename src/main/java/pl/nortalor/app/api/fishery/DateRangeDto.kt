package pl.nortalor.app.api.fishery

import java.io.Serializable

import yk.g_2

/**
 * Serializable, so both g_2 fields must also be serializable for the range to be written out.
 */
data class DateRangeDto(
    val start: g_2,
    val end: g_2
): Serializable
