/*
 * Identifies a map owner by id and three required name strings.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable

data class BathymetryMapOwnerDto(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val displayName: String,
) : Serializable
