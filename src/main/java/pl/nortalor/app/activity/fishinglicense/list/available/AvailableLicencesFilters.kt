/*
 * Narrows a fishery list by a name search and a set of owner IDs, and a fishery must pass both
 * checks to be kept.
 */
package pl.nortalor.app.activity.fishinglicense.list.available

import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.utils.ext.normalize

data class AvailableLicencesFilters(
    var searchQuery: String? = null,
    var ownerIds: List<Int>? = null,
) {
    /**
     * The query and each name go through the same steps, so a match ignores case and surrounding
     * spaces.
     */
    private fun normalizeText(text: String): String = text.trim().lowercase().normalize()

    /**
     * When both filters are null, the input list is returned as is.
     */
    fun apply(fisheries: List<FisheryDto>): List<FisheryDto> =
        when (searchQuery != null || ownerIds != null) {
            true -> applyFilters(fisheries)
            else -> fisheries
        }

    fun applyFilters(userMaps: List<FisheryDto>): List<FisheryDto> {

        val searchQuery: String? = this.searchQuery?.let { normalizeText(it) }
        val evalSearchQuery: (FisheryDto) -> Boolean = { userMap: FisheryDto ->
            val text = userMap.name

            when (searchQuery != null) {
                true -> normalizeText(text).contains(searchQuery)
                else -> true
            }
        }

        // A fishery with no owner always passes, while an empty ownerIds list drops every fishery
        // that has an owner, e.g. owner id 5 with ownerIds [] is dropped.
        val evalOwnerIds: (FisheryDto) -> Boolean = { userMap: FisheryDto ->
            val ownerId = userMap.owner?.id
            val ownerIds = ownerIds

            when (ownerId != null && ownerIds != null) {
                true -> ownerIds.contains(ownerId)
                else -> true
            }
        }

        return userMaps.filter { userMap: FisheryDto ->
            evalSearchQuery(userMap) && evalOwnerIds(userMap)
        }
    }
}
