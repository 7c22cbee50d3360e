/*
 * Search request body; Gson writes searchQuery under the JSON key "search".
 */
package pl.nortalor.app.api.search

import com.google.gson.annotations.SerializedName

data class SearchRequest(
    @SerializedName("search")
    val searchQuery: String? = null,
    val shortInformation: Boolean = true
)
