/*
 * Login credentials, made Serializable so they can be passed through Android components.
 */
package pl.nortalor.app.api.user

import java.io.Serializable

data class LoginRequest(
    val login: String,
    val password: String
) : Serializable
