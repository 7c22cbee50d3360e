/*
 * Narrows a fishery list by name text and owner ID; both criteria are optional and a fishery must
 * pass every one that is set.
 */
package pl.nortalor.app.activity.fisherylicense.list.available

import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.utils.ext.normalize

data class AvailableLicencesFilters(
    var searchQuery: String? = null,
    var ownerIds: List<Int>? = null,
) {

    private fun String.normalizeText(): String {
        return trim().lowercase().normalize()
    }

    /**
     * With neither filter set, the same list instance is returned; otherwise a new list is built.
     */
    fun apply(fisheries: List<FisheryDto>): List<FisheryDto> {
        if (ownerIds == null && searchQuery == null) {
            return fisheries
        } else {
            return applyFilters(fisheries)
        }
    }

    fun applyFilters(userMaps: List<FisheryDto>): List<FisheryDto> {
        // The query and each name are trimmed, lowercased and normalized, so " Lake " matches "Big
        // lake"; a blank query matches every name.
        val text = searchQuery?.normalizeText()
        val result = mutableListOf<FisheryDto>()
        userMaps.forEach { fishery ->
            if (text != null && fishery.name.normalizeText().contains(text).not()) {
                return@forEach
            }
            // This local copy allows a smart cast of the mutable property.
            val ownerIds = ownerIds
            val owner = fishery.owner
            // Fisheries with no owner pass the owner filter, while an empty ID list excludes every
            // fishery that has an owner.
            if (ownerIds != null && owner != null && ownerIds.contains(owner.id).not()) {
                return@forEach
            }
            result.add(fishery)
        }
        return result
    }
}
