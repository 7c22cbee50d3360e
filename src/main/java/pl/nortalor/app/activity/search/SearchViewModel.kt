/*
 * Runs fishery searches in the view model's coroutine scope and publishes each repository response
 * through read-only LiveData. search sends the query text, a fixed request for owner and district
 * extra fields, the optional location as reference point, and a page size of 100.
 */
package pl.nortalor.app.activity.search

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.fishery.ExtraFields
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.repository.FisheriesRepository

class SearchViewModel(private val fisheriesRepo: FisheriesRepository) : BaseViewModel() {

    private val _searchResult: MutableLiveData<ApiResponse<ApiResponseBody<List<FisheryDto>>>> = MutableLiveData()
    val searchResult: LiveData<ApiResponse<ApiResponseBody<List<FisheryDto>>>>
        get() = _searchResult

    fun search(filters: SearchFilters, location: Location?) {
        viewModelScope.launch {
            val result = fisheriesRepo.getFisheries(
                searchQuery = filters.searchQuery,
                extraFields = ExtraFields.get("owner", "district"),
                refPoint = location,
                perPage = 100
            )
            // viewModelScope runs on the main dispatcher, which assigning LiveData.value requires;
            // each launched search publishes its result when it completes.
            _searchResult.value = result
        }
    }
}
