/*
 * Email sign-up body; unlike the OAuth one, newsletter consent is required.
 */
package pl.nortalor.app.api.user

data class RegisterRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val newsletterAgreement: Boolean,
)
