/*
 * Writes an Android Location as a JSON object with lat and lng, adding alt only when the altitude
 * is strictly positive.
 */
package pl.nortalor.app.api.adapter

import android.location.Location

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class LocationSerializer : JsonSerializer<Location> {
    override fun serialize(src: Location, type: Type?, context: JsonSerializationContext?): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty("lat", src.latitude)
        jsonObject.addProperty("lng", src.longitude)
        // An altitude of 0.0 or a negative one, e.g. -12.5, is left out of the object entirely.
        if (src.altitude.takeIf { it > 0 } != null) {
            jsonObject.addProperty("alt", src.altitude)
        }

        return jsonObject
    }
}
