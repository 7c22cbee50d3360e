/*
 * Pairs a download log id with the checksum of the downloaded file.
 */
package pl.nortalor.app.api.bathymetry

data class VerifyMapRequest (
    val downloadLogId: Int,
    val fileChecksum: String
)
