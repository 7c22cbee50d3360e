/*
 * Decodes transaction status ids from JSON: the class-level JsonAdapter makes Gson use
 * Deserializer wherever this enum appears, and Deserializer delegates to fromId.
 */
package pl.nortalor.app.api.other

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

@JsonAdapter(TransactionStatus.Deserializer::class)
enum class TransactionStatus(val id: Int) {
	/**
	 * Each id here matches the number fromId accepts for that constant.
	 */
	PENDING(1),
	SUCCESS(2),
	ERROR(3),
	REFUNDED(4);

	class Deserializer : JsonDeserializer<TransactionStatus> {

		override fun deserialize(
			element: JsonElement?,
			type: Type?,
			context: JsonDeserializationContext?
		): TransactionStatus =
			fromId(element!!.asJsonPrimitive.asInt)
	}

	companion object {

		/**
		 * Unlike PushMessageType there is no fallback: an id outside 1 to 4, such as 0, throws
		 * IllegalArgumentException out of the Deserializer.
		 */
		fun fromId(id: Int) =
			when (id) {
				1 -> PENDING
				2 -> SUCCESS
				3 -> ERROR
				4 -> REFUNDED
				else -> throw IllegalArgumentException("Unknown status id.")
			}
	}
}
