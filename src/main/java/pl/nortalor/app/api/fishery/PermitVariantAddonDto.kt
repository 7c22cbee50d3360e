/*
 * Serializable value holder for one extra option offered with a permit variant.
 */
package pl.nortalor.app.api.fishery

import java.io.Serializable

data class PermitVariantAddonDto(
    val id: Int,
    val type: Int,
    val name: String,
    val description: String,
    val price: Int
) : Serializable
