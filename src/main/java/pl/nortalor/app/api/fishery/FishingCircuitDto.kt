package pl.nortalor.app.api.fishery

import org.threeten.bp.LocalDateTime as g_2
import java.io.Serializable

data class FishingCircuitDto(
    val id: Int,
    val name: String,
    val number: String,
    val description: String?,
    val tenancyStartDate: g_2?,
    val tenancyEndDate: g_2?
): Serializable {
    /**
     * True only when both ends of the tenancy are known.
     */
    val hasTenancyDates: Boolean
        get() {
            return tenancyStartDate !== null && tenancyEndDate !== null
        }
}
