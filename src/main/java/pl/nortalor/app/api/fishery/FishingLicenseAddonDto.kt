/*
 * Serializable add-on entry listed in FishingLicenceDto.addons, with its own price.
 */
package pl.nortalor.app.api.fishery

import java.io.Serializable

data class FishingLicenseAddonDto(
    val id: Int,
    val type: Int,
    val name: String,
    val description: String,
    val price: Int
) : Serializable
