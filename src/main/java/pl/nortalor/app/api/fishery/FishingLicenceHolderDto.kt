/*
 * Serializable record of the licence holder, nested in FishingLicenceDto; only the two names and
 * email are non-null.
 */
package pl.nortalor.app.api.fishery

import java.io.Serializable

data class FishingLicenceHolderDto(
    val firstName: String,
    val lastName: String,
    val email: String,
    val street: String?,
    val postalCode: String?,
    val city: String?,
    val country: String?,
    val fishingCardNumber: String?,
    val nip: String?
) : Serializable
