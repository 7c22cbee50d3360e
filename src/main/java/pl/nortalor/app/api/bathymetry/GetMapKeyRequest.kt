/*
 * Request body that names, by its download log id, the download whose map key is requested.
 */
package pl.nortalor.app.api.bathymetry

data class GetMapKeyRequest(
    val downloadLogId: Int
)
