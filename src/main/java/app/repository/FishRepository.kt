/*
 * Species flow from the server into Room and then into the LiveData. Room is replaced as a whole
 * on each successful fetch, so it holds only the latest server list.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import pl.nortalor.app.retrofit.RestApi
import pl.nortalor.app.service.room.dao.FishDao
import pl.nortalor.app.service.room.entity.Fish
import timber.log.Timber

/**
 * Fish species of the older screens, fetched from the server and kept in Room for offline use.
 */
class FishRepository(
    private val restApi: RestApi,
    private val fishDao: FishDao,
) {

    /** Posts the species to [result]: the server's list when it answers, else the stored one. */
    suspend fun getFishSpecies(result: MutableLiveData<List<Fish>>) {
        try {
            val fishes = restApi.getFishSpecies().data!!.fishes
            // Old rows are cleared before the insert so species the server no longer lists do not
            // remain.
            fishDao.removeAll()
            fishDao.insert(fishes)
            result.postValue(fishes)
        } catch (e: Exception) {
            Timber.e(e)
            result.postValue(fishDao.getAll())
        }
    }

    /**
     * A non-numeric id returns null without querying Room.
     */
    suspend fun getFishById(id: String): Fish? = id.toIntOrNull()?.let { fishDao.getById(it) }
}
