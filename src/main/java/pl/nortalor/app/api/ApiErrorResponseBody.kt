/*
 * Parses error JSON holding an "error" object into ErrorDto, using a plain Gson.
 */
package pl.nortalor.app.api

import com.google.gson.Gson

data class ApiErrorResponseBody(val error: ErrorDto) {
    companion object {
        fun fromJson(json: String): ApiErrorResponseBody {
            return Gson().fromJson(json, ApiErrorResponseBody::class.java);
        }
    }
}
