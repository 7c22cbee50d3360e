/*
 * Lets a type build its own Gson JsonElement; both arguments are nullable.
 */
package pl.nortalor.app.api.adapter

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

interface JsonSerializable {
    fun serialize(type: Type?, context: JsonSerializationContext?): JsonElement
}
