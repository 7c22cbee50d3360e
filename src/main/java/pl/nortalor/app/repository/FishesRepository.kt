package pl.nortalor.app.repository

import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.database.fish.Fish
import pl.nortalor.app.database.fish.FishesDao
import timber.log.Timber
import java.io.IOException

class FishesRepository(
    private val api: Api,
    private val fishesDao: FishesDao
) {

    suspend fun getFishes(): List<Fish> {
        // Remote sync runs only when online; offline callers, and those whose request fails, get
        // whatever is already stored locally, possibly an empty list.
        if (App.isOnline()) try { synchronizeWithRemote() } catch (e: IOException) { Timber.e(e) }
        return fishesDao.getAll()
    }

    private suspend fun synchronizeWithRemote() {
        if (!App.isOnline()) return
        // A failed response has no body: nothing is stored, and getFishes returns the stored fish.
        val remoteFish = api.getFishes().body()?.data?.map { Fish.fromDto(it) } ?: return
        fishesDao.upsert(remoteFish)
    }

}
