/*
 * A Gson deserializer that turns a JSON object with lat, lng and an optional alt number into a
 * GeoPoint.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.metadata

import geo.GeoPoint
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PointAdapter : JsonDeserializer<GeoPoint> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GeoPoint {

        val jsonObject = json.asJsonObject

        return GeoPoint(
            jsonObject["lat"].asDouble,
            jsonObject["lng"].asDouble,
            jsonObject["alt"]?.asDouble
        )
    }
}
