/*
 * A permit record read from JSON by Gson, with SerializedName mapping snake_case keys, and
 * Serializable so Java serialization can carry it. getDurationString and getNameString share the
 * same logic: they look up the text in PermitTypes.resStrings and swap in the matching string
 * resource through the given Context. Text with no label is returned unchanged.
 */
package pl.nortalor.app.model

import android.content.Context
import app.analytics.PermitTypes
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Permit(
    val regulamin: String? = null,
    val logo: String? = null,
    val pzw: String? = null,
    val year: String,
    val name: String,
    val fishery: String? = null,
    val group: String? = null,
    val owner: String? = null,
    val description: String? = null,
    @SerializedName("discount_description")
    val discountDescription: String? = null,
    val id: String,
    val price: String? = null,
    @SerializedName("price_pzw")
    val pricePzw: String? =null,
    val duration: String? = null,
    val statut: Int = 0,
    val error: String? = null,
    val dates: List<PermitDate> = listOf(),
    val discounts: List<Discount> = listOf(),
    @SerializedName("durationData")
    val durationDate: DurationDate? = null,
    val durationDays: Int
): Serializable {
    // A value of the form "name (type)" has both parts translated separately when a label exists.
    fun getDurationString(context: Context): String? {

        // A null duration skips all lookups, so null is returned.
        if (duration != null) {
            if (duration.contains("(") && duration.contains(")")) {
                // The character just before "(" is dropped, so input is expected as "name (type)"
                // with one space. For example, "Day (Boat)" splits into "Day" and "Boat".
                var permitName = duration.substring(0, duration.indexOf("(") - 1)
        var permitType = duration.substring(duration.indexOf("(") + 1, duration.indexOf(")"))

    // Labels match only on the exact text. Each part is translated on its own, so an unknown part
    // keeps its raw text.
    if (PermitTypes.resStrings[permitType] != null) {
        permitType = context.getString(PermitTypes.resStrings[permitType]!!)
    }
    if (PermitTypes.resStrings[permitName] != null) {
        permitName = context.getString(PermitTypes.resStrings[permitName]!!)
    }

    return "$permitName ($permitType)"
            } else {
                // Text without both brackets is looked up as a whole.
                if (PermitTypes.resStrings[duration] != null) {
        return context.getString(PermitTypes.resStrings[duration]!!)
    }
                return duration
            }
        }
        return duration
    }

    // A name of the form "name (type)" has both parts translated separately when a label exists.
    fun getNameString(context: Context): String {
        // Same split as getDurationString, but name is non-null, so a String is always returned.
        if (name.contains("(") && name.contains(")")) {
            var permitName = name.substring(0, name.indexOf("(") - 1)
            var permitType = name.substring(name.indexOf("(") + 1, name.indexOf(")"))

            if (PermitTypes.resStrings[permitType] != null) {
                permitType = context.getString(PermitTypes.resStrings[permitType]!!)
            }
            if (PermitTypes.resStrings[permitName] != null) {
                permitName = context.getString(PermitTypes.resStrings[permitName]!!)
            }

            return "$permitName ($permitType)"
        } else {
            if (PermitTypes.resStrings[name] != null) {
                return context.getString(PermitTypes.resStrings[name]!!)
            }
            return name
        }
    }
}
