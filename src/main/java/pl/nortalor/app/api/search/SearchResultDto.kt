/*
 * One search hit as parsed by Gson; details is read from the JSON key "detail", and the class is
 * Serializable.
 */
package pl.nortalor.app.api.search

import com.google.gson.annotations.SerializedName

data class SearchResultDto(
    val id: Int,
    val type: SearchResultType,
    val name: String,
    val permalink: String,
    @SerializedName("detail")
    val details: String
) : java.io.Serializable
