/*
 * Pairs a subscription period with its price, both plain integers, and is Serializable for Java
 * serialization.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable

data class SubscriptionDto(
    val period: Int,
    val price: Int
) : Serializable
