/*
 * Declares the bathymetry map endpoints for Retrofit: listing available, catalogue and user maps,
 * buying, verifying, reviewing, activating and fetching a map key. Each call is a suspend function
 * returning the raw Retrofit Response, so callers must check the HTTP status before reading the
 * body, which is mostly wrapped in ApiResponseBody. Image and download addresses are not Retrofit
 * calls; the companion builds them as plain URLs.
 */
package pl.nortalor.app.api.bathymetry

import okhttp3.ResponseBody
import pl.nortalor.app.BuildConfig

import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.other.OrderBy
import pl.nortalor.app.database.bathymetry.BathymetryMapIndex

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiBathymetryMaps {

    /**
     * Every query parameter defaults to null, and Retrofit drops null queries from the URL, so a
     * bare call sends no filters.
     */
    @GET("api/v1/bathymetry/maps/available")
    suspend fun getAvailableBathymetryMaps(
        @Query("searchQuery") search: String? = null,
        @Query("refPoint[lat]") refPointLatitude: Double? = null,
        @Query("refPoint[lng]") refPointLongitude: Double? = null,
        @Query("onlyFree") onlyFree: Boolean? = null,
        @Query("fisheryIds[]") fisheryIds: List<Int>? = null,
        @Query("extraFields[]") extraFields: List<String>? = null,
        @Query("page") page: Int? = null,
        @Query("perPage") perPage: Int? = null,
        @Query("orderBy") orderBy: OrderBy? = null
    ): Response<ApiResponseBody<List<AvailableBathymetryMapDto>>>

    @POST("api/v1/bathymetry/maps/buy")
    suspend fun buyBathymetryMap(
        @Body request: BuyMapRequest
    ): Response<ApiResponseBody<BuyMapResponse>>

    @PUT("api/v1/bathymetry/maps/verify")
    suspend fun verifyBathymetryMap(
        @Body request: VerifyMapRequest
    ): Response<ApiResponseBody<VerifyMapResponse>>

    /**
     * Returns the raw body rather than ApiResponseBody, so no parsed payload is read from the
     * reply.
     */
    @POST("api/v1/bathymetry/maps/{mapId}/reviews")
    suspend fun rateMap(
        @Path("mapId") mapId: Int,
        @Body request: RateMapRequest
    ): Response<ResponseBody>

    @GET("api/v1/bathymetry/maps/{mapId}/reviews")
    suspend fun getMapReviews(
        @Path("mapId") mapId: Int,
        @Query("userIds[]") userIds: List<Int>? = null
    ): Response<ApiResponseBody<List<BathymetryMapReviewDto>>>

    /**
     * List parameters repeat their key once per element, so fisheryIds [1, 2] becomes
     * fisheryIds[]=1&fisheryIds[]=2. JvmSuppressWildcards keeps the Java type as
     * List<GetMapsExtraField> rather than a wildcard type.
     */
    @GET("api/v1/bathymetry/maps")
    suspend fun getBathymetryMaps(
        @Query("ids[]") ids: List<Int>? = null,
        @Query("fisheryIds[]") fisheryIds: List<Int>? = null,
        @Query("sellerIds[]") sellerIds: List<Int>? = null,
        @Query("refPoint[lat]") refPointLat: Double? = null,
        @Query("refPoint[lng]") refPointLng: Double? = null,
        @Query("onlyPurchasable") onlyPurchasable: Boolean? = null,
        @Query("onlyDirectAccess") onlyDirectAccess: Boolean? = null,
        @Query("extraFields[]") extraFields: List<@JvmSuppressWildcards GetMapsExtraField>? = null
    ): Response<ApiResponseBody<List<BathymetryMapDto>>>

    @GET("api/v1/bathymetry/user-maps")
    suspend fun getUserBathymetryMaps(
        @Query("ids[]") ids: List<BathymetryMapIndex>? = null,
        @Query("onlyPurchased") onlyPurchased: Boolean? = null,
        @Query("onlyDirectAccess") onlyDirectAccess: Boolean? = null
    ): Response<ApiResponseBody<List<UserBathymetryMapDto>>>

    @PUT("api/v1/bathymetry/maps/activate")
    suspend fun activateBathymetryMap(
        @Body request: ActivateMapRequest
    ): Response<ApiResponseBody<ActivateMapResponse>>

    /**
     * Shares ActivateMapResponse with activation, so both replies carry a key, an iv and validity
     * dates.
     */
    @POST("api/v1/bathymetry/maps/key")
    suspend fun getMapEncryptionKey(
        @Body request: GetMapKeyRequest
    ): Response<ApiResponseBody<ActivateMapResponse>>

    companion object {

        // The path is appended directly after BASE_URL with no separator, so the URL is well
        // formed only if BASE_URL ends with a slash; for example, mapId 7 yields BASE_URL followed
        // by api/v1/bathymetry/maps/7/image.
        fun getBathymetryMapImageUrl(mapId: Int): String {
            return "${BuildConfig.BASE_URL}api/v1/bathymetry/maps/$mapId/image"
        }

        fun getDownloadBathymetryMapUrl(mapId: Int): String {
            return "${BuildConfig.BASE_URL}api/v1/bathymetry/maps/$mapId/download"
        }
    }
}
