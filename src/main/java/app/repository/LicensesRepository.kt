/*
 * Loads license data from the local license table and the remote API and wraps each outcome in a
 * Resource, so callers get either data or an error message instead of an exception.
 */
package app.repository

import pl.nortalor.app.model.License
import pl.nortalor.app.retrofit.Resource
import pl.nortalor.app.retrofit.RestApi
import pl.nortalor.app.service.room.dao.LicenseDao
import pl.nortalor.app.service.room.entity.LicenseDetailsModel
import pl.nortalor.app.service.room.entity.LicenseDetailsModelKt

class LicensesRepository(
    private val restApi: RestApi,
    private val licenseDao: LicenseDao,
) {

    suspend fun getUserLicense(licenseId: String, userId: String, session: String): Resource<LicenseDetailsModel> {
        // The cache is checked first, so a stored license never triggers a network call; licenseId
        // must parse as an Int, because toInt runs outside the try.
        var license = licenseDao.getById(licenseId.toInt())
        if (license == null) {
            try {
                // A null response fails the !! and is caught below, which leaves license null and
                // yields Error.
                val details = restApi.getLicenseDetails(userId, session, licenseId)!!
                // Stores the fetched details so that later calls for this id are served from the
                // database.
                licenseDao.insert(details)
                license = details
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }
        }
        return if (license != null)
            Resource.Success(license)
        else
            Resource.Error("Error")
    }

    suspend fun getUserLicenses(userId: String, session: String): Resource<List<License>> {
        // Read before the request so the fallback below has data to use.
        val currentLicenses = licenseDao.getAll()
        try {
            restApi.getUserLicenses(userId, session)!!.licenses.let { return Resource.Success(it.toList()) }
        } catch (e: Exception) {
            timber.log.Timber.e(e)
        }
        // Fall back to the locally stored licenses when the request fails
        return if (currentLicenses.isNotEmpty())
            return Resource.Success(currentLicenses.map { LicenseDetailsModelKt.toLicense(it) })
        else
            Resource.Error("Error")
    }
}
