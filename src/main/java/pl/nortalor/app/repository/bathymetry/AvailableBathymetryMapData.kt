/*
 * Pairs a bathymetry map's API details with its optional user-side map record.
 */
package pl.nortalor.app.repository.bathymetry

import java.io.Serializable

import pl.nortalor.app.api.bathymetry.BathymetryMapDto
import pl.nortalor.app.database.bathymetry.BathymetryMap as UserBathymetryMap

data class AvailableBathymetryMapData(
    val mapDetails: BathymetryMapDto,
    val userMap: UserBathymetryMap?,
) : Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    val mapId = mapDetails.id
}
