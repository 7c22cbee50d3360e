/*
 * PSR record with a location, contacts and an optional distance to the user; the main email and
 * phone are the first of each list, or null when there is none.
 */
package pl.nortalor.app.api.psr

import pl.nortalor.app.api.geo.PointDto
import java.io.Serializable

data class PsrDto(
    val id: Int,
    val name: String,
    val address: String?,
    val location: PointDto,
    val emails: List<String>?,
    val phoneNumbers: List<String>,
    val userDistance: Float?,
) : Serializable {
    val mainEmail: String?
        get() = emails?.firstOrNull()

    val mainPhoneNumber: String?
        get() = phoneNumbers.firstOrNull()
}
