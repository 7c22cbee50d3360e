/*
 * Describes a fishery tied to a bathymetry map by its id, name, point location and bounding box.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable

import pl.nortalor.app.api.geo.BoundingBoxDto
import pl.nortalor.app.api.geo.PointDto

data class BathymetryMapFisheryDto(
    val id: Int,
    val name: String,
    val location: PointDto,
    val bbox: BoundingBoxDto,
) : Serializable
