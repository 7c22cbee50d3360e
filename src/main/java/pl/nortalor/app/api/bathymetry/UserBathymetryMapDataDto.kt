/*
 * Describes a user's map: its fisheries, optional file metadata, approximate size and image URL;
 * Java serialization fails at run time unless the nested types are also Serializable.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable

data class UserBathymetryMapDataDto(
    val id: Int,
    val approxFileSize: Long?,
    val fisheries: List<AssociatedFisheryDto>,
    val fileMetadata: BathymetryMapFileMetadataDto?,
    val imageUrl: String
) : Serializable
