/*
 * Keeps a local cache of fishery licenses and passes permit purchases, permit lookups and license
 * data requests straight to the Api through ApiResponse.create. Reading licenses can first refresh
 * the whole local table from the remote list. If that refresh fails, the error is reported and
 * cached rows are returned.
 */
package pl.nortalor.app.repository

import gl.a_2 as ErrorLog
import org.threeten.bp.LocalDateTime
import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.fishery.BuyFisheryPermitResponse
import pl.nortalor.app.api.fishery.BuyFishingLicenseRequest
import pl.nortalor.app.api.fishery.FisheryLicenceDto
import pl.nortalor.app.api.fishery.FisheryPermitDto
import pl.nortalor.app.api.fishery.LicenseDataResponse
import pl.nortalor.app.database.fisherylicense.FisheryLicense
import pl.nortalor.app.database.fisherylicense.FisheryLicensesDao
import pl.nortalor.app.utils.ext.format

class FisheryLicensesRepository(
    private val api: Api,
    private val fisheryLicensesDao: FisheryLicensesDao
) {

    private suspend fun synchronizeWithRemote() {
        // A null response body throws here, and getLicenses catches it before any local data is
        // touched.
        val licenses = api.getFisheryLicenses().body()!!.data.map { item: FisheryLicenceDto -> FisheryLicense.fromDto(item) }
        // Clearing before the upsert means licenses missing from the remote list are dropped
        // locally, not kept.
        fisheryLicensesDao.deleteAll()
        fisheryLicensesDao.upsert(licenses)
    }

    suspend fun buyPermit(request: BuyFishingLicenseRequest): ApiResponse<ApiResponseBody<BuyFisheryPermitResponse>> {
        return ApiResponse.create { api.buyFisheryPermit(request) }
    }

    suspend fun getFisheryPermits(fisheryIds: List<Int>): ApiResponse<ApiResponseBody<List<FisheryPermitDto>>> {
        return ApiResponse.create { api.getFisheryPermits(fisheryIds) }
    }

    suspend fun getLicenseData(
        permitVariantId: Int,
        startDate: LocalDateTime?,
        discountId: Int?,
        addonIds: List<Int>
    ): ApiResponse<ApiResponseBody<LicenseDataResponse>> {
        return ApiResponse.create {
            // A null startDate is sent as null; otherwise it is sent as the formatted string.
            api.getFisheryLicenseData(permitVariantId, startDate?.format(), discountId, addonIds)
        }
    }

	suspend fun getLicenses(
		getRemote: Boolean = true,
		specimenIds: List<Int>? = null
	): List<FisheryLicense> {
		// Passing getRemote = false, or being offline or logged out, skips the refresh and returns
		// only cached rows.
		if (App.isOnline() && App.isUserLoggedIn() && getRemote) try {
			synchronizeWithRemote()
		} catch (e: Exception) {
			// synchronization failed -> show cached data, log the error
			App.instance.reportError(e)
			ErrorLog.a.c(e)
		}

		// we always return local database
		return fisheryLicensesDao.getAll(specimenIds)
	}
}
