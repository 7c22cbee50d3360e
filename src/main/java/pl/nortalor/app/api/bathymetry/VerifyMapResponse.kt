/*
 * Holds a verification result, whose verifiedAt is null unless a verification time is given.
 */
package pl.nortalor.app.api.bathymetry

data class VerifyMapResponse(
    val verifiedAt: String? = null
)
