/*
 * Reads and clears the catch_registry table through Room; getAll writes its SELECT text at run
 * time and passes it to getAllRawQuery, so the licence filter can be left out entirely.
 */
package pl.nortalor.app.database.catchregistry

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import pl.nortalor.app.database.BaseDao

@Dao
abstract class CatchRegistryDao : BaseDao<CatchRegistryEntry>() {

    @RawQuery
    abstract suspend fun getAllRawQuery(query: SupportSQLiteQuery): List<CatchRegistryEntry>

    /**
     * A null licenceIds returns every row; otherwise only rows whose licence_id is in the list are
     * returned. For example, listOf(3, 7) appends " AND licence_id IN (3,7)".
     */
    open suspend fun getAll(licenceIds: List<Int>? = null): List<CatchRegistryEntry> {
        val args = arrayListOf<Any>()
        val query = buildString {
            // 1 = 1 lets each optional filter begin with AND.
            append("SELECT * FROM catch_registry WHERE 1 = 1")

            licenceIds?.let { append(" AND licence_id IN (${it.joinToString(",")})") }
        }

        return getAllRawQuery(SimpleSQLiteQuery(query, args.toTypedArray()))
    }

    @Query("DELETE FROM catch_registry")
    abstract suspend fun deleteAll()
}
