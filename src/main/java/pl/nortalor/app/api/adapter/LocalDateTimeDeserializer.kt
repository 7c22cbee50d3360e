package pl.nortalor.app.api.adapter

import org.threeten.bp.format.DateTimeFormatter as b_2
import org.threeten.bp.format.DateTimeFormatterBuilder as c_2

import org.threeten.bp.temporal.ChronoField as a_2

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import org.threeten.bp.LocalDateTime as g_2

class LocalDateTimeDeserializer : JsonDeserializer<g_2> {
    private val supportedFormats: List<b_2>

    init {
        // Date-only values get their time fields defaulted to zero
        val formatter = c_2()
            .appendPattern("yyyy-MM-dd")
            .parseDefaulting(a_2.HOUR_OF_DAY, 0L)
            .parseDefaulting(a_2.MINUTE_OF_HOUR, 0L)
            .parseDefaulting(a_2.SECOND_OF_MINUTE, 0L)
            .toFormatter()

        // Order matters: each formatter is tried in turn and the first that parses wins, so
        // stricter patterns come before the date-only fallback.
        supportedFormats = listOf(
            b_2.ISO_LOCAL_DATE_TIME,
            b_2.ofPattern("yyyy-MM-dd HH:mm:ss"),
            b_2.ofPattern("yyyy-MM-dd HH:mm"),
            formatter
        )
    }

    private fun parseDate(s: String): g_2 {
        for (format in supportedFormats) {
            try {
                // A date-only string such as "2024-05-01" matches only the last formatter and
                // becomes midnight of that day.
                return g_2.parse(s, format)
            } catch (ignored: Exception) {
                continue
            }
        }

        // Reaching here means every formatter failed; deserialize wraps this in
        // JsonParseException.
        throw IllegalArgumentException("Could not parse date string: $s")
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): g_2 {
        return try {
            val s = json!!.asJsonPrimitive.asString
            parseDate(s)
        } catch (e: Exception) {
            throw JsonParseException(e.message, e)
        }
    }

}
