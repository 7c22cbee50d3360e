/*
 * Serializable discount entry for a permit variant, in which only the description may be null.
 */
package pl.nortalor.app.api.fishery

import java.io.Serializable

data class PermitVariantDiscountDto(
    val id: Int,
    val name: String,
    val description: String?,
    val price: Int
) : Serializable
