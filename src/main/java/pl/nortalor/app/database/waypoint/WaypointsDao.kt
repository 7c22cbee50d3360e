/*
 * Reads and writes waypoint rows through Room. getAll assembles a SELECT from its flag and id
 * arguments and runs it through the raw-query method. getDirtyCount counts rows that have any
 * pending flag.
 */
package pl.nortalor.app.database.waypoint

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import pl.nortalor.app.database.BaseDao

@Dao
abstract class WaypointsDao : BaseDao<Waypoint>() {
    @Query("DELETE FROM waypoints")
    abstract suspend fun deleteAll()

    @RawQuery(observedEntities = [Waypoint::class])
    abstract suspend fun getAllRawQuery(query: SupportSQLiteQuery): List<Waypoint>

    @Query("SELECT * FROM waypoints WHERE id = :id")
    abstract suspend fun getById(id: Int): Waypoint

    @Query("SELECT count(*) FROM waypoints WHERE is_created = 1 OR is_modified = 1 OR is_deleted = 1")
    abstract suspend fun getDirtyCount(): Int

    open suspend fun getAll(localIds: List<Int>? = null, isCreated: Boolean = false, isModified: Boolean = false, isDeleted: Boolean = false, notDeleted: Boolean = false): List<Waypoint> {
        val args = mutableListOf<Any>()
        val query = StringBuilder()
        query.append("SELECT * FROM waypoints WHERE 1 = 1")

        // Only the first true flag applies, in this order. For example, isModified and isDeleted
        // together filter on is_modified alone, and all false adds no flag filter.
        if (isCreated) {
            query.append(" AND is_created = 1 AND id IS NULL")
        } else if (isModified) {
            query.append(" AND is_modified = 1 AND id IS NOT NULL")
        } else if (isDeleted) {
            query.append(" AND is_deleted = 1")
        } else if (notDeleted) {
            query.append(" AND is_deleted = 0")
        }

        localIds?.let {
            // Ids are written into the SQL text: [3, 7] gives local_id IN (3, 7). Null adds no
            // filter, and an empty list matches no row.
            query.append(" AND local_id IN (${it.joinToString(", ")})")
        }

        return getAllRawQuery(SimpleSQLiteQuery(query.toString(), args.toTypedArray()))
    }
}
