/*
 * Fishing circuit details with an optional tenancy period.
 */
package pl.nortalor.app.api.fishery

import org.threeten.bp.LocalDateTime
import java.io.Serializable

data class FishingCircuitDto(
    val id: Int,
    val name: String,
    val number: String,
    val description: String?,
    val tenancyStartDate: LocalDateTime?,
    val tenancyEndDate: LocalDateTime?
): Serializable {
    /**
     * True only when both dates are non-null; one missing date gives false.
     */
    val hasTenancyDates: Boolean
        get() {
            return tenancyStartDate !== null && tenancyEndDate !== null
        }
}
