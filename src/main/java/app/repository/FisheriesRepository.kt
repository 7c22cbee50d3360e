/*
 * Both methods wrap the server answer in a Resource and never throw: any exception is logged and
 * returned as Resource.Error with its message. getFisheriesShort is a plain suspending call. The
 * location query is an RxJava Single, blocked on inside the IO dispatcher.
 */
package app.repository

import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.Fishery
import pl.nortalor.app.model.ShortFishery
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.Resource
import pl.nortalor.app.retrofit.RestApi
import timber.log.Timber

/**
 * Fishery lists of the older screens.
 */
class FisheriesRepository(
    private val restApi: RestApi,
) {

    /** Fisheries where the given license is valid. */
    suspend fun getFisheriesShort(licenseId: Int?, user: User?): Resource<List<ShortFishery>> = try {
        // A null license id or user is sent as null; a null response fails the !! check and ends
        // as Error.
        val response = restApi.getFisheriesByLicense(licenseId?.toString(), user?.id, user?.session)!!
        // A response the server marks unsuccessful becomes Error carrying the server's own error
        // text.
        if (response.isSuccess()) Resource.Success(response.fisheries) else Resource.Error(response.error)
    } catch (e: Exception) {
        Timber.e(e)
        Resource.Error(e.message)
    }

    /** Fisheries selling licenses around [center], as the available-licenses list shows them. */
    suspend fun getFisheriesWithLicenseByLocation(center: Center, user: User?): Resource<List<Fishery>> = try {
        val response = withContext(Dispatchers.IO) {
            // The center is sent as its string form, with the same fixed numeric arguments on
            // every call.
            restApi.getFisheriesWithLicense(center.toString(), 1, 50, 600.0F).subscribeOn(Schedulers.io()).blockingGet()
        }
        Resource.Success(response.fisheries)
    } catch (e: Exception) {
        Timber.e(e)
        Resource.Error(e.message)
    }
}
