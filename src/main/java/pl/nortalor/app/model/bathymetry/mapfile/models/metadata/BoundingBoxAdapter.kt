/*
 * A Gson deserializer that builds a bounding box from a JSON object with sw and ne corner objects,
 * each holding lat and lng numbers.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.metadata

import geo.BoundingBox
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BoundingBoxAdapter: JsonDeserializer<BoundingBox> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BoundingBox {

        val jsonObject = json.asJsonObject

        // If the sw or ne field is absent, this line throws instead of returning a partial box.
        val swObject = jsonObject["sw"].asJsonObject
        val neObject = jsonObject["ne"].asJsonObject

        // Corners are passed south-west first, each as latitude and then longitude.
        return BoundingBox.fromCorners(
            swObject["lat"].asDouble,
            swObject["lng"].asDouble,
            neObject["lat"].asDouble,
            neObject["lng"].asDouble
        )

    }
}
