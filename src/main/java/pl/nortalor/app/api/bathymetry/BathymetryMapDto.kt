/*
 * Holds one bathymetry map's full details as a Serializable data class; its raster-layer
 * properties are derived from fileMetadata on every read, not stored.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable

data class BathymetryMapDto(
    val id: Int,
    val minPrice: Int,
    val subscriptions: List<SubscriptionDto>?,
    val rating: Float,
    val reviewCount: Int,
    val description: String?,
    val userDistance: Float?,
    val approxFileSize: Long?,
    val fishery: BathymetryMapFisheryDto,
    val fisheries: List<AssociatedFisheryDto>,
    val owner: BathymetryMapOwnerDto,
    val fileMetadata: BathymetryMapFileMetadataDto?,
    val imageUrl: String,
    val isFree: Boolean,
    val isEnabled: Boolean,
    val isDeleted: Boolean,
    val directAccess: Boolean
) : Serializable {
    val rasterLayers: List<BathymetryMapRasterLayerDto>?
        get() = fileMetadata?.rasterLayers

    val hasRasterLayers: Boolean
        get() = rasterLayerCount > 0

    /**
     * A null layer list counts as zero, so hasRasterLayers is false both without metadata and with
     * no layers.
     */
    val rasterLayerCount: Int
        get() = rasterLayers?.size ?: 0
}
