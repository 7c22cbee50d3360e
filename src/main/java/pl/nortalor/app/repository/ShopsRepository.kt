/*
 * Adds shops, lists them with optional filters, sets favourites and sends error reports about a
 * shop, each through Api inside ApiResponse.create. Every method is a stateless suspend wrapper.
 * It packs its parameters into a request object or call arguments and returns the resulting
 * ApiResponse.
 */
package pl.nortalor.app.repository

import android.location.Location
import okhttp3.ResponseBody
import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.other.ErrorReportType
import pl.nortalor.app.api.other.OpeningHoursDto
import pl.nortalor.app.api.other.SendErrorReportRequest
import pl.nortalor.app.api.shop.AddShopRequest
import pl.nortalor.app.api.shop.SetIsShopUserFavouriteRequest
import pl.nortalor.app.api.shop.ShopDto

class ShopsRepository(private val api: Api) {

    suspend fun addShop(
        name: String,
        street: String,
        city: String,
        phoneNumber: String,
        location: Location,
        openingHours: OpeningHoursDto
    ): ApiResponse<ResponseBody> = ApiResponse.create {
        api.addShop(
            AddShopRequest(
                name,
                street,
                city,
                phoneNumber,
                location,
                openingHours
            )
        )
    }

    /**
     * Each filter defaults to null and is forwarded as is. Only perPage has a default value of 30,
     * so a call with no arguments still sends a page size.
     */
    suspend fun getShops(
        ids: List<Int>? = null,
        refPoint: Location? = null,
        distance: Double? = null,
        onlyUserFavourites: Boolean? = null,
        perPage: Int = 30
    ): ApiResponse<ApiResponseBody<List<ShopDto>>> = ApiResponse.create {
        // A null refPoint sends null for both latitude and longitude, while distance is passed on
        // its own.
        api.getShops(
            ids,
            refPoint?.latitude,
            refPoint?.longitude,
            distance,
            onlyUserFavourites,
            perPage
        )
    }

    suspend fun sendErrorReport(
        storeId: Int,
        title: String,
        message: String
    ): ApiResponse<ResponseBody> = ApiResponse.create {
        // This is the same report request as for a PSR, but tagged STORE with storeId as the
        // target.
        api.sendErrorReport(
            SendErrorReportRequest(ErrorReportType.STORE, storeId, title, message, App.requireUser().email)
        )
    }

    suspend fun setIsUserFavourite(
        shopId: Int,
        isFavourite: Boolean
    ): ApiResponse<ResponseBody> = ApiResponse.create {
        api.setIsShopUserFavourite(
            SetIsShopUserFavouriteRequest(shopId, isFavourite)
        )
    }
}
