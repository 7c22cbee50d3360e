/*
 * Holds the signed-in session: an access/refresh token pair and the current user, both saved in
 * preferences and the user also exposed as LiveData. `initialize` restores them at start-up, and
 * should run before `user` is read. The OkHttp interceptor attaches the tokens to every request
 * and stores any new pair the server returns. It also triggers `logout` on a 401 from any URL not
 * containing "auth". Password login, user-data changes and `refreshData` store the user through
 * `serUser`, while `logout` clears preferences, memory, OAuth state and the local database.
 */
package pl.nortalor.app.auth

import okhttp3.Interceptor
import okhttp3.ResponseBody

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

import pl.nortalor.app.App
import pl.nortalor.app.activity.auth.oauth.OAuthManager
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.user.ChangeUserDataRequest
import pl.nortalor.app.api.user.ForgotPasswordRequest
import pl.nortalor.app.api.user.LoginRequest
import pl.nortalor.app.api.user.OAuthLoginRequest
import pl.nortalor.app.api.user.OAuthProvider
import pl.nortalor.app.api.user.OAuthRegisterRequest
import pl.nortalor.app.api.user.RegisterRequest
import pl.nortalor.app.api.user.UserDto
import pl.nortalor.app.database.AppDatabase
import pl.nortalor.app.preferences.AppPreferences

import java.io.IOException

class AuthManager : KoinComponent {
	companion object {
		private const val AUTH_TOKENS_KEY = "AUTH_TOKENS_INSTANCE"
		private const val USER_KEY = "USER_INSTANCE"
	}

	private var authTokens: AuthTokens? = null

	internal val api: Api by inject()
	private val prefs: AppPreferences by inject()
	private val appDatabase: AppDatabase by inject()
	private val scope = MainScope()

	private val _observableUser = MutableLiveData<UserDto?>()

	val observableUser: LiveData<UserDto?>
		get() = _observableUser

	/**
	 * Returns null whenever no tokens are held, even if the LiveData still holds a user;
	 * `isUserLoggedIn` depends on this.
	 */
	val user: UserDto?
		get() {
			val user = observableUser.value
			return if (authTokens != null) {
				user
			} else null
		}

	suspend fun changeUserData(
		firstName: String? = null,
		lastName: String? = null,
		newsletterAgreement: Boolean? = null,
		geolocationAgreement: Boolean? = null,
	): ApiResponse<ResponseBody> {
		val res = ApiResponse.create { api.changeUserData(
			ChangeUserDataRequest(
				firstName = firstName,
				lastName = lastName,
				newsletterAgreement = newsletterAgreement,
				geolocationAgreement = geolocationAgreement
			)
		) }
		// The user is fetched again whether or not the change succeeded, and the caller receives
		// the change response, not this one.
		ApiResponse.create { api.getUserData() }
			.ifSuccess { serUser(it.data) }
		return res
	}

	// Tokens travel in the "rt" and "jwt" headers; the server may hand out new ones with any response
	fun getApiAuthInterceptor() = Interceptor { chain ->
		val tokenFallbackRequest = chain.request()
		// Without tokens the request is sent unchanged.
		val modifiedRequest = authTokens?.let {
			tokenFallbackRequest.newBuilder()
				.header("rt", it.refreshToken)
				.header("jwt", it.accessToken)
				.build()
		} ?: tokenFallbackRequest

		val response = chain.proceed(modifiedRequest)

		val rt = response.header("rt")
		val jwt = response.header("jwt")
		// Both headers must be present; a response carrying only one leaves the stored pair
		// untouched.
		if (rt != null && jwt != null) {
			authTokens = AuthTokens(rt, jwt)
			prefs.setObject(AUTH_TOKENS_KEY, authTokens)
		}
		// URLs containing "auth" anywhere are excluded, so a 401 from a login call does not end
		// the current session.
		if (!response.request.url.toString().contains("auth")) {
			val code = response.code
			if (code == 401) {
				// Launched on the main scope because `logout` sets LiveData with `value`, which
				// LiveData only allows on the main thread.
				scope.launch { logout() }
			}
		}
		response
	}

	fun initialize() {
		// Both the tokens and the user must be stored; if either is missing, everything is
		// cleared.
		if (!prefs.has(AUTH_TOKENS_KEY) || !prefs.has(USER_KEY)) {
			logout()
			return
		}
		try {
			authTokens = prefs.getObject<AuthTokens>(AUTH_TOKENS_KEY)!!
			// Uses `postValue`, so observers see the user only after the main thread processes it,
			// although preferences already hold it.
			serUser(prefs.getObject<UserDto>(USER_KEY)!!, updateSync = false)
		} catch (ex: Exception) {
			Timber.e(ex)
			logout()
			App.getInstance().reportError(ex)
		}
	}

	fun isUserLoggedIn(): Boolean {
		return user != null
	}

	suspend fun login(login: String, password: String): ApiResponse<ApiResponseBody<UserDto>> {
		return ApiResponse
			.create { api.login(LoginRequest(login, password)) }
			.ifSuccess { serUser(it.data) }
	}

	fun logout() {
		OAuthManager.logout()
		prefs.setObject<AuthTokens>(AUTH_TOKENS_KEY, null)
		prefs.setObject<UserDto>(USER_KEY, null)
		this.authTokens = null
		_observableUser.value = null
		// Deletion runs asynchronously, so this method returns before the database is cleared.
		scope.launch {
			appDatabase.deleteUserData()
		}
	}

	suspend fun oauthLogin(
		provider: OAuthProvider,
		accessToken: String,
	) = ApiResponse.create {
		val request = OAuthLoginRequest(
			provider,
			accessToken
		)
		api.oauthLogin(request)
	}

	suspend fun oauthRegister(
		provider: OAuthProvider,
		accessToken: String,
		firstName: String,
		lastName: String,
		newsletterAgreement: Boolean? = null,
	) = ApiResponse.create {
		api.oauthRegister(
			OAuthRegisterRequest(
				provider,
				accessToken,
				firstName,
				lastName,
				newsletterAgreement
			)
		)
	}

	suspend fun refreshData() {
		if (!isUserLoggedIn()) {
			return
		}
		var dto: UserDto? = null
		try {
			val response = ApiResponse.create { api.getUserData() }
			if (response.isSuccess) {
				dto = response.body!!.data
			} else {
				// Only a 401 ends the session; other failures are reported but keep the user
				// logged in.
				if (response.code == 401) {
					logout()
				} else {
					App.getInstance().reportError("refreshData: auth error")
				}
			}
		} catch (ex: IOException) {
			Timber.i(ex)
		} catch (e: Exception) {
			Timber.i(e)
			logout()
			App.getInstance().reportError(e)
		}
		if (dto != null) {
			serUser(dto)
		}
	}

	suspend fun register(
		firstName: String,
		lastName: String,
		email: String,
		password: String,
		newsletterAgreement: Boolean,
	) = ApiResponse.create { api.register(
		RegisterRequest(firstName, lastName, email, password, newsletterAgreement))
	}

	suspend fun sendResetPasswordEmail(email: String) =
		ApiResponse.create { api.sendResetPasswordEmail(
			ForgotPasswordRequest(email)
		) }

	fun serUser(userData: UserDto, updateSync: Boolean = true) {
		prefs.setObject<UserDto>(USER_KEY, userData)
		// With `updateSync` true this must run on the main thread, since it uses `value` rather
		// than `postValue`.
		if (updateSync) {
			_observableUser.value = userData
		} else {
			_observableUser.postValue(userData)
		}
	}
}
