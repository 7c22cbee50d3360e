/*
 * Pairs a map id with a licence id, storing 0 when no licence is given, and prints as
 * "mapId,licenceId".
 */
package pl.nortalor.app.database.bathymetry

import java.io.Serializable

data class BathymetryMapIndex(
    val mapId: Int,
    val licenceId: Int,
) : Serializable {
    companion object {
        fun get(mapId: Int, licenceId: Int? = null) = BathymetryMapIndex(mapId, licenceId ?: 0)
    }

    override fun toString(): String {
        return "$mapId,$licenceId"
    }
}
