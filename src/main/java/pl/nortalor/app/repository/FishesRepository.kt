package pl.nortalor.app.repository

import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.database.fish.Fish
import pl.nortalor.app.database.fish.FishesDao

class FishesRepository(
    private val api: Api,
    private val fishesDao: FishesDao
) {

    suspend fun getFishes(): List<Fish> {
        // Remote sync runs only when online; offline callers get whatever is already stored
        // locally, possibly an empty list.
        if (App.isOnline()) synchronizeWithRemote()
        return fishesDao.getAll()
    }

    private suspend fun synchronizeWithRemote() {
        if (!App.isOnline()) return
        // A null body throws here, and getFishes does not catch it, so a failed response reaches
        // the caller.
        val remoteFish = api.getFishes().body()!!.data.map { Fish.fromDto(it) }
        fishesDao.upsert(remoteFish)
    }

}
