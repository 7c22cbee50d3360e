/*
 * Describes one day's hours as two flags plus optional opening and closing times.
 */
package pl.nortalor.app.api.other

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalTime
import java.io.Serializable

data class OpeningHoursEntryDto(
        val isOpen24Hours: Boolean,
        val isClosed: Boolean,
        @SerializedName("from") val openingTime: LocalTime?,
        @SerializedName("to") val closingTime: LocalTime?) : Serializable
