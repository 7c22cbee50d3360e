/*
 * Retrofit service for listing shops, adding one and setting a shop as a user favourite. Each call
 * is a suspend function that returns the raw Response, so callers must check the HTTP status
 * themselves.
 */
package pl.nortalor.app.api.shop

import pl.nortalor.app.api.ApiResponseBody

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiShops {
    /**
     * Every filter defaults to null, and Retrofit leaves out null query parameters, so calling
     * getShops() with no arguments sends no filters; each element of ids goes out as its own
     * repeated ids parameter.
     */
    @GET("/api/v1/shops")
    suspend fun getShops(
        @Query("ids") ids: List<Int>? = null,
        @Query("refPoint[lat]") lat: Double? = null,
        @Query("refPoint[lng]") lng: Double? = null,
        @Query("distance") distance: Double? = null,
        @Query("onlyUserFavourites") onlyFavourites: Boolean? = null,
        @Query("perPage") perPage: Int? = null
    ): Response<ApiResponseBody<List<ShopDto>>>

    @POST("/api/v1/shops")
    suspend fun addShop(@Body request: AddShopRequest): Response<ResponseBody>

    @POST("/api/v1/shops/set-favourite")
    suspend fun setIsShopUserFavourite(@Body request: SetIsShopUserFavouriteRequest): Response<ResponseBody>
}
