/*
 * Serializable id and name pair listed in FishingLicenceDto.fisheries.
 */
package pl.nortalor.app.api.fishery

import java.io.Serializable

data class FishingLicenseFisheryDto(
    val id: Int,
    val name: String
) : Serializable
