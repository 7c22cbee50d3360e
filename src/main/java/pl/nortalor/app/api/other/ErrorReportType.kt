/*
 * Enumerates the kinds of error report, each with a numeric id that Gson writes in place of the
 * constant's name.
 */
package pl.nortalor.app.api.other

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

@JsonAdapter(ErrorReportType.Serializer::class)
enum class ErrorReportType(val typeId: Int) {
    STORE(1),
    FISHERY(2),
    OWNER(3),
    PSR(4);

    class Serializer : JsonSerializer<ErrorReportType> {
        override fun serialize(src: ErrorReportType, typeOfSrc: Type,
                               context: JsonSerializationContext): JsonElement {
            return context.serialize(src.typeId)
        }
    }
}
