/*
 * Turns a JSON string into a java.util.Date by trying three fixed patterns in turn, longest first,
 * and reports any failure to Gson as a JsonParseException.
 */
package pl.nortalor.app.api.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateDeserializer : JsonDeserializer<Date> {
    /**
     * Order matters: SimpleDateFormat.parse accepts a matching prefix and ignores the rest, so
     * "2024-05-01 10:30" tried with the date-only pattern first would lose its time.
     */
    private val supportedFormats = listOf(
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US),
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US),
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
    )

    private fun parseDate(s: String): Date {
        for (format in supportedFormats) {
            try {
                return format.parse(s)
            } catch (ignored: Exception) {
                continue
            }
        }

        throw IllegalArgumentException("Could not parse date string: '$s'.")
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        return try {
            val s = json!!.asJsonPrimitive.asString
            parseDate(s)
        } catch (e: Exception) {
            // Null input, non-primitive JSON and unmatched text all end up here.
            throw JsonParseException(e.message, e)
        }
    }
}
