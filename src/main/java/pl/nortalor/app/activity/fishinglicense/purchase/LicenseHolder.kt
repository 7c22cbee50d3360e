/*
 * A Serializable, mutable holder for the license owner's personal details. It starts empty or is
 * copied from a UserDto. getAddress and getFullName return a formatted string only when every part
 * they use is non-null, and otherwise return null. getRequiredFieldsAreSet reports whether all six
 * fields are non-null.
 */
package pl.nortalor.app.activity.fishinglicense.purchase

import pl.nortalor.app.api.user.UserDto
import java.io.Serializable

class LicenseHolder (
    var firstName: String? = null,
    var lastName: String? = null,
    var fishingCardNumber: String? = null,
    var street: String? = null,
    var city: String? = null,
    var postalCode: String? = null
) : Serializable {
    constructor(user: UserDto) : this(
        user.firstName,
        user.lastName,
        user.fishingCardNumber,
        user.street,
        user.city,
        user.postalCode,
    )

    fun getAddress(): String? {
        // Only null counts as missing here, so empty strings still produce an address with blank
        // parts.
        return if (street == null || postalCode == null || city == null)
            null
        else
            "$street $postalCode, $city"
    }

    fun getFullName(): String? {
        return if(firstName == null || lastName == null)
            null
        else
            "$firstName $lastName"
    }

    /**
     * Only null fails this check; an empty string counts as set.
     */
    fun getRequiredFieldsAreSet(): Boolean {
        val fields = listOf(
            firstName,
            lastName,
            fishingCardNumber,
            street,
            city,
            postalCode
        )
        return if (fields.isEmpty())
            true
        else if (fields.any { it == null })
            false
        else
            true

    }

}
