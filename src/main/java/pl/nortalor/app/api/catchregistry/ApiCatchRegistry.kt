/*
 * Retrofit service for reading and adding catch registry entries; both calls suspend and return
 * the raw Response around ApiResponseBody.
 */
package pl.nortalor.app.api.catchregistry

import pl.nortalor.app.api.ApiResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiCatchRegistry {

    /**
     * A null licenceIds leaves the query parameter out, so the request carries no licence filter.
     */
    @GET("/api/v1/catch-registry")
    suspend fun getCatchRegistryEntries(
        @Query("licenceIds[]") licenceIds: Int? = null,
    ): Response<ApiResponseBody<List<CatchRegistryEntryDto>>>

    @POST("/api/v1/catch-registry")
    suspend fun addCatchRegistryEntries(
        @Body request: AddCatchRegistryEntriesRequest,
    ): Response<ApiResponseBody<List<Int>>>
}
