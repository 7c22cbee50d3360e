/*
 * Coordinates social login. It creates one provider per `OAuthProviderType`, starts login by type,
 * and passes every activity result to every provider. Providers call back into
 * `notifySuccessListeners` or `notifyErrorListeners`, which wrap the outcome in `UserData` or
 * `OAuthException` and call listeners in the order they were added. Every error also signs out of
 * both Facebook and Google. Listeners should be registered before `login`, because only listeners
 * present at notification time are called.
 */
package pl.nortalor.app.activity.auth.oauth

import android.app.Activity
import android.content.Intent
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import pl.nortalor.app.App
import java.io.Serializable

class OAuthManager(
    private val activity: Activity
) {
    enum class OAuthProviderType {
        GOOGLE,
        FACEBOOK
    }

    /**
     * `accessToken` holds the Facebook access token or the Google ID token, depending on
     * `provider`.
     */
    class UserData(
        val provider: OAuthProviderType,
        val accessToken: String,
        val firstName: String?,
        val lastName: String?
    ) : Serializable

    class OAuthException(
        val provider: OAuthProvider,
        val originalError: Exception
    ) : Exception()

    private val providers = mutableMapOf<OAuthProviderType, OAuthProvider>()
    private val successListeners = mutableListOf<(UserData) -> Unit>()
    private val errorListeners = mutableListOf<(OAuthException) -> Unit>()

    init {
        /**
         * Constructing the providers here runs their setup, so creating a manager also configures
         * the Facebook SDK and registers its callback. A later provider with the same `type` would
         * replace an earlier one in the map.
         */
        listOf(GoogleProvider(this), FacebookProvider(this)).forEach {
            providers[it.type] = it
        }
    }

    fun getActivity() = activity

    fun addOnSuccessListener(listener: (UserData) -> Unit) {
        successListeners += listener
    }

    fun addOnErrorListener(listener: (OAuthException) -> Unit) {
        errorListeners += listener
    }

    fun login(provider: OAuthProviderType) {
        // `init` fills the map with both enum values, so the lookup is non-null for either type.
        providers[provider]!!.login(activity)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        providers.forEach {
            it.value.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun notifySuccessListeners(
        provider: OAuthProvider,
        accessToken: String,
        firstName: String?,
        lastName: String?
    ) {
        val userData = UserData(provider.type, accessToken, firstName, lastName)
        successListeners.forEach { listener ->
            listener(userData)
        }
    }

    fun notifyErrorListeners(provider: OAuthProvider, error: Exception) {
        val oAuthException = OAuthException(provider, error)
        errorListeners.forEach {
            it(oAuthException)
        }
        // Logout runs after the error listeners, so they see the error before the sessions are
        // cleared.
        logout()
    }

    companion object {
        private fun logoutFacebook() {
            LoginManager.getInstance().logOut()
        }

        private fun logoutGoogle() {
            // Google sign-out is skipped when no current activity is available.
            App.currentActivity?.also { activity ->
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .build()
                val googleSignInClient = GoogleSignIn.getClient(activity, gso)
                googleSignInClient.signOut()
            }
        }

        /**
         * Being in the companion, logout can be called without a manager instance.
         */
        fun logout() {
            logoutFacebook()
            logoutGoogle()
        }
    }
}
