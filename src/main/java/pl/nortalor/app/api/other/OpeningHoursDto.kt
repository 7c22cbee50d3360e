/*
 * Holds one optional opening-hours entry per weekday and looks one up by day number.
 */
package pl.nortalor.app.api.other

import java.io.Serializable

data class OpeningHoursDto(
        val monday: OpeningHoursEntryDto?,
        val tuesday: OpeningHoursEntryDto?,
        val wednesday: OpeningHoursEntryDto?,
        val thursday: OpeningHoursEntryDto?,
        val friday: OpeningHoursEntryDto?,
        val saturday: OpeningHoursEntryDto?,
        val sunday: OpeningHoursEntryDto?) : Serializable {

    /**
     * Days are numbered 1 to 7 starting on Monday, so 1 gives monday and 7 gives sunday. A null
     * result means that day has no entry.
     */
    fun getForDay(dayOfWeek: Int): OpeningHoursEntryDto? {
        // Any number outside 1 to 7, such as 0 or 8, throws IllegalArgumentException.
        return when (dayOfWeek) {
            1 -> monday
            2 -> tuesday
            3 -> wednesday
            4 -> thursday
            5 -> friday
            6 -> saturday
            7 -> sunday
            else -> throw IllegalArgumentException("Invalid day index.")
        }
    }
}
