package pl.nortalor.app.repository

import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.user.UserDto
import pl.nortalor.app.database.catchregistry.CatchRegistryDao
import pl.nortalor.app.database.catchregistry.CatchRegistryEntry

class CatchRegistryRepository(
    private val api: Api,
    private val catchRegistryDao: CatchRegistryDao,
) {
    /**
     * Fetches the entries of the given licences (all when null) and stores them; entries the
     * server no longer returns are removed. A failed request leaves the stored entries as they are.
     */
    private suspend fun synchronizeWithRemote(user: UserDto?, licenceIds: List<Int>?) {
        if (!App.isOnline() || user == null) return
        val entries = (licenceIds ?: listOf(null)).flatMap { licenceId ->
            ApiResponse.create { api.getCatchRegistryEntries(licenceId) }.body?.data ?: return
        }
        val local = catchRegistryDao.getAll(licenceIds)
        val remoteIds = entries.map { it.id }
        catchRegistryDao.delete(local.filter { it.id != null && it.id !in remoteIds })
        val localIds = local.associate { it.id to it.localId }
        catchRegistryDao.upsert(entries.map { CatchRegistryEntry.fromDto(it).copy(localId = localIds[it.id] ?: 0) })
    }

    /**
     * The sync step runs before the read, but the returned list always comes from the local DAO.
     * Passing withSync = false skips the connectivity check.
     */
    suspend fun getEntries(
        activeUser: UserDto?,
        withSync: Boolean = true,
        licenceIds: List<Int>? = null,
    ): List<CatchRegistryEntry> {
        if (withSync) synchronizeWithRemote(activeUser, licenceIds)
        // A null licenceIds is passed on as is to the DAO query.
        return catchRegistryDao.getAll(licenceIds)
    }
}
