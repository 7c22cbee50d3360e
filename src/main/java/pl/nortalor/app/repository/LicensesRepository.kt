/*
 * Fetches a user's licenses through the REST API and wraps the outcome in a Resource, either
 * success or error.
 */
package pl.nortalor.app.repository

import pl.nortalor.app.model.License
import pl.nortalor.app.retrofit.Resource
import pl.nortalor.app.retrofit.RestApi
import timber.log.Timber

class LicensesRepository(val restApi: RestApi){

    suspend fun getUserLicenses(id: String?, session: String?): Resource<List<License>> {
        return try {
            val licensesResultResponse = restApi.getUserLicenses(id, session)
            // The !! turns a null response into an exception, which the catch below reports as an
            // error.
            val userLicenses = licensesResultResponse!!.licenses.toList()
            return Resource.Success(userLicenses)
        } catch (e: Exception) {
            Timber.w(e)
            Resource.Error("Error")
        }
    }
}
