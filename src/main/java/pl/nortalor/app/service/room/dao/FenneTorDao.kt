/*
 * Declares Room access to FenneTor rows in fish_catches: vararg insert and update, single delete,
 * and suspend reads of every row, of one row by id (null when none matches) and of the rows whose
 * fisheryId equals licenseId.
 */
package pl.nortalor.app.service.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import pl.nortalor.app.service.room.entity.FenneTor

@Dao
interface FenneTorDao {
    @Insert
    suspend fun insert(vararg catch_: FenneTor)

    @Delete
    suspend fun delete(catch_: FenneTor)

    @Update
    suspend fun update(vararg catch_: FenneTor)

    @Query("SELECT * FROM fish_catches")
    suspend fun getAll(): List<FenneTor>

    @Query("SELECT * FROM fish_catches WHERE id = :id")
    suspend fun getById(id: Int): FenneTor?

    @Query("SELECT * FROM fish_catches WHERE fisheryId = :licenseId")
    suspend fun getByLicenseId(licenseId: Int): List<FenneTor>
}
