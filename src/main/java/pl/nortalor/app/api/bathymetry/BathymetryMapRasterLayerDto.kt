/*
 * Describes one raster layer; its description is the only field that may be null.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable

data class BathymetryMapRasterLayerDto(
    val id: Int,
    val name: String,
    val description: String?,
    val imageUrl: String,
) : Serializable
