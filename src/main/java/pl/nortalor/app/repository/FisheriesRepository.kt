/*
 * Wraps the fishery calls of Api in ApiResponse.create, so each suspend method returns that
 * wrapper instead of the raw call result. The class holds no state of its own and only maps its
 * arguments to the requests the Api expects.
 */
package pl.nortalor.app.repository

import android.location.Location

import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.fishery.ExtraFields
import pl.nortalor.app.api.fishery.SetIsFisheryUserFavouriteRequest
import pl.nortalor.app.api.other.ErrorReportType
import pl.nortalor.app.api.other.SendErrorReportRequest

class FisheriesRepository(private val api: Api) {
    suspend fun getFisheries(
        searchQuery: String? = null,
        fisheryIds: List<Int>? = null,
        ownerIds: List<Int>? = null,
        typeIds: List<Int>? = null,
        onlyUserFavourites: Boolean? = null,
        onlyWithAvailablePermits: Boolean? = null,
        onlyWithBathymetryMaps: Boolean? = null,
        extraFields: ExtraFields? = null,
        refPoint: Location? = null,
        maxDistance: Double? = null,
        page: Int? = 1,
        perPage: Int? = 500
    ) = ApiResponse.create {
        // Arguments are passed by position in the Api's order, which differs from this method's:
        // extraFields comes before the three filter flags. refPoint is split into latitude and
        // longitude, and both are null when refPoint is null.
        api.getFisheries(
            searchQuery,
            fisheryIds,
            ownerIds,
            typeIds,
            extraFields,
            onlyWithAvailablePermits,
            onlyWithBathymetryMaps,
            onlyUserFavourites,
            refPoint?.latitude,
            refPoint?.longitude,
            maxDistance,
            page,
            perPage,
        )
    }

    suspend fun sendErrorReport(fisheryId: Int, title: String, message: String) =
        ApiResponse.create {
            // The reporter's email is read from App.requireUser() inside the create block, at the
            // time the request is built.
            api.sendErrorReport(
                SendErrorReportRequest(
                    ErrorReportType.FISHERY,
                    fisheryId,
                    title,
                    message,
                    App.requireUser().email,
                )
            )
        }

    suspend fun setIsUserFavourite(fisheryId: Int, isFavourite: Boolean) =
        ApiResponse.create {
            api.setIsFisheryUserFavourite(
                SetIsFisheryUserFavouriteRequest(
                    fisheryId,
                    isFavourite,
                )
            )
        }
}
