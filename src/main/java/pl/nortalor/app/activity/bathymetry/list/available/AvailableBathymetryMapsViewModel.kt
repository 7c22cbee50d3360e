/*
 * Holds a paged loader for available maps whose fetches read mutable request options. Callers
 * change filters through updateRequestOptions, which applies them and then calls reset(). Each
 * onFetchData builds a repository query from the options in effect at that moment, passing the
 * page number and size it was given.
 */
package pl.nortalor.app.activity.bathymetry.list.available

import android.location.Location

import androidx.lifecycle.viewModelScope

import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.bathymetry.AvailableBathymetryMapDto
import pl.nortalor.app.api.other.OrderBy
import pl.nortalor.app.repository.bathymetry.BathymetryMapsRepository
import pl.nortalor.app.view.DataLazyLoader

class AvailableBathymetryMapsViewModel(
    private val bmapsRepo: BathymetryMapsRepository,
) : BaseViewModel() {

    val dataLoader = MapsLoader()

    inner class MapsLoader : DataLazyLoader<AvailableBathymetryMapDto>(viewModelScope) {
        val requestOptions = GetMapsRequestOptions()
        override suspend fun onFetchData(page: Int, pageSize: Int): List<AvailableBathymetryMapDto> {
            // Distance ordering needs both a reference point and orderByDistance; with no refPoint
            // the flag has no effect and orderBy is null.
            val orderBy = if(requestOptions.refPoint != null && requestOptions.orderByDistance) OrderBy().addField("user_distance") else null
            val result = bmapsRepo.getAvailableMaps(
                    searchQuery = requestOptions.searchQuery,
                    refPoint = requestOptions.refPoint,
                    onlyFree = requestOptions.onlyFree,
                    page = page,
                    perPage = pageSize,
                    orderBy = orderBy
            )

            // A null response body throws NullPointerException here, which propagates out of the
            // fetch.
            return result.body!!.data
        }

        fun updateRequestOptions(block: GetMapsRequestOptions.() -> Unit) {
            // The options are changed before reset() is called, so any fetch made after the reset
            // reads the new values.
            block(requestOptions)
            reset()
        }
    }

    /**
     * Defaults mean no search text, no location, no free-only filter, and distance ordering
     * whenever a location is set.
     */
    class GetMapsRequestOptions(
            var searchQuery: String? = null,
            var refPoint: Location? = null,
            var onlyFree: Boolean? = null,
            var orderByDistance: Boolean = true
    )
}
