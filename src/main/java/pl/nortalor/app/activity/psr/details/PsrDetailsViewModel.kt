/*
 * Sends an error report for a PSR through PsrRepository inside viewModelScope and publishes the
 * ApiResponse in sendReportResponse, which PsrDetailsActivity observes.
 */
package pl.nortalor.app.activity.psr.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.repository.PsrRepository
import okhttp3.ResponseBody as ReportResult

class PsrDetailsViewModel(private val psrRepo: PsrRepository) : BaseViewModel() {

    private val _sendReportResponse = MutableLiveData<ApiResponse<ReportResult>>()
    val sendReportResponse: LiveData<ApiResponse<ReportResult>>
        get() = _sendReportResponse

    fun sendErrorReport(psrId: Int, title: String, message: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly once the
            // repository call returns.
            _sendReportResponse.value = psrRepo.sendErrorReport(psrId, title, message)
        }
    }
}
