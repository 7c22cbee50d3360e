/*
 * Turns the result kind strings sent by the API into enum constants, and gives each constant a
 * localized label. Gson parses this type only through the nested Deserializer, not by matching
 * constant names, so the JSON string "Owner" becomes FISHERY_OWNER.
 */
package pl.nortalor.app.api.search

import android.content.Context

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter

import java.lang.reflect.Type

import pl.nortalor.app.R

@JsonAdapter(SearchResultType.Deserializer::class)
enum class SearchResultType(private val nameResId: Int) {
    FISHERY(R.string.fishery),
    SHOP(R.string.store),
    FISHERY_OWNER(R.string.water_host),
    FISHING_CIRCUIT(R.string.fishing_circuit),
    RZGW(R.string.rzgw);

    /**
     * Reads the label from the given Context's resources, so it follows that Context's locale.
     */
    fun getTypeName(context: Context): String {
        return context.getString(nameResId)
    }

    class Deserializer : JsonDeserializer<SearchResultType> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): SearchResultType {
            // Matching is exact and case-sensitive: an unlisted string such as "fishery" throws
            // IllegalArgumentException out of the Gson parse instead of yielding null.
            return when (val typeName = json.asJsonPrimitive.asString) {
                "Fishery" -> FISHERY
                "Owner" -> FISHERY_OWNER
                "Shop" -> SHOP
                "FishingCircuit" -> FISHING_CIRCUIT
                "Rzgw" -> RZGW
                else -> throw IllegalArgumentException("Unknown type: $typeName")
            }
        }
    }
}
