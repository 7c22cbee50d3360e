/*
 * Describes one day's hours as a 24-hour flag, a closed flag and optional opening and closing
 * times, convertible to a DTO or display text.
 */
package pl.nortalor.app.model

import android.content.Context
import pl.nortalor.app.R
import pl.nortalor.app.api.other.OpeningHoursEntryDto
import org.threeten.bp.LocalTime
import java.io.Serializable

data class OpeningHoursData(
	val isOpen24Hours: Boolean = false,
	val isClosed: Boolean = false,
	val openingTime: LocalTime? = null,
	val closingTime: LocalTime? = null,
) : Serializable {
	fun toDto() = OpeningHoursEntryDto(isOpen24Hours, isClosed, openingTime, closingTime)

	/**
	 * The 24-hour flag wins over closed. Otherwise the times are printed as they are, so a missing
	 * one appears as "null".
	 */
	fun toString(context: Context): String {
		return if (isOpen24Hours) {
			context.getString(R.string.open_24_hours)
		} else if (isClosed) {
			context.getString(R.string.opening_hours_closed)
		} else {
			"$openingTime - $closingTime"
		}
	}
}
