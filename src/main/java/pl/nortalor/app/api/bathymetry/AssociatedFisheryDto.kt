/*
 * Fishery linked to a map, where the location may be null; the class is Serializable.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable

import pl.nortalor.app.api.geo.PointDto

data class AssociatedFisheryDto(
    val id: Int,
    val name: String,
    val location: PointDto?
): Serializable
