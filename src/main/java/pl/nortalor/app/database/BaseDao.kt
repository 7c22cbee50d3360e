package pl.nortalor.app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Base class containing methods used for operating on [Entity] objects.
 */
@Dao
abstract class BaseDao<Entity> {

    /**
     * IGNORE makes a conflicting row return -1 instead of throwing, which upsert relies on.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: Entity): Long

    /**
     * REPLACE deletes the conflicting row and inserts a new one, so this also works as a plain
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(obj: Entity)

    @Delete
    abstract suspend fun delete(obj: Entity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: List<Entity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(obj: List<Entity>)

    @Delete
    abstract suspend fun delete(obj: List<Entity>)

    /**
     * Tries to insert the object. If the operation fails then the object is updated.
     * @return id of entry insert object or null if it was an update.
     */
    open suspend fun upsert(obj: Entity): Long? {
        // A return of -1 means the row already existed and was skipped.
        val id = insert(obj)

        if (id == -1L) {
            update(obj)
        } else {
            return id
        }

        return null
    }

    /**
     * Overloaded alternative for performing insertion or update on a list of objects.
     */
    open suspend fun upsert(obj: List<Entity>) {
        // Ids come back in input order, so ids[i] matches obj[i]; for [a, b, c] giving [5, -1, 7],
        // only b is updated.
        val ids = insert(obj)

        val objectsToUpdate = mutableListOf<Entity>()
        for (i in ids.indices) {
            if (ids[i] == -1L) {
                objectsToUpdate.add(obj[i])
            }
        }

        // Skips an empty update call when every row was newly inserted.
        if (objectsToUpdate.isEmpty()) {
            return
        }

        update(objectsToUpdate)
    }
}
