/*
 * Runs three sign-in flows for the UI: password login, OAuth login and OAuth registration. Each
 * method starts a coroutine in viewModelScope, waits for the matching App.authManager call and
 * writes the result into a private MutableLiveData that is exposed read-only. The OAuth login
 * result is stored together with the UserData that produced it, so an observer gets the provider
 * profile it needs for a later oauthRegister call.
 */
package pl.nortalor.app.activity.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import kotlinx.coroutines.launch
import pl.nortalor.app.App
import pl.nortalor.app.activity.auth.oauth.OAuthManager.OAuthProviderType
import pl.nortalor.app.activity.auth.oauth.OAuthManager.UserData
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.user.OAuthLoginResponse
import pl.nortalor.app.api.user.OAuthProvider
import pl.nortalor.app.api.user.UserDto

class LoginViewModel : BaseViewModel() {

    private val _loginResponse = MutableLiveData<ApiResponse<ApiResponseBody<UserDto>>>()
    val loginResponse: LiveData<ApiResponse<ApiResponseBody<UserDto>>> get() = _loginResponse

    /**
     * The Pair keeps the submitted UserData next to the server answer, so the observer does not
     * have to hold onto it separately.
     */
    private val _oauthLoginResponse =
        MutableLiveData<Event<Pair<UserData, ApiResponse<ApiResponseBody<OAuthLoginResponse>>>>>()
    val oauthLoginResponse: LiveData<Event<Pair<UserData, ApiResponse<ApiResponseBody<OAuthLoginResponse>>>>> get() = _oauthLoginResponse

    private val _oauthRegisterResponse = MutableLiveData<ApiResponse<ApiResponseBody<UserDto>>>()
    val oauthRegisterResponse: LiveData<ApiResponse<ApiResponseBody<UserDto>>> get() = _oauthRegisterResponse

    fun login(login: String, password: String) {
        viewModelScope.launch {
            val response = App.authManager.login(
                login = login,
                password = password
            )
            // Setting value is allowed here because viewModelScope runs on the main dispatcher. If
            // the ViewModel is cleared before the call returns, the coroutine is cancelled and
            // nothing is posted.
            _loginResponse.value = response
        }
    }

    fun oauthLogin(userData: UserData) {
        viewModelScope.launch {
            val provider = when (userData.provider) {
                OAuthProviderType.GOOGLE -> OAuthProvider.GOOGLE
                OAuthProviderType.FACEBOOK -> OAuthProvider.FACEBOOK
            }
            val response = App.authManager.oauthLogin(
                provider = provider,
                accessToken = userData.accessToken
            )
            _oauthLoginResponse.value = Event(Pair(userData, response))
        }
    }

    fun oauthRegister(
        userData: UserData,
        firstName: String? = null,
        lastName: String? = null,
        newsletterAgreement: Boolean? = null,
    ) {
        viewModelScope.launch {
            val provider = when (userData.provider) {
                OAuthProviderType.GOOGLE -> OAuthProvider.GOOGLE
                OAuthProviderType.FACEBOOK -> OAuthProvider.FACEBOOK
            }
            val response = App.authManager.oauthRegister(
                provider = provider,
                accessToken = userData.accessToken,
                firstName = firstName ?: userData.firstName ?: "",
                lastName = lastName ?: userData.lastName ?: "",
                newsletterAgreement = newsletterAgreement
            )
            _oauthRegisterResponse.value = response
        }
    }
}
