/*
 * Filters a fish list by a search query, keeping names whose normalized form contains the
 * normalized query.
 */
package pl.nortalor.app.view.dialog.fishesdialog

import pl.nortalor.app.database.fish.Fish
import pl.nortalor.app.utils.ext.normalize

class FishesFilters(
	var searchQuery: String? = null
) {

	fun apply(userMaps: List<Fish>): List<Fish> = applyFilters(userMaps)

	fun applyFilters(userMaps: List<Fish>): List<Fish> {
		val query = searchQuery?.normalize()

		val filteredMaps = ArrayList<Fish>()

		for (userMap in userMaps) {
			// A null query keeps every fish, and the input order is kept.
			if (query != null && !userMap.name.normalize().contains(query)) {
				continue
			}

			filteredMaps += userMap
		}

		return filteredMaps
	}
}
