/*
 * Holds an API error whose "message" JSON may be a primitive or an object. get walks a dotted path
 * through nested objects, for example "fields.email" on {"fields":{"email":"x"}} yields "x". It
 * returns null when the message is not an object or a key is missing.
 */
package pl.nortalor.app.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ErrorDto(
    @SerializedName("message")
    val data: JsonElement,
    val errorCode: String?,
) {
    private fun getDataAsObject(): JsonObject? = if (data.isJsonObject) {
        data.asJsonObject
    } else null

    operator fun get(path: String): JsonElement? {
        var data: JsonElement = getDataAsObject() ?: return null

        path.split(".").map { it.trim() }
            .forEach {
                data = data.asJsonObject.get(it) ?: return null
            }

        return data
    }

    override fun toString(): String {
        return if (data.isJsonPrimitive) data.asString else "$data"
    }
}
