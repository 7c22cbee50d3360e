/*
 * Holds one user's bathymetry map with its fishery and optional license as a serializable value.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable
import pl.nortalor.app.database.bathymetry.BathymetryMapIndex

data class UserBathymetryMapDto(
    val mapId: Int,
    val fisheryId: Int,
    val fisheryName: String,
    val directAccess: Boolean,
    val map: UserBathymetryMapDataDto,
    val license: UserBathymetryMapLicenseDto?,
):Serializable{
    fun getIndex(): BathymetryMapIndex{
        // Without a license, the index is looked up with a null license id.
        return BathymetryMapIndex.get(mapId, license?.id);
    }
}
