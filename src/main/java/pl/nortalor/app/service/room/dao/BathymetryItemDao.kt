/*
 * Declares Room access to the bathymetry_items table as suspend calls: read every row, or insert,
 * update or delete one item, with update and delete matched by id.
 */
package pl.nortalor.app.service.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import pl.nortalor.app.service.room.entity.BathymetryItem

@Dao
interface BathymetryItemDao {
    @Query("SELECT * FROM bathymetry_items")
    suspend fun getAll(): List<BathymetryItem>

    @Insert
    suspend fun insert(item: BathymetryItem)

    @Update
    suspend fun update(item: BathymetryItem)

    @Delete
    suspend fun delete(item: BathymetryItem)
}
