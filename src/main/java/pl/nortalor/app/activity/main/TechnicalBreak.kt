/*
 * A JSON-mapped break window with a message, reporting whether the current time falls inside it.
 */
package pl.nortalor.app.activity.main

import com.google.gson.annotations.SerializedName
import pl.nortalor.app.utils.DateTimeUtil
import pl.nortalor.app.utils.isBetween
import java.util.Date

data class TechnicalBreak(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    val message: Message,
) {
    /**
     * Parses both date strings again and checks the current time on every read.
     */
    val isActive: Boolean
        get() {
            val startCal = DateTimeUtil.toDate(startDate)
            val endCal = DateTimeUtil.toDate(endDate)
            return Date().isBetween(startCal, endCal)
        }
}
