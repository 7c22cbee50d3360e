/*
 * Retrofit service for fishery search, favourites, permit listing, licence pricing data and permit
 * purchase, plus a helper that builds the bathymetry image URL outside Retrofit. Every endpoint
 * suspends and returns the raw Response; all but setIsFisheryUserFavourite wrap the body in
 * ApiResponseBody. Nullable query arguments that are left null are omitted from the URL by
 * Retrofit.
 */
package pl.nortalor.app.api.fishery

import okhttp3.ResponseBody
import pl.nortalor.app.BuildConfig
import pl.nortalor.app.api.ApiResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiFisheries {

    companion object {
        /**
         * Built from BuildConfig.BASE_URL rather than a Retrofit call, e.g. fisheryId 3 gives
         * BASE_URL + "api/v1/fisheries/3/bathymetry-map-image".
         */
        fun getBathymetryMapImageUrl(fisheryId: Int): String {
            return "${BuildConfig.BASE_URL}api/v1/fisheries/${fisheryId}/bathymetry-map-image"
        }
    }

    @POST("/api/v1/fisheries/permits/buy")
    suspend fun buyFisheryPermit(
        @Body buyFishingLicenseRequest: BuyFishingLicenseRequest,
    ): Response<ApiResponseBody<BuyFisheryPermitResponse>>

    /**
     * Each element of a list argument repeats its key, e.g. ids [1, 2] sends ids[] twice; the
     * reference point goes as separate refPoint[lat] and refPoint[lng] keys.
     */
    @GET("/api/v1/fisheries")
    suspend fun getFisheries(
        @Query("searchQuery") searchQuery: String? = null,
        @Query("ids[]") ids: List<Int>? = null,
        @Query("ownerIds[]") ownerIds: List<Int>? = null,
        @Query("typeIds[]") typeIds: List<Int>? = null,
        @Query("extraFields") extraFields: ExtraFields? = null,
        @Query("onlyWithAvailablePermits") onlyWithAvailablePermits: Boolean? = null,
        @Query("onlyWithBathymetryMaps") onlyWithBathymetryMaps: Boolean? = null,
        @Query("onlyUserFavourites") onlyUserFavourites: Boolean? = null,
        @Query("refPoint[lat]") refPointLat: Double? = null,
        @Query("refPoint[lng]") refPointLng: Double? = null,
        @Query("maxDistance") maxDistance: Double? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
    ): Response<ApiResponseBody<List<FisheryDto>>>

    @GET("/api/v1/fisheries/permits/license-data")
    suspend fun getFisheryLicenseData(
        @Query("permitVariantId") permitVariantId: Int,
        @Query("startDate") startDate: String? = null,
        @Query("discountId") discountId: Int? = null,
        @Query("addonIds[]") addonIds: List<Int>? = null,
    ): Response<ApiResponseBody<LicenseDataResponse>>

    @GET("/api/v1/users/me/fishing-licenses")
    suspend fun getFisheryLicenses(): Response<ApiResponseBody<List<FishingLicenceDto>>>

    /**
     * Unlike the other queries, fisheryIds has no default and no brackets, so each id repeats the
     * plain fisheryIds key.
     */
    @GET("/api/v1/fisheries/permits/available")
    suspend fun getFisheryPermits(
        @Query("fisheryIds") fisheryIds: List<Int>?,
    ): Response<ApiResponseBody<List<FisheryPermitDto>>>

    @POST("/api/v1/fisheries/set-favourite")
    suspend fun setIsFisheryUserFavourite(@Body request: SetIsFisheryUserFavouriteRequest): Response<ResponseBody>
}
