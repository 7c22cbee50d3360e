/*
 * OAuth login request pairing a provider with its access token.
 */
package pl.nortalor.app.api.user

data class OAuthLoginRequest(
    val provider: OAuthProvider,
    val accessToken: String
)
