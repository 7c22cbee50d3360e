/*
 * A fishery's id, name and location point, marked Serializable for Java object serialization.
 */
package pl.nortalor.app.api.bathymetry

import pl.nortalor.app.api.geo.PointDto
import java.io.Serializable

data class FisheryDto(
    val id: Int,
    val name: String,
    val location: PointDto
) : Serializable
