/*
 * Wraps the bathymetry map endpoints of Api in suspend functions, each wrapping its call in
 * ApiResponse.create. A reference Location is split into latitude and longitude, and any absent
 * filter is passed on as null. The review check reads the logged-in user from App. The repository
 * holds no state beyond the injected api.
 */
package pl.nortalor.app.repository.bathymetry

import okhttp3.ResponseBody as RateMapResult
import android.location.Location
import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.bathymetry.AvailableBathymetryMapDto
import pl.nortalor.app.api.bathymetry.BathymetryMapDto
import pl.nortalor.app.api.bathymetry.GetMapsExtraField
import pl.nortalor.app.api.bathymetry.RateMapRequest
import pl.nortalor.app.api.bathymetry.getBathymetryMaps
import pl.nortalor.app.api.other.OrderBy

class BathymetryMapsRepository(
    private val api: Api
) {

    // Only the current user's reviews are requested, so a non-empty result means the user already reviewed the map
    private suspend fun getMapReviews(mapId: Int) = ApiResponse.create {
        api.getMapReviews(mapId, App.user?.run { listOf(id) })
    }

    /**
     * Returns false without a network call when nobody is logged in. A failed request also yields
     * false, and the non-null assertion on body is reached only after isSuccess is true.
     */
    suspend fun checkIfUserReviewExists(mapId: Int): Boolean {
        if (!App.isUserLoggedIn()) {
            return false
        }
        return getMapReviews(mapId).run {
            isSuccess && body!!.data.isNotEmpty()
        }
    }

    /**
     * Null filters are forwarded as null, and a null refPoint sends both coordinates as null.
     * Paging defaults to page 1 with 25 items per page.
     */
    suspend fun getAvailableMaps(
        searchQuery: String? = null,
        refPoint: Location? = null,
        onlyFree: Boolean? = null,
        fisheryIds: List<Int>? = null,
        extraFields: List<String>? = null,
        page: Int = 1,
        perPage: Int = 25,
        orderBy: OrderBy? = null
    ): ApiResponse<ApiResponseBody<List<AvailableBathymetryMapDto>>> {
        return ApiResponse.create {
            api.getAvailableBathymetryMaps(
                search = searchQuery,
                refPointLatitude = refPoint?.latitude,
                refPointLongitude = refPoint?.longitude,
                onlyFree = onlyFree,
                fisheryIds = fisheryIds?.toList(),
                extraFields = extraFields?.toList(),
                page = page,
                perPage = perPage,
                orderBy = orderBy
            )
        }
    }

    /**
     * Unlike getAvailableMaps, onlyPurchasable defaults to true, so callers must pass null or
     * false to include maps that are not for sale.
     */
    suspend fun getMaps(
        mapIds: List<Int>? = null,
        fisheryIds: List<Int>? = null,
        sellerIds: List<Int>? = null,
        refPoint: Location? = null,
        onlyPurchasable: Boolean? = true,
        extraFields: List<GetMapsExtraField>? = null
    ) : ApiResponse<pl.nortalor.app.api.ApiResponseBody<List<BathymetryMapDto>>> {
        return ApiResponse.create {
            getBathymetryMaps(
                api = api,
                mapIds = mapIds?.toList(),
                fisheryIds = fisheryIds?.toList(),
                sellerIds = sellerIds?.toList(),
                refPointLatitude = refPoint?.latitude,
                refPointLongitude = refPoint?.longitude,
                onlyPurchasable = onlyPurchasable,
                extraFields = extraFields?.distinctBy { it.fieldName }
            )
        }
    }

    suspend fun rateMap(
        mapId: Int,
        rating: Float,
        review: String? = null
    ): ApiResponse<RateMapResult> {
        return ApiResponse.create {
            // The map id is sent both as the call's own argument and inside the request body, and
            // the raw response body is returned unparsed.
            api.rateMap(
                mapId = mapId,
                RateMapRequest(
                    mapId = mapId,
                    rating = rating,
                    review = review
                )
            )
        }
    }

}
