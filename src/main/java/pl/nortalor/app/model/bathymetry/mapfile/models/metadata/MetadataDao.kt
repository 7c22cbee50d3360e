/*
 * Reads values by key from the metadata table, decrypting them unless told otherwise, and parses
 * the map_metadata entry while the DAO is being constructed.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.metadata

import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.utils.runQuery

class MetadataDao(private val mapFile: MapFile) {

    fun get(key: String, isEncrypted: Boolean = true) = mapFile.db.runQuery(
        buildString {
            // Encrypted values are fetched as blobs for decryption, and plain values as text.
            when (isEncrypted) {
                true -> append("SELECT CAST(`value` AS BLOB)")
                false -> append("SELECT CAST(`value` AS TEXT)")
            }
            append(" FROM metadata WHERE `key` = ?")
        }, listOf(key)
    ) {
        when {
            // A missing key yields null.
            it.count == 0 -> null
            isEncrypted -> mapFile.crypto.decryptToString(it.getBlob(0))
            else -> it.getString(0)
        }
    }

    /**
     * The !! makes construction throw if the map_metadata entry is missing.
     */
    val mapMetadata = MapMetadata.fromJson(get("map_metadata")!!)
}
