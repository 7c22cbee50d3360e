/*
 * A maintenance window with a message. isActive checks the current time against the parsed start
 * and end strings.
 */
package pl.nortalor.app.model

import app.analytics.DateTimeUtil
import app.analytics.isBetween
import com.google.gson.annotations.SerializedName
import java.util.Date

data class TechnicalBreak(
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    val message: Message
){
    fun isActive(): Boolean{
        // Date() is the moment of the call, and both bounds are parsed again on each call.
        return Date().isBetween(
            DateTimeUtil.parseYmdhm(startDate),
            DateTimeUtil.parseYmdhm(endDate)
        )
    }
}
