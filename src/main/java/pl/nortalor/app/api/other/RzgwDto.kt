/*
 * Holds contact and location details for one place, with derived address and phone getters.
 */
package pl.nortalor.app.api.other

import java.io.Serializable
import pl.nortalor.app.api.geo.PointDto

data class RzgwDto(
	val id: Int,
	val name: String,
	val email: String?,
	val phoneNumbers: List<String>?,
	val websiteUrl: String?,
	val location: PointDto,
	val street: String?,
	val zipCode: String?,
	val city: String?
) : Serializable {

	val address: String
		get() = "$street, $zipCode $city"

	/**
	 * Returns the first listed number, or null when the list is null or empty.
	 */
	val mainPhoneNumber: String?
		get() = phoneNumbers?.firstOrNull()
}
