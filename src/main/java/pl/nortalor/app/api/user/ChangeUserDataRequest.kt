/*
 * Optional user fields to change, each defaulting to null.
 */
package pl.nortalor.app.api.user

data class ChangeUserDataRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val newsletterAgreement: Boolean? = null,
    val geolocationAgreement: Boolean? = null
)
