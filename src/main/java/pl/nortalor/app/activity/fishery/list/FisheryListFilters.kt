/*
 * Holds the fishery list filter settings and narrows a list of fisheries to those passing every
 * enabled setting. Each check can only reject a fishery, and with the default values every fishery
 * passes.
 */
package pl.nortalor.app.activity.fishery.list

import pl.nortalor.app.api.fishery.FisheryDto

class FisheryListFilters(
    var ownerIds: List<Int>? = null,
    var reservoirsOnly: Boolean = false,
    var pzwOnly: Boolean = false,
    var withActiveLicenceOnly: Boolean = false,
    var withAvailablePermitsOnly: Boolean = false
) {
    fun applyFilters(fisheries: List<FisheryDto>): List<FisheryDto> {

        val filtered = fisheries.filter { fishery ->
            if (!ownerIds.isNullOrEmpty()) {
                val ownerId = fishery.owner?.id
                // A fishery without an owner has a null ownerId, which matches no id, so it is
                // dropped whenever any owners are chosen.
                if (ownerIds!!.none { id -> id == ownerId }) {
                    return@filter false
                }
            }
            if (reservoirsOnly && !fishery.isReservoir) {
                return@filter false
            }
            // Only a known PZW member passes, so fisheries with no owner or unknown membership
            // are left out.
            if (pzwOnly && fishery.owner?.isPzwMember != true) {
                return@filter false
            }
            // A null licence state counts as no licence.
            if (withActiveLicenceOnly &&
                (fishery.userHasActiveLicense == null || fishery.userHasActiveLicense == false)
            ) {
                return@filter false
            }
            // A null hasFisheryPermits passes; only an explicit false rejects the fishery.
            if (withAvailablePermitsOnly && fishery.hasFisheryPermits == false) {
                return@filter false
            }
            return@filter true
        }
        return filtered
    }
}
