/*
 * Carries one bathymetry map listing as an immutable Serializable value: seller, fishery and its
 * location, rating, image and group totals, plus nullable search-match and distance fields.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable
import pl.nortalor.app.api.geo.PointDto

data class AvailableBathymetryMapDto(
    val id: Int,
    val sellerId: Int,
    val sellerName: String,
    val fisheryId: Int,
    val fisheryName: String,
    val fisheryLocation: PointDto,
    val avgRating: Float,
    val reviewCount: Int,
    val imageUrl: String,
    val groupMinPrice: Int,
    val groupMapCount: Int,
    val groupHasRasterLayers: Boolean,
    val fisheries: List<FisheryDto>?,
    val matchedFisheryName: String?,
    val matchIndices: List<List<Int>>?,
    val userDistance: Float?
) : Serializable
