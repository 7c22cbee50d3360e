/*
 * Keeps locally stored fishing licenses in step with the server and passes permit requests to the
 * API. getLicenses can refresh the store first, then reads from the DAO. The permit and
 * license-data methods wrap API calls in ApiResponse.create and leave stored data untouched.
 */
package pl.nortalor.app.repository

import org.threeten.bp.LocalDateTime as DateTimeValue
import timber.log.Timber
import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.fishery.BuyFishingLicenseRequest
import pl.nortalor.app.database.fishinglicense.FishingLicense
import pl.nortalor.app.database.fishinglicense.FishingLicensesDao
import pl.nortalor.app.utils.ext.format

class FishingLicensesRepository(
    private val api: Api,
    private val fishingLicensesDao: FishingLicensesDao
) {
    private suspend fun synchronizeWithRemote() {
        val remoteLicenses = api.getFisheryLicenses().body()!!.data.map { FishingLicense.fromDto(it) }
        // The fetch and mapping run before deleteAll, so a failed request or a missing body throws
        // before any stored license is removed. A success replaces the whole stored set.
        fishingLicensesDao.deleteAll()
        fishingLicensesDao.upsert(remoteLicenses)
    }

    suspend fun buyPermit(request: BuyFishingLicenseRequest) = ApiResponse.create {
        api.buyFisheryPermit(request)
    }

    suspend fun getFisheryPermits(fisheryIds: List<Int>) = ApiResponse.create {
        api.getFisheryPermits(fisheryIds)
    }

    suspend fun getLicenseData(
        permitVariantId: Int,
        startDate: DateTimeValue?,
        discountId: Int?,
        addonIds: List<Int>
    ) = ApiResponse.create {
        api.getFisheryLicenseData(
            permitVariantId = permitVariantId,
            startDate = startDate?.format(),
            discountId = discountId,
            addonIds = addonIds
        )
    }

    suspend fun getLicenses(
        fetchRemote: Boolean = true,
        licenseTypes: List<Int>? = null
    ): List<FishingLicense> {
        if (App.isOnline() && App.isUserLoggedIn() && fetchRemote)
            try {
                synchronizeWithRemote()
            } catch (e: Exception) {
                App.getInstance().reportError(e)
                Timber.e(e)
            }
        return fishingLicensesDao.getAll(licenseTypes)
    }
}
