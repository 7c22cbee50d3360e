/*
 * One date range of a permit, read from JSON by Gson. Both times stay unparsed strings.
 */
package pl.nortalor.app.model

import com.google.gson.annotations.SerializedName

data class PermitDate(
    val id: String,
    @SerializedName("permit_id")
    val permitId: String,
    @SerializedName("datetime_from")
    val datetimeFrom: String,
    @SerializedName("datetime_to")
    val datetimeTo: String
)
