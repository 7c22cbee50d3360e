/*
 * saveCatches posts catches to the registry through api and then always stores them in Room with
 * whatever ids came back. getCatchesByLicense reads the registry through restApi and falls back to
 * the Room copy on any exception. Both log failures with Timber instead of throwing, apart from a
 * license id that is not a number.
 */
package app.repository

import java.util.Date
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.catchregistry.AddCatchRegistryEntriesRequest
import pl.nortalor.app.api.geo.PointDto
import pl.nortalor.app.api.user.UserDto
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.Resource
import pl.nortalor.app.retrofit.RestApi
import pl.nortalor.app.service.room.dao.FenneTorDao
import pl.nortalor.app.service.room.entity.FenneTor
import pl.nortalor.app.utils.toYMDHMS
import timber.log.Timber

/**
 * Catch register of the older screens: catches go to the server's catch registry (weight in grams,
 * length in millimetres) and are kept in Room, which also answers when the server cannot be reached.
 */
class FishCatchesRepository(
    private val restApi: RestApi,
    private val fenneTorDao: FenneTorDao,
    private val api: Api,
) {

    /** Sent with the signed-in [user]'s session, which the api client carries. */
    suspend fun saveCatches(catches: List<FenneTor>, user: UserDto) {
        // An empty list returns with no request and no Room write.
        if (catches.isEmpty()) return
        val ids = try {
            api.addCatchRegistryEntries(AddCatchRegistryEntriesRequest(catches.map {
                // Missing fields get defaults: fishId -1, amount 1, weight and length 0. Weight
                // 0.75 becomes 750 and length 45.5 becomes 455, with any fraction cut off. A point
                // is sent only when both coordinates exist.
                AddCatchRegistryEntriesRequest.Entry(it.fishId ?: -1, it.licenseId, it.amount ?: 1, ((it.weight ?: 0.0) * 1000).toInt(),
                    ((it.length ?: 0.0) * 10).toInt(), it.latitude?.let { lat -> it.longitude?.let { lng -> PointDto(lat, lng, null) } }, Date(it.catchDateTime ?: 0L).toYMDHMS())
            })).body()?.data
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // Ids pair with catches by position; when the request failed or returned fewer ids, the
        // catches without one are stored with a null id.
        fenneTorDao.insert(*catches.mapIndexed { i, catch -> catch.copy(id = ids?.getOrNull(i)?.toLong()) }.toTypedArray())
    }

    suspend fun getCatchesByLicense(licenseId: String, user: User): Resource<List<FenneTor>> {
        // toInt runs before the try, so a non-numeric license id throws to the caller instead of
        // falling back to Room.
        val id = licenseId.toInt()
        return try {
            val catches = restApi.getCatchRegistry(user.token ?: "", id).data!!.map { it.toEntity() }
            Resource.Success(catches)
        } catch (e: Exception) {
            Timber.e(e)
            // The Room fallback is also wrapped as Success, so callers get the same type as for
            // server data.
            Resource.Success(fenneTorDao.getAll().filter { it.licenseId == id })
        }
    }
}
