/*
 * Holds optional filter criteria and narrows a list of bathymetry maps with them. apply only
 * delegates to applyFilters.
 */
package pl.nortalor.app.activity.bathymetry.list

import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.utils.ext.normalize

data class UserBathymetryMapsFilters(
    var mapIds: List<Int>? = null,
    var searchQuery: String? = null,
) {

    /**
     * Query and names pass through the same trim, lowercase and normalize steps, so they are
     * compared in one form.
     */
    private fun normalizeText(text: String): String {
        return text.trim().lowercase().normalize()
    }

    fun apply(userMaps: List<BathymetryMap>): List<BathymetryMap> {
        return applyFilters(userMaps)
    }

    fun applyFilters(userMaps: List<BathymetryMap>): List<BathymetryMap> {
        val queryFixed = searchQuery?.let { normalizeText(it) }
        val mapIds = mapIds?.toSet()
        return userMaps.filter { userMap ->
            when {
                mapIds != null -> {
                    userMap.mapId in mapIds

                }
                queryFixed != null -> normalizeText(userMap.fisheryName).contains(queryFixed) ||
                        userMap.fisheries.any { normalizeText(it.name).contains(queryFixed) }

                else -> true
            }
        }
    }

}
