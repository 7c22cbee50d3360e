package pl.nortalor.app.activity.fisherylicense.purchase

import java.io.Serializable

import pl.nortalor.app.api.user.UserDto

/**
 * Class that holds important user data.
 *
 * @property firstName First name
 * @property lastName Last name
 * @property fishingCardNumber Fisherman card number
 * @property street Street name (with number).
 * @property city City name
 * @property postalCode Postal code
 */
class LicenseHolder(
    var firstName: String? = null,
    var lastName: String? = null,
    var fishingCardNumber: String? = null,
    var street: String? = null,
    var city: String? = null,
    var postalCode: String? = null
) : Serializable {
    /**
     * Copies each field of the user as is, so any field the user lacks stays null and keeps
     * requiredFieldsAreSet false.
     */
    constructor(user: UserDto): this(
        firstName = user.firstName,
        lastName = user.lastName,
        fishingCardNumber = user.fishingCardNumber,
        street = user.street,
        city = user.city,
        postalCode = user.postalCode
    )

    /**
     * Full address
     */
    val address: String? get() = if (street != null && postalCode != null && city != null) {
        "$street $postalCode, $city"
    } else null

    /**
     * Full name
     */
    val fullName: String? get() = if (firstName != null && lastName != null) {
        "$firstName $lastName"
    } else null

    /**
     * True only when all six fields are non-null; an empty string still counts as set, since only
     * null is checked.
     */
    val requiredFieldsAreSet: Boolean get() = listOf(
        firstName, lastName, fishingCardNumber,
        street, city, postalCode
    ).all { it != null }
}
