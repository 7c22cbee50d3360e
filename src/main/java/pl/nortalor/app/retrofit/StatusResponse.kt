/*
 * Gson maps the JSON field success onto isSuccess through SerializedName.
 */
package pl.nortalor.app.retrofit

import com.google.gson.annotations.SerializedName

data class StatusResponse(@SerializedName("success") val isSuccess: Boolean)
