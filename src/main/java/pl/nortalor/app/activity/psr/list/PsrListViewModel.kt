/*
 * Keeps the latest list response for the screen and fetches it from the repository around a given
 * reference point. The result, success or error, is published through psrList.
 */
package pl.nortalor.app.activity.psr.list

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.psr.PsrDto
import pl.nortalor.app.repository.PsrRepository

class PsrListViewModel(
        private val psrRepo: PsrRepository
) : BaseViewModel() {

    private val mutablePsrList = MutableLiveData<ApiResponse<ApiResponseBody<List<PsrDto>>>>()

    val psrList: LiveData<ApiResponse<ApiResponseBody<List<PsrDto>>>>
        get() = mutablePsrList

    fun loadPsrList(refPoint: Location) {
        viewModelScope.launch {
            // This assignment runs on the main thread in viewModelScope. If loads overlap, the one
            // that finishes last sets the value, whatever order they started in.
            mutablePsrList.value = psrRepo.getPsrList(refPoint)
        }
    }

}
