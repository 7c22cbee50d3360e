/*
 * Enumerates fishery kinds, each with a numeric id, a reservoir flag that is true for Lake, Pond,
 * OxbowLake and DammedReservoir, and a string resource for its label. getTypeName resolves that
 * resource through an Android Context. The nested Deserializer turns a JSON number into a constant
 * once it is registered with Gson.
 */
package pl.nortalor.app.api.fishery

import android.content.Context
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import pl.nortalor.app.R
import java.lang.reflect.Type

enum class FisheryType(val id: Int, val isReservoir: Boolean, val nameResId: Int) {
    Lake(1, true, R.string.fishery_type_lake),
    Canal(2, false, R.string.fishery_type_canal),
    Sea(3, false, R.string.fishery_type_sea),
    River(4, false, R.string.fishery_type_river),
    GreatLowlandRiver(5, false, R.string.fishery_type_great_lowland_river),
    Pond(6, true, R.string.fishery_type_pond),
    /// Starorzecze
    OxbowLake(7, true, R.string.fishery_type_oxbow_lake),
    DammedReservoir(8, true, R.string.fishery_type_dammed_reservoir),
    ;


    fun getTypeName(context: Context): String {
        return context.getString(nameResId);

    }

    /**
     * Matches on id, not ordinal, so each new constant also needs a branch here.
     */
    class Deserializer: JsonDeserializer<FisheryType> {
        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext?
        ): FisheryType {
            val id = element!!.asJsonPrimitive.asInt;

            // Ids outside 1..8, such as 0 or 9, throw IllegalArgumentException; 5 gives
            // GreatLowlandRiver.
            return when(id) {
                1 -> Lake;
                2 -> Canal;
                3 -> Sea;
                4 -> River;
                5 -> GreatLowlandRiver;
                6 -> Pond;
                7 -> OxbowLake;
                8 -> DammedReservoir;
                else -> throw IllegalArgumentException("Unknown fishery type: $id.");
            }
        }
    }
}
