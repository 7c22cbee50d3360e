/*
 * Holds the user's yes/no answers to four consent options.
 */
package pl.nortalor.app.auth

data class Agreements(
    val terms: Boolean,
    val privacy: Boolean,
    val newsletter: Boolean,
    val geolocation: Boolean,
)
