/*
 * View model that loads the first page of fisheries for the list and publishes the repository
 * response through LiveData.
 */
package pl.nortalor.app.activity.fishery.list

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.fishery.ExtraFields
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.repository.FisheriesRepository

class FisheryListViewModel(private val fisheriesRepo: FisheriesRepository) : BaseViewModel() {

    private val _fisheries = MutableLiveData<ApiResponse<ApiResponseBody<List<FisheryDto>>>>()

    val fisheries = _fisheries

    /**
     * The location may be null and is passed unchanged as refPoint.
     */
    fun loadFisheries(location: Location?) {
        viewModelScope.launch {
            // Requests one page of up to 100 fisheries within maxDistance 30000.0, with owner,
            // district and nearestPoint extra fields. Each call launches its own coroutine, so
            // overlapping calls each set the value when they finish.
            _fisheries.value = fisheriesRepo.getFisheries(
                extraFields = ExtraFields.get("owner", "district", "nearestPoint"),
                refPoint = location,
                maxDistance = 30000.0,
                page = 1,
                perPage = 100,
            )
        }
    }
}
