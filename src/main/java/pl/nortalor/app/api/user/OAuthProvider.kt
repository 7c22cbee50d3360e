/*
 * The identity providers an OAuth login or sign-up can name.
 */
package pl.nortalor.app.api.user

enum class OAuthProvider {
    GOOGLE,
    FACEBOOK,
}
