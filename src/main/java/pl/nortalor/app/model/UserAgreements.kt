/*
 * Holds the user's three agreement flags read from JSON; a key missing from the reply leaves its
 * flag null.
 */
package pl.nortalor.app.model

import com.google.gson.annotations.SerializedName

data class UserAgreements(
    @SerializedName("favourites_agreement")
    val favourites: Boolean?,
    @SerializedName("geolocation_agreement")
    val geolocation: Boolean?,
    @SerializedName("newsletter_agreement")
    val newsletter: Boolean?,
)
