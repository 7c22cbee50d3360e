/*
 * User account data, Serializable, with a derived full name and initials.
 */
package pl.nortalor.app.api.user

import pl.nortalor.app.auth.Agreements
import java.io.Serializable

data class UserDto(
    val id: Int,
    val email: String,
    val firstName: String,
    val lastName: String,
    val fishingCardNumber: String?,
    val street: String?,
    val city: String?,
    val postalCode: String?,
    val agreements: Agreements,
    val canCaptureBmapScreenshots: Boolean = false,
) : Serializable {
    val fullName get() = "$firstName $lastName"

    /**
     * Takes the first letter of each name and upper-cases them, so ewa and kot give EK; an empty
     * name adds nothing.
     */
    val initials get() = "${firstName.take(1)}${lastName.take(1)}".uppercase()
}
