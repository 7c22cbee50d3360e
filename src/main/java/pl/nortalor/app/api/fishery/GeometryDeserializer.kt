/*
 * Lets Gson build a Mapbox Geometry by passing the JSON object's text to the Mapbox Feature parser
 * and taking that feature's geometry, giving null instead of throwing.
 */
package pl.nortalor.app.api.fishery

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import java.lang.reflect.Type

/**
 * Custom deserializer for Mapbox Geometry using Feature parser
 */
class GeometryDeserializer : JsonDeserializer<Geometry> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Geometry? {
        if (json == null) return null
        return try {
            val geoJson = json.asJsonObject.toString()
            val feature = Feature.fromJson(geoJson)
            feature.geometry()
        } catch (e: Exception) {
            // Non-object elements and parse errors end here, so callers get null geometry.
            null
        }
    }
}
