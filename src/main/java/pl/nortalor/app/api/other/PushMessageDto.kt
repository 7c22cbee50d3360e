/*
 * Holds one push message as read by Gson, with its type decoded from a number by
 * PushMessageType.Deserializer and an optional map of extra string data. The typed getters read
 * that map and turn a missing key, a null value or a value that fails to convert into null.
 */
package pl.nortalor.app.api.other

import com.google.gson.annotations.JsonAdapter
import org.threeten.bp.LocalDateTime as Timestamp
import java.io.Serializable

data class PushMessageDto(
	val recipientId: Int,
	val recipientHash: String,
	val campaignId: Int,
	val userId: Int,
	val title: String?,
	val body: String?,
	@JsonAdapter(PushMessageType.Deserializer::class)
	val type: PushMessageType,
	val data: Map<String, String?>?,
	val receivedAt: Timestamp?,
	var openedAt: Timestamp?,
	val createdAt: Timestamp
) : Serializable {

	private fun getDataAsLong(key: String): Long? =
		getDataField(key) { itString -> itString.toLongOrNull() }

	// Returns null when the key is missing or the value cannot be converted.
	private fun <T> getDataField(key: String, transform: (String) -> T): T? =
		data?.get(key)
			?.let {
				try {
					transform(it)
				} catch (e: Exception) {
					null
				}
			}

	fun getDataAsString(key: String): String? =
		data?.get(key)

	/**
	 * Parses as Long first and then narrows, so "42" gives 42 and "abc" gives null.
	 */
	fun getDataAsInt(key: String): Int? =
		getDataAsLong(key)?.toInt()

	val wasOpened: Boolean
		get() = openedAt != null

	val wasReceived: Boolean
		get() = receivedAt != null
}
