/*
 * Adds Date helpers that format with SimpleDateFormat or read a Calendar field. Both use the
 * default locale and time zone, and each call builds a new formatter or Calendar.
 */
package pl.nortalor.app.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private fun Date.format(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

private fun Date.get(field: Int) = Calendar.getInstance().also { it.time = this }.get(field)

fun Date.toDMY(): String = format("dd.MM.yyyy")

fun Date.toHM(): String = format("HH:mm")

fun Date.toHMS(): String = format("HH:mm:ss")

fun Date.toYMD(): String = format("yyyy-MM-dd")

fun Date.toYMDHMS(): String = format("yyyy-MM-dd HH:mm:ss")

/**
 * MMMM spells the month name in the default locale's language.
 */
fun Date.toReadableDMY(): String = format("d MMMM yyyy")

/**
 * Compares calendar days as yyyy-MM-dd strings, so any time on today's date counts.
 */
fun Date.isToday() = toYMD() == Date().toYMD()

/**
 * Both ends are inclusive, and the result is false if either bound is null.
 */
fun Date.isBetween(start: Date?, end: Date?) = start != null && end != null && !before(start) && !after(end)

fun Date.getYears() = get(Calendar.YEAR)

/**
 * Calendar.MONTH is zero-based: a March date gives 2.
 */
fun Date.getMonthOfYear() = get(Calendar.MONTH)

fun Date.getDayOfMonth() = get(Calendar.DAY_OF_MONTH)

fun Date.getHour() = get(Calendar.HOUR_OF_DAY)

fun Date.getMinute() = get(Calendar.MINUTE)
