/*
 * Runs a search through Api, wrapping the query in a SearchRequest and the call in
 * ApiResponse.create.
 */
package pl.nortalor.app.repository

import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.search.SearchRequest
import pl.nortalor.app.api.search.SearchResultDto

class SearchRepository(private val api: Api) {

    /**
     * The query defaults to null and is forwarded unchanged.
     */
    suspend fun search(searchQuery: String? = null): ApiResponse<ApiResponseBody<List<SearchResultDto>>> = ApiResponse.create {
        api.search(
            SearchRequest(
                searchQuery
            )
        )
    }

}
