/*
 * Room DAO for the fishes table, adding a suspend query that returns all rows.
 */
package pl.nortalor.app.database.fish

import androidx.room.Dao
import androidx.room.Query
import pl.nortalor.app.database.BaseDao

@Dao
abstract class FishesDao : BaseDao<Fish>() {
    @Query("SELECT * FROM fishes")
    abstract suspend fun getAll(): List<Fish>
}
