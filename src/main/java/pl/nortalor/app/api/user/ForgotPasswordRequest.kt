/*
 * Request body carrying the email for a password reset.
 */
package pl.nortalor.app.api.user

data class ForgotPasswordRequest(
    val email: String
)
