/*
 * Holds a serializable map license and converts it into the database licence type, field by field.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable
import java.util.Date
import pl.nortalor.app.database.bathymetry.BathymetryMapLicence

data class UserBathymetryMapLicenseDto(
    val id: Int,
    val subscriptionPeriod: Int,
    val activatedAt: Date?,
    val expiresAt: Date?,
):Serializable{
    fun toBathymetryMapLicence(): BathymetryMapLicence{
        // Null activation or expiry dates are passed through unchanged.
        return BathymetryMapLicence(
            id,subscriptionPeriod,activatedAt,expiresAt
        );
    }
}
