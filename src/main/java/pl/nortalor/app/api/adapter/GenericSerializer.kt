/*
 * Lets Gson serialize any JsonSerializable by calling that object's own serialize, with the type
 * and context passed on unchanged.
 */
package pl.nortalor.app.api.adapter

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class GenericSerializer : JsonSerializer<JsonSerializable> {
    override fun serialize(src: JsonSerializable, papa: Type?, context: JsonSerializationContext?): JsonElement {
        return src.serialize(papa, context)
    }
}
