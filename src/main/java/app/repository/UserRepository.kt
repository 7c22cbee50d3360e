/*
 * Reads and updates the current user's agreements through the API, using the id and session of the
 * user held by the app.
 */
package app.repository

import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.model.UserAgreements
import pl.nortalor.app.retrofit.Resource
import pl.nortalor.app.retrofit.RestApi

class UserRepository(
    private val restApi: RestApi,
    private val app: WodyInfoApp
) {

    suspend fun getUserAgreements(): Resource<UserAgreements> {
        // With no user set, no request is made.
        val user = app.user ?: return Resource.Error("Illegal state exception")
        try {
            // A null id or session fails !! inside the try, so it is also reported as the parsing
            // error.
            restApi.getAgreements(user.id!!, user.session!!).let { return Resource.Success(it) }
        } catch (e: Exception) {
            return Resource.Error("parsing error")
        }
    }

    /**
     * Either flag may be left null, and the conversion of both flags to Int is done before the API
     * call.
     */
    suspend fun updateAgreements(geolocation: Boolean? = null, newsletter: Boolean? = null): Resource<UserAgreements> {
        val user = app.user ?: return Resource.Error("Illegal state exception")
        try {
            restApi.setAgreements(user.id!!, user.session!!, geolocation.toInt(), newsletter.toInt()).let { return Resource.Success(it) }
        } catch (e: Exception) {
            return Resource.Error("parsing error")
        }
    }
}
