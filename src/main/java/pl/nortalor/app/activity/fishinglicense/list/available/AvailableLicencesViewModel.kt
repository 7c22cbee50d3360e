/*
 * Loads fisheries that have available permits, with owner and district details, and publishes the
 * repository response through LiveData for the screen to observe.
 */
package pl.nortalor.app.activity.fishinglicense.list.available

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

class AvailableLicencesViewModel(
    private val fisheriesRepo: FisheriesRepository,
) : BaseViewModel() {

    private val _fisheries = MutableLiveData<ApiResponse<ApiResponseBody<List<FisheryDto>>>>()
    val fisheries: MutableLiveData<ApiResponse<ApiResponseBody<List<FisheryDto>>>> get() = _fisheries

    /**
     * Each call starts its own coroutine in viewModelScope, so overlapping calls overwrite the
     * value in whichever order they finish; a null location is passed on as the reference point.
     */
    fun loadFisheries(location: Location?) {
        viewModelScope.launch {
            // The owner field is the one that AvailableLicencesFilters reads for its owner-ID
            // check.
            val fields = ExtraFields.get("owner", "district")
            _fisheries.value =
                fisheriesRepo.getFisheries(
                    onlyWithAvailablePermits = true,
                    extraFields = fields,
                    refPoint = location
                )
        }
    }
}
