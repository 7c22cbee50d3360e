package pl.nortalor.app.api.adapter

import al.b_2
import al.c_2

import cl.a_2

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import yk.g_2

class LocalDateTimeDeserializer : JsonDeserializer<g_2> {
    private val supportedFormats: List<b_2>

    init {
        // Date-only values get their time fields defaulted to zero
        val formatter = c_2()
            .j("yyyy-MM-dd")
            .A(a_2.D, 0L)
            .A(a_2.MINUTE_OF_HOUR, 0L)
            .A(a_2.x, 0L)
            .E()

        // Order matters: each formatter is tried in turn and the first that parses wins, so
        // stricter patterns come before the date-only fallback.
        supportedFormats = listOf(
            b_2.q,
            b_2.h("yyyy-MM-dd HH:mm:ss"),
            b_2.h("yyyy-MM-dd HH:mm"),
            formatter
        )
    }

    private fun parseDate(s: String): g_2 {
        for (format in supportedFormats) {
            try {
                // A date-only string such as "2024-05-01" matches only the last formatter and
                // becomes midnight of that day.
                return g_2.m0(s, format)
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
