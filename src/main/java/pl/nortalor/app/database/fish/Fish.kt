/*
 * Stores a fish species as a Room row in fishes, keyed by the id received from the API.
 */
package pl.nortalor.app.database.fish

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

import pl.nortalor.app.api.fish.FishDto

@Entity(tableName = "fishes")
data class Fish(
    @PrimaryKey
    val id: Int,
    val name: String,
    @ColumnInfo(name = "latin_name")
    val latinName: String?,
    val description: String?,
    @ColumnInfo(name = "website_url")
    val websiteUrl: String?
): Serializable {

    /**
     * This has only a getter and no backing field, so Room stores no column for it. An id of 12
     * gives a path ending in /fishes/12/thumbnail.
     */
    val thumbnailUrl: String
        get() = "https://fishing-app.example/api/v1/fishes/$id/thumbnail"

    companion object {
        /**
         * The API id becomes the primary key, so a fish keeps the same key each time it is built.
         */
        fun fromDto(fish: FishDto): Fish = Fish(
            fish.id,
            fish.name,
            fish.latinName,
            fish.description,
            fish.websiteUrl
        )
    }
}
