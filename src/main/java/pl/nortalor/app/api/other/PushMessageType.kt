/*
 * Maps the numeric push type sent in JSON onto an enum through a Gson deserializer.
 */
package pl.nortalor.app.api.other

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

enum class PushMessageType {
	DEFAULT,
	FISHERY_LICENSES,
	BATHYMETRY_MAP,
	OPEN_URL;

	class Deserializer : JsonDeserializer<PushMessageType> {

		override fun deserialize(
			element: JsonElement?,
			type: Type?,
			context: JsonDeserializationContext?
		): PushMessageType {
			// The wire numbers are not the ordinals: 0 gives FISHERY_LICENSES, and an unlisted
			// number such as 7 falls back to DEFAULT.
			return when (element!!.asJsonPrimitive.asInt) {
				0 -> FISHERY_LICENSES
				1 -> BATHYMETRY_MAP
				2 -> OPEN_URL
				else -> DEFAULT
			}
		}
	}
}
