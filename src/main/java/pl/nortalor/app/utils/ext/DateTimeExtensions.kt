/*
 * Adds formatting helpers for threetenbp LocalDateTime and LocalTime, plus conversion of a
 * LocalDateTime to epoch milliseconds.
 */
package pl.nortalor.app.utils.ext

import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

typealias LocalDateTime = org.threeten.bp.LocalDateTime

fun LocalDateTime.format(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = format(DateTimeFormatter.ofPattern(pattern))

fun LocalTime.format(pattern: String = "HH:mm"): String = format(DateTimeFormatter.ofPattern(pattern))

fun LocalDateTime.toDMY() = format("dd.MM.yyyy")

fun LocalDateTime.toDMYHM() = format("dd.MM.yyyy HH:mm")

fun LocalTime.toHM() = format("HH:mm")

/**
 * Reads the value in the device's current zone; a time inside a daylight-saving gap is shifted
 * later by the gap's length.
 */
fun LocalDateTime.getTime(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

val LocalDateTime.time: Long
    /**
     * JvmName gives Java callers time(), since a getter named getTime would clash with the
     * getTime() function.
     */
    @JvmName("time") get() = getTime()
