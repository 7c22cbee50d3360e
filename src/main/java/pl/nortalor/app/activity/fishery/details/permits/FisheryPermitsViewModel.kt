/*
 * Loads the permits of one fishery through the licences repository and exposes the whole API
 * response as read-only LiveData for the screen to observe.
 */
package pl.nortalor.app.activity.fishery.details.permits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.fishery.FisheryPermitDto
import pl.nortalor.app.repository.FishingLicensesRepository

class FisheryPermitsViewModel(private val licencesRepo: FishingLicensesRepository): BaseViewModel() {

    private val _permits: MutableLiveData<ApiResponse<ApiResponseBody<List<FisheryPermitDto>>>> = MutableLiveData()
    val permits: LiveData<ApiResponse<ApiResponseBody<List<FisheryPermitDto>>>> get() = _permits


    fun loadPermits(fisheryId: Int){
        viewModelScope.launch {
            // The repository call takes a list of ids, so the single id is wrapped. viewModelScope
            // runs on the main thread, so value can be set directly.
            _permits.value = licencesRepo.getFisheryPermits(listOf(fisheryId))
        }
    }
}
