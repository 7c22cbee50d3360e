/*
 * Request body for buying a map: callers must give mapId and sdkVersion, and mobileTransaction
 * defaults to true.
 */
package pl.nortalor.app.api.bathymetry

data class BuyMapRequest(
    val mapId: Int,
    val mobileTransaction: Boolean = true,
    val subscriptionPeriod: Int? = null,
    val sdkVersion: String,
    val methodRefId: String? = null
)
