/*
 * Wraps a Retrofit response, or the exception thrown while getting it, and works out success, body
 * and error text once at construction. create runs the call and turns any thrown Exception into an
 * instance with no response. ifSuccess and ifError return this, so they can be chained.
 */
package pl.nortalor.app.api

import pl.nortalor.app.App
import retrofit2.Response
import timber.log.Timber

class ApiResponse<T>(val response: Response<T>?, val exception: Exception? = null) {
    companion object {
        suspend fun <T> create(block: suspend () -> Response<T>): ApiResponse<T> {
            return try {
                ApiResponse(block())
            } catch (e: Exception) {
                Timber.e(e)
                ApiResponse<T>(null, e)
            }
        }
    }

    val code = response?.code()
    val isSuccess = response?.isSuccessful == true
    val body = if (isSuccess) response!!.body() else null
    /**
     * The error body is read once here, and it must come before errorMessage, which parses it.
     */
    private val errorBodyRaw = response?.errorBody()?.string()
    var errorBody: ApiErrorResponseBody? = null
        private set

    /**
     * No response gives "Connection error" and success gives null. Otherwise this is the parsed
     * error's text, or the HTTP message plus the raw body when the body is blank or cannot be
     * parsed. It also sets errorBody as a side effect.
     */
    val errorMessage = if (response != null) {
        if (isSuccess)
            null
        else {
            if (errorBodyRaw.isNullOrBlank()) null else try {
                ApiErrorResponseBody.fromJson(errorBodyRaw)
            } catch (e: Exception) {
                val request = response.raw().request
                val info = request.method + " " + request.url
                App.getInstance().reportError("Response error body parsing error ($info)")
                null
            }.also { errorBody = it }

            errorBody?.error?.toString()
                ?: ("Message: '${response.message()}', Body: $errorBodyRaw")
        }
    } else "Connection error"

    fun ifError(block: (String?) -> Unit): ApiResponse<T> {
        if (isError()) {
            block(errorMessage)
        }

        return this
    }

    fun ifSuccess(block: (T) -> Unit): ApiResponse<T> {
        if (isSuccess) {
            // Assumes every successful response carries a non-null body.
            block(body!!)
        }

        return this
    }

    fun isError() = !isSuccess
}
