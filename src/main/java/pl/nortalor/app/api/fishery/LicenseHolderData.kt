package pl.nortalor.app.api.fishery

import java.io.Serializable

/**
 * License holder data from API
 */
data class LicenseHolderData(
    val firstName: String,
    val lastName: String,
    val fishingCardNumber: String,
    val address: String,
    val city: String,
    val postalCode: String
) : Serializable
