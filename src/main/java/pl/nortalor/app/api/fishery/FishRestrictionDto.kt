/*
 * Holds one fish's length, catch-limit and season rules, and derives from the optional season
 * dates a short period label and whether the season is in effect now.
 */
package pl.nortalor.app.api.fishery

import java.io.Serializable

import pl.nortalor.app.utils.ext.format

import org.threeten.bp.LocalDateTime

data class FishRestrictionDto(
    val fishId: Int,
    val fishName: String,
    val lengthFrom: Int,
    val lengthTo: Int,
    val limit: String?,
    val startDate: LocalDateTime?,
    val endDate: LocalDateTime?,
    val isLengthFromSpecial: Boolean?,
    val isLengthToSpecial: Boolean?,
    val isLimitSpecial: Boolean?,
    val isPeriodSpecial: Boolean?
): Serializable {

    fun getTimeString(): String? {
        if (startDate != null && endDate != null) {
            // Gives a label only when both dates exist, with the year left out, e.g. "01.03 -
            // 31.05".
            return "${startDate.format("dd.MM")} - ${endDate.format("dd.MM")}"
        }
        return null
    }

    // Active when today lies strictly between the start and end dates
    fun isActive(): Boolean {
        // If either date is missing, the restriction counts as inactive. The dates are compared
        // with the current date and time, so a start equal to now is not yet active.
        if (startDate != null && endDate != null) {
            val now = LocalDateTime.now()
            if (startDate.isBefore(now) && endDate.isAfter(now)) {
                return true
            }
        }
        return false
    }
}
