/*
 * Request body rating a map, where the review text is optional and null by default.
 */
package pl.nortalor.app.api.bathymetry

data class RateMapRequest(
    val mapId: Int,
    val rating: Float,
    val review: String? = null
)
