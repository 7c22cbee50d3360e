/*
 * Result of an OAuth login: a case code plus an optional user, external account data or an error
 * message.
 */
package pl.nortalor.app.api.user

import com.google.gson.annotations.SerializedName

class OAuthLoginResponse(
    val case: AuthCase,
    val user: UserDto?,
    val extuser: ExtUser?,
    val error: String?
) {
    enum class AuthCase(val caseNumber: Int) {
        @SerializedName("0") ERROR(0),
        @SerializedName("1") ACCOUNT_ASSOCIATED(1),
        @SerializedName("2") EMAIL_NOT_RETRIEVED(2),
        @SerializedName("3") USER_FOUND(3),
        @SerializedName("4") USER_NOT_FOUND(4)
    }

    data class ExtUser(
        val id: String?,
        val token: String?,
        val email: String?,
        val firstName: String?,
        val lastName: String?
    )
}
