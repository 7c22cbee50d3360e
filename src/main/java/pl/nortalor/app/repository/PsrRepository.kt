/*
 * Loads PSR entries near a device location and sends error reports about one PSR through Api. Each
 * call is built inside ApiResponse.create, so callers receive an ApiResponse wrapper.
 */
package pl.nortalor.app.repository

import android.location.Location
import okhttp3.ResponseBody
import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.other.ErrorReportType
import pl.nortalor.app.api.other.SendErrorReportRequest
import pl.nortalor.app.api.psr.PsrDto

class PsrRepository(private val api: Api) {

    suspend fun getPsrList(
        location: Location
    ): ApiResponse<ApiResponseBody<List<PsrDto>>> = ApiResponse.create {
        api.getPsrList(
            location.latitude,
            location.longitude
        )
    }

    suspend fun sendErrorReport(
        psrId: Int,
        title: String,
        message: String
    ): ApiResponse<ResponseBody> = ApiResponse.create {
        // The report is tagged PSR so the shared endpoint knows what psrId refers to. The email
        // comes from App.requireUser(), not from a parameter.
        api.sendErrorReport(
            SendErrorReportRequest(ErrorReportType.PSR, psrId, title, message, App.requireUser().email)
        )
    }

}
