/*
 * Re-exports the utils date formatting and comparison extensions as plain functions of this
 * package. Each one forwards to its import alias, so the wrappers hold no logic of their own.
 */
package app.analytics

import pl.nortalor.app.utils.isBetween as between
import pl.nortalor.app.utils.isToday as today
import pl.nortalor.app.utils.toDMY as dmy
import pl.nortalor.app.utils.toHM as hm
import pl.nortalor.app.utils.toHMS as hms
import pl.nortalor.app.utils.toReadableDMY as readableDmy
import pl.nortalor.app.utils.toYMD as ymd
import pl.nortalor.app.utils.toYMDHMS as ymdhms
import java.util.Date

fun toDMY(date: Date) = date.dmy()

fun toYMD(date: Date) = date.ymd()

fun toHM(date: Date) = date.hm()

fun toHMS(date: Date) = date.hms()

fun toYMDHMS(date: Date) = date.ymdhms()

fun toReadableDMY(date: Date) = date.readableDmy()

fun isToday(date: Date) = date.today()

/**
 * This calls the aliased between import, not itself, because the alias name differs.
 */
fun Date.isBetween(start: Date?, end: Date?) = between(start, end)
