/*
 * Body sent to create a shop; only phoneNumber may be null, and location is an Android Location
 * object.
 */
package pl.nortalor.app.api.shop

import android.location.Location

import pl.nortalor.app.api.other.OpeningHoursDto

data class AddShopRequest(
    val name: String,
    val street: String,
    val city: String,
    val phoneNumber: String?,
    val location: Location,
    val openingHours: OpeningHoursDto
)
