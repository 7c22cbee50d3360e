package pl.nortalor.app.database.fishinglicense

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import pl.nortalor.app.database.BaseDao
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room generates the abstract queries; getAll builds its SQL by hand so the ID filter can be
 * optional.
 */
@Dao
abstract class FishingLicensesDao : BaseDao<FishingLicense>() {

    /**
     * Get all [FishingLicense]s. Allows setting a list of fishing license IDs to be fetched,
     * leave null to fetch all.
     */
    open suspend fun getAll(filterIds: List<Int>? = null): List<FishingLicense> {
        // Null skips the filter and returns every row, while an empty list produces "IN ()".
        val idsWhere = filterIds?.let { ids -> " AND id IN (${ids.joinToString(", ")})" } ?: ""
        // "1 = 1" lets the optional clause always begin with AND.
        val query = "SELECT * FROM fishery_licenses WHERE 1 = 1$idsWhere"
        return getAllRawQuery(SimpleSQLiteQuery(query, emptyArray<Any>()))
    }

    /**
     * Raw query allowing custom [SimpleSQLiteQuery]. Used by [getAll] to fetch the final result.
     */
    @RawQuery
    abstract suspend fun getAllRawQuery(query: SupportSQLiteQuery): List<FishingLicense>

    /**
     * Select [FishingLicense] by its [FishingLicense.localId].
     */
    @Query("SELECT * FROM fishery_licenses WHERE localId = :id LIMIT 1")
    abstract suspend fun getById(id: Int): FishingLicense?

    @Query("DELETE FROM fishery_licenses")
    abstract suspend fun deleteAll()
}
