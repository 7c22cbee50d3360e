/*
 * Reply to a map purchase that carries the licence id, while token and link may be null.
 */
package pl.nortalor.app.api.bathymetry

data class BuyMapResponse(
    val licenceId: Int,
    val token: String? = null,
    val link: String? = null
)
