/*
 * Generic server envelope: the payload in data, error text, and the JSON code field read as
 * status.
 */
package pl.nortalor.app.retrofit

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    val data: T?,
    val error: String?,
    @SerializedName("code") val status: Int?,
)
