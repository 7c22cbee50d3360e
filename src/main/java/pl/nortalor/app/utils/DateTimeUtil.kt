/*
 * Parses and formats yyyy-MM-dd HH:mm and yyyy-MM-dd HH:mm:ss strings. Every call uses a new
 * SimpleDateFormat in the default locale and zone.
 */
package pl.nortalor.app.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtil {
    private fun ymdhmsFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun ymdhmFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Throws ParseException when the text doesn't start with the pattern; extra trailing
     * characters are ignored.
     */
    fun parseYmdhm(text: String?): Date = ymdhmFormat().parse(text)

    fun parseYmdhms(text: String?): Date? = ymdhmsFormat().parse(text)

    fun parseDate(text: String?): Date = ymdhmsFormat().parse(text)

    /**
     * Turns any exception from parseDate, including one for a null text, into null.
     */
    fun toDate(text: String?): Date? = runCatching { parseDate(text) }.getOrNull()

    fun formatDate(date: Date) = date.toDMY()

    /**
     * Gives Dec 31 at 23:59:59 of the current year; the milliseconds keep whatever value
     * getInstance held.
     */
    fun currentYearEnd(): Date = Calendar.getInstance().apply {
        set(get(Calendar.YEAR), Calendar.DECEMBER, 31, 23, 59, 59)
    }.time
}

fun isToday(date: Date) = date.isToday()
