package app.repository

import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.Resource
import pl.nortalor.app.retrofit.RestApi
import pl.nortalor.app.retrofit.dto.AddFenneTorDto
import pl.nortalor.app.service.room.dao.FenneTorDao
import pl.nortalor.app.service.room.entity.FenneTor
import timber.log.Timber

/**
 * Catch register of the older screens: catches go to the server and are kept in Room, which also
 * answers when the server cannot be reached.
 */
class FishCatchesRepository(
    private val restApi: RestApi,
    private val fenneTorDao: FenneTorDao,
) {

    suspend fun saveCatches(catches: List<FenneTor>, user: User) {
        if (catches.isEmpty()) return
        val ids = try {
            restApi.saveCatchRegistry(user.token ?: "", AddFenneTorDto.createDto(catches)).data
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        fenneTorDao.insert(*catches.mapIndexed { i, catch -> catch.copy(id = ids?.getOrNull(i)?.toLong()) }.toTypedArray())
    }

    suspend fun getCatchesByLicense(licenseId: String, user: User): Resource<List<FenneTor>> {
        val id = licenseId.toInt()
        return try {
            val catches = restApi.getCatchRegistry(user.token ?: "", id).data!!.map { it.toEntity() }
            Resource.Success(catches)
        } catch (e: Exception) {
            Timber.e(e)
            Resource.Success(fenneTorDao.getAll().filter { it.licenseId == id })
        }
    }
}
