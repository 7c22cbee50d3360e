/*
 * Holds a fishery owner's contact and address data as a Serializable value, with derived
 * properties recomputed on every read rather than stored.
 */
package pl.nortalor.app.api.fishery

import pl.nortalor.app.BuildConfig
import pl.nortalor.app.api.geo.PointDto
import java.io.Serializable

data class FisheryOwnerDto(
    val id: Int,
    val name: String,
    val emails: List<String>?,
    val websiteUrl: String?,
    val phoneNumbers: List<String>?,
    val location: PointDto?,
    val street: String?,
    val zipCode: String?,
    val city: String?,
    val isPzwMember: Boolean?
): Serializable {

    /**
     * Owner 5 gives BASE_URL followed by api/v1/owners/5/logo.
     */
    val logoUrl: String
        get() = "${BuildConfig.BASE_URL}api/v1/owners/${id}/logo"

    val address: String
        get() = "$street, $zipCode $city"

    /**
     * Null if emails is null or empty.
     */
    val mainEmail: String?
        get() = emails?.firstOrNull()

    val mainPhoneNumber: String?
        get() = phoneNumbers?.firstOrNull()
}
