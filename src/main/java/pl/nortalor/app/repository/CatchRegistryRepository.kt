package pl.nortalor.app.repository

import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.user.UserDto
import pl.nortalor.app.database.catchregistry.CatchRegistryDao
import pl.nortalor.app.database.catchregistry.CatchRegistryEntry

class CatchRegistryRepository(
    private val api: Api,
    private val catchRegistryDao: CatchRegistryDao,
) {
    // Only checks connectivity; no data is exchanged with the remote side yet.
    private fun synchronizeWithRemote(user: UserDto?) {
        if (!App.isOnline()) return
    }

    /**
     * The sync step runs before the read, but the returned list always comes from the local DAO.
     * Passing withSync = false skips the connectivity check.
     */
    suspend fun getEntries(
        activeUser: UserDto?,
        withSync: Boolean = true,
        fisheryIds: List<Int>? = null,
    ): List<CatchRegistryEntry> {
        if (withSync) synchronizeWithRemote(activeUser)
        // A null fisheryIds is passed on as is to the DAO query.
        return catchRegistryDao.getAll(fisheryIds)
    }
}
