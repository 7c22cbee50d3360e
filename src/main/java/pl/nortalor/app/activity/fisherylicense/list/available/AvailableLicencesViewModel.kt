/*
 * Fetches fisheries from the repository and publishes the result through LiveData for the
 * available-licences screen. Each call to loadFisheries starts a coroutine in viewModelScope and
 * replaces the previous value with the repository's ApiResponse, unchanged.
 */
package pl.nortalor.app.activity.fisherylicense.list.available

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

class AvailableLicencesViewModel (private val fisheriesRepo: FisheriesRepository) : BaseViewModel() {

    private val _fisheries = MutableLiveData<ApiResponse<ApiResponseBody<List<FisheryDto>>>>()
    val fisheries: MutableLiveData<ApiResponse<ApiResponseBody<List<FisheryDto>>>>
        get() = _fisheries

    /**
     * A null location is passed to the repository as it is. The value is set on the main thread,
     * because viewModelScope runs on the main dispatcher.
     */
    fun loadFisheries(location: Location?) {
        viewModelScope.launch {
            // The owner and district fields are requested on top of the default fishery data.
            val extraFieldsSet = ExtraFields.get("owner", "district")
            _fisheries.value = this@AvailableLicencesViewModel.fisheriesRepo.getFisheries(
                location = location,
                extraFields = extraFieldsSet,
                withCoastal = true
            )
        }
    }

}
