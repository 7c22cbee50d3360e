/*
 * Loads one fishery's details and sends error reports for it, exposing each outcome through
 * read-only LiveData backed by private mutable fields. Both calls run in viewModelScope, so their
 * work is cancelled when the ViewModel is cleared, and results are set directly on the main-thread
 * LiveData values.
 */
package pl.nortalor.app.activity.fishery.details

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import okhttp3.ResponseBody
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.fishery.ExtraFields
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.repository.FisheriesRepository

class FisheryDetailsViewModel(
    private val fisheriesRepo: FisheriesRepository,
) : BaseViewModel() {
    val fishery: LiveData<FisheryDto> get() = _fishery
    val sendReportResponse: LiveData<ApiResponse<ResponseBody>> get() = _sendReportResponse
    val error: LiveData<String> get() = _error

    private val _fishery = MutableLiveData<FisheryDto>()
    private val _sendReportResponse = MutableLiveData<ApiResponse<ResponseBody>>()
    private val _error = MutableLiveData<String>()

    fun loadFisheryData(id: Int, location: Location?) {
        viewModelScope.launch {
            // Requests every extra field for a one-element id list, so the first item of a
            // successful response is this fishery; a null location is passed on as a null
            // reference point.
            val extraFields = ExtraFields.getAll()
            val ids = listOf(id)
            fisheriesRepo.getFisheries(
                extraFields = extraFields,
                fisheryIds = ids,
                refPoint = location,
            ).ifSuccess {
                _fishery.value = it.data[0]
            }.ifError {
                _error.value = it
            }
        }
    }

    fun sendErrorReport(fisheryId: Int, title: String, message: String) {
        viewModelScope.launch {
            // The whole ApiResponse, success or failure, is published unchanged, leaving the
            // observer to decide how to present it.
            _sendReportResponse.value = fisheriesRepo.sendErrorReport(fisheryId, title, message)
        }
    }
}
