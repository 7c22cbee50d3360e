/*
 * Declares Room access to LicenseDetailsModel rows in licenses: vararg insert and update, single
 * delete, deleteAll that empties the table, and suspend reads of every row or of one row by id,
 * null when none matches.
 */
package pl.nortalor.app.service.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import pl.nortalor.app.service.room.entity.LicenseDetailsModel

@Dao
interface LicenseDao {
    @Insert
    suspend fun insert(vararg item: LicenseDetailsModel)

    @Delete
    suspend fun delete(item: LicenseDetailsModel)

    @Update
    suspend fun update(vararg item: LicenseDetailsModel)

    @Query("DELETE from licenses")
    suspend fun deleteAll()

    @Query("SELECT * FROM licenses")
    suspend fun getAll(): List<LicenseDetailsModel>

    @Query("SELECT * FROM licenses WHERE id = :id")
    suspend fun getById(id: Int): LicenseDetailsModel?
}
