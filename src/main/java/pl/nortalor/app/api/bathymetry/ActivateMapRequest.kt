/*
 * Activation body holding the download log entry id and the file checksum.
 */
package pl.nortalor.app.api.bathymetry

data class ActivateMapRequest(
    val downloadLogId: Int,
    val fileChecksum: String
)
