/*
 * Queries and clears user_bathymetry_maps through Room, assembling the filtered SELECT as text at
 * runtime and handing it to the raw-query method.
 */
package pl.nortalor.app.database.bathymetry

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import pl.nortalor.app.database.BaseDao

@Dao
abstract class BathymetryMapsDao : BaseDao<BathymetryMap>() {
    open suspend fun getAll(
        excludeDirectAccess: Boolean? = false,
        onlyDirectAccess: Boolean? = false,
        localIds: List<Int>? = null,
        mapIds: List<Int>? = null,
    ): List<BathymetryMap> {
        val args = mutableListOf<Any>()
        val sql = StringBuilder().apply {
            // The always-true condition lets every optional filter start with AND.
            append("SELECT * FROM user_bathymetry_maps WHERE 1 = 1")
            // When both flags are true only direct_access = 0 applies, and null behaves like
            // false.
            if (excludeDirectAccess == true)
                append(" AND direct_access = 0")
            else if (onlyDirectAccess == true)
                append(" AND direct_access = 1")
            if (localIds != null)
                // Ids are written straight into the SQL text, so args stays empty.
                append(" AND local_id IN (${localIds.joinToString(",")})")
            if (mapIds != null)
                append(" AND map_id IN (${mapIds.joinToString(",")})")
        }.toString()
        return getAllRawQuery(SimpleSQLiteQuery(sql, args.toTypedArray()))
    }

    @RawQuery
    abstract suspend fun getAllRawQuery(query: SupportSQLiteQuery): List<BathymetryMap>

    @Query("DELETE FROM user_bathymetry_maps")
    abstract suspend fun deleteAll()
}
