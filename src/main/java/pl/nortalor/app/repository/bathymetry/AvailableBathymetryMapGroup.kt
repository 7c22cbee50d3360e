/*
 * Groups available bathymetry maps that belong to one fishery, checks that membership at
 * construction, and lazily derives the merged associated fisheries, whether any raster layers
 * exist, and a representative map whose user distance the group reports.
 */
package pl.nortalor.app.repository.bathymetry

import java.io.Serializable

import pl.nortalor.app.api.bathymetry.AssociatedFisheryDto
import pl.nortalor.app.api.bathymetry.BathymetryMapFisheryDto

class AvailableBathymetryMapGroup(
    val fishery: BathymetryMapFisheryDto,
    val availableMaps: List<AvailableBathymetryMapData>,
) : Serializable {
    init {
        // An empty list is rejected here, so first() in representative cannot throw.
        require(availableMaps.isNotEmpty()) { "Maps list must not be empty." }
        require(availableMaps.all { it.mapDetails.fishery.id == fishery.id }) {
            "All items in available maps list must be associated with the same fishery id."
        }
    }

    val fisheryId: Int = fishery.id
    val fisheryName: String = fishery.name

    val fisheries: List<AssociatedFisheryDto> by lazy {
        // Merges every map's associated fisheries and keeps the first entry for each id.
        availableMaps.map { it.mapDetails.fisheries }.flatten().distinctBy { it.id }
    }

    val hasRasterLayers: Boolean by lazy {
        // Missing file metadata or a missing raster count counts as zero layers.
        availableMaps.any { (it.mapDetails.fileMetadata?.rasterLayerCount ?: 0) > 0 }
    }

    val size: Int
        get() = availableMaps.size
    val userDistance: Float?
        get() = representative.mapDetails.userDistance

    val representative: AvailableBathymetryMapData by lazy {
        // Prefers the first map that has a user map, otherwise the first map in the list.
        availableMaps.firstOrNull { it.userMap != null } ?: availableMaps.first()
    }
}
