/*
 * Copies a licence's period and date window from its API object and derives activated, expired and
 * valid states from those dates against the current time.
 */
package pl.nortalor.app.database.bathymetry

import pl.nortalor.app.api.bathymetry.BathymetryMapLicenceDto
import java.io.Serializable
import java.util.Date

data class BathymetryMapLicence(
    val id: Int,
    val subscriptionPeriod: Int,
    var activatedAt: Date? = null,
    var expiresAt: Date? = null,
) : Serializable {
    /**
     * A licence with only one date set counts as neither activated nor valid.
     */
    fun isActivated() = activatedAt != null && expiresAt != null

    fun isExpired() = if (isActivated()) {
        val now = Date()
        now.after(activatedAt) && now.after(expiresAt)
    } else false

    fun isValid() = isActivated() && !isExpired()

    companion object {
        fun fromDto(dto: BathymetryMapLicenceDto) = BathymetryMapLicence(
            dto.id,
            dto.subscriptionPeriod,
            dto.activatedAt,
            dto.expiresAt,
        )
    }
}
