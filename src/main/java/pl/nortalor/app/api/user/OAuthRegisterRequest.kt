/*
 * OAuth sign-up body: provider, access token, names and optional newsletter consent.
 */
package pl.nortalor.app.api.user

data class OAuthRegisterRequest(
    val provider: OAuthProvider,
    val accessToken: String,
    val firstName: String,
    val lastName: String,
    val newsletterAgreement: Boolean?,
)
