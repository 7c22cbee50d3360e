/*
 * Reads and writes LocalTime as JSON strings and passes JSON null through in both directions;
 * writing uses the format extension, and reading splits the text on colons.
 */
package pl.nortalor.app.api.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import pl.nortalor.app.utils.ext.format

import org.threeten.bp.LocalTime

class LocalTimeAdapter : TypeAdapter<LocalTime>() {

    override fun write(out: JsonWriter?, value: LocalTime?) {
        if (value == null)  out?.nullValue() else out?.value(value.format())
    }

    override fun read(reader: JsonReader): LocalTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // Accepts "hours:minutes" with optional ":seconds"
        val s = reader.nextString()
        val parts = s.split(":")
        if (parts.size < 2) {
            throw IllegalArgumentException("Invalid time value: $s")
        }
        // Non-numeric parts throw NumberFormatException, and out-of-range values such as "25:00"
        // make LocalTime.of throw, so bad input is never clamped.
        val hour = parts[0].toInt()
        val minute = parts[1].toInt()
        // Four or more parts, e.g. "10:30:15:00", are rejected.
        return when (parts.size) {
            2 -> LocalTime.of(hour, minute)
            3 -> LocalTime.of(hour, minute, parts[2].toInt())
            else -> throw IllegalArgumentException("Invalid time value: $s")
        }
    }
}
