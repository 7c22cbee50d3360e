/*
 * Sends a map rating through the bathymetry repository and exposes the result as read-only
 * LiveData, which RateMapDialog observes.
 */
package pl.nortalor.app.activity.map.bathymetry.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import okhttp3.ResponseBody as ResponsePayload
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.repository.bathymetry.BathymetryMapsRepository

class RateMapViewModel(
    private val bmapsRepo: BathymetryMapsRepository
) : BaseViewModel() {
    private val _rateMapResponse = MutableLiveData<ApiResponse<ResponsePayload>>()
    val rateMapResponse: LiveData<ApiResponse<ResponsePayload>> = _rateMapResponse

    fun rateMap(mapId: Int, rating: Float, review: String) {
        // viewModelScope cancels the request when the ViewModel is cleared and runs on the main
        // thread, so value can be set directly.
        viewModelScope.launch {
            _rateMapResponse.value = bmapsRepo.rateMap(mapId, rating, review)
        }
    }
}
