/*
 * Holds one catch as a Room row in catch_registry and builds it from the API's DTO. id and
 * licenceId come from that DTO, while localId is the table's own key. The three Boolean flags
 * start false.
 */
package pl.nortalor.app.database.catchregistry

import geo.GeoPoint

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable
import java.util.Date

import pl.nortalor.app.api.catchregistry.CatchRegistryEntryDto

/**
 * localId is the primary key, so id may stay null on a stored row; a localId of 0 lets Room assign
 * the key on insert.
 */
@Entity(tableName = "catch_registry")
data class CatchRegistryEntry(
    var id: Int? = null,
    @ColumnInfo(name = "licence_id")
    var licenceId: Int? = null,
    @ColumnInfo(name = "fish_id")
    val fishId: Int,
    @ColumnInfo(name = "fish_name")
    val fishName: String,
    var count: Int,
    var weight: Int,
    var length: Int,
    @ColumnInfo(name = "catch_location")
    val catchLocation: GeoPoint,
    @ColumnInfo(name = "catch_date")
    val catchDate: Date,
    @ColumnInfo(name = "is_created")
    var isCreated: Boolean = false,
    @ColumnInfo(name = "is_modified")
    var isModified: Boolean = false,
    @ColumnInfo(name = "is_deleted")
    var isDeleted: Boolean = false,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id")
    val localId: Int = 0
): Serializable {

    companion object {
        /**
         * Flattens dto.fish into fishId and fishName and converts catchLocation with toPoint. The
         * flags stay false and localId stays 0, so each insert of the result gets a new local key.
         */
        fun fromDto(dto: CatchRegistryEntryDto): CatchRegistryEntry =
            CatchRegistryEntry(
                id = dto.id,
                licenceId = dto.licenceId,
                fishId = dto.fish.id,
                fishName = dto.fish.name,
                count = dto.count,
                weight = dto.weight,
                length = dto.length,
                catchLocation = dto.catchLocation.toPoint(),
                catchDate = dto.catchDate
            )
    }
}
