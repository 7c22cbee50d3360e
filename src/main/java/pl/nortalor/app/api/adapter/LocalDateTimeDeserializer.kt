/*
 * Turns a JSON string into a LocalDateTime by trying four formatters in order and keeping the
 * first that parses the whole text. ISO values with a T, space-separated times with or without
 * seconds, and bare dates are all accepted, and errors reach Gson as JsonParseException.
 */
package pl.nortalor.app.api.adapter

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder

import org.threeten.bp.temporal.ChronoField

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import org.threeten.bp.LocalDateTime

class LocalDateTimeDeserializer : JsonDeserializer<LocalDateTime> {
    private val supportedFormats: List<DateTimeFormatter>

    init {
        // Date-only values get their time fields defaulted to zero
        val formatter = DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd")
            .parseDefaulting(ChronoField.HOUR_OF_DAY, 0L)
            .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0L)
            .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0L)
            .toFormatter()

        // ISO_LOCAL_DATE_TIME also takes fractional seconds, e.g. "2024-05-01T10:30:15.5", while
        // the last entry maps "2024-05-01" to 2024-05-01T00:00.
        supportedFormats = listOf(
            DateTimeFormatter.ISO_LOCAL_DATE_TIME,
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
            formatter
        )
    }

    private fun parseDate(s: String): LocalDateTime {
        for (format in supportedFormats) {
            try {
                // A formatter that leaves text unparsed or yields no time of day throws, so the
                // loop moves on to the next one.
                return LocalDateTime.parse(s, format)
            } catch (ignored: Exception) {
                continue
            }
        }

        throw IllegalArgumentException("Could not parse date string: $s")
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDateTime {
        return try {
            val s = json!!.asJsonPrimitive.asString
            parseDate(s)
        } catch (e: Exception) {
            // Null input, non-string JSON and unmatched text all end up here.
            throw JsonParseException(e.message, e)
        }
    }

}
