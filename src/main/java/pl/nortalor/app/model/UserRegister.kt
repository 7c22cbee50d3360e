/*
 * Registration form data: nullable strings, newsletter consent as an Int, and status and error
 * defaulting to null.
 */
package pl.nortalor.app.model

data class UserRegister(
    val name: String?,
    val surname: String?,
    val email: String?,
    val password: String?,
    val address: String?,
    val city: String?,
    val zipcode: String?,
    val card: String?,
    val newsletter: Int,
    val status: String? = null,
    val error: String? = null,
)
