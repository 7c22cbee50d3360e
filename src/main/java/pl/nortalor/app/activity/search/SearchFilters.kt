/*
 * Holds the mutable search criteria that the filter panel edits in place and hands to listeners.
 */
package pl.nortalor.app.activity.search

import pl.nortalor.app.api.fishery.FisheryType

class SearchFilters(
    var searchQuery: String = "",
    var pzwOnly: Boolean = false,
    var ownerIds: List<Int>? = null,
    var fisheryTypes: List<FisheryType>? = null,
)
