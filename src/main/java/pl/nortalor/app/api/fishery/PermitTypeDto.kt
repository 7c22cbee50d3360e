/*
 * Holds a serializable permit type: an id and name plus its variants.
 */
package pl.nortalor.app.api.fishery

import java.io.Serializable

data class PermitTypeDto(
    val id: Int,
    val name: String,
    val variants: List<PermitVariantDto>
) : Serializable
