/*
 * Performs Google sign-in for `OAuthManager`. A client built lazily from the server client id
 * requests an ID token, e-mail and profile. `login` launches its sign-in intent under
 * `RC_SIGN_IN`. The matching activity result is turned into a success report or an error report.
 */
package pl.nortalor.app.activity.auth.oauth

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import pl.nortalor.app.App
import pl.nortalor.app.R

class GoogleProvider(manager: OAuthManager) : OAuthProvider(manager) {
    override val type: OAuthManager.OAuthProviderType
        get() = OAuthManager.OAuthProviderType.GOOGLE

    /**
     * This is built lazily on the first `login` and bound to the manager's activity through the
     * inherited `activity` property.
     */
    private val googleSignInClient by lazy {
        val serverClientId = App.instance.getString(R.string.server_client_id)

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverClientId)
            .requestEmail()
            .requestProfile()
            .build()
        GoogleSignIn.getClient(activity, gso)
    }

    override fun login(activity: Activity) {
        activity.startActivityForResult(
            googleSignInClient.signInIntent,
            RC_SIGN_IN
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The manager forwards every activity result to every provider, so results with other
        // request codes are ignored here.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                // A missing ID token makes `!!` throw; this is caught below together with an
                // `ApiException` from `getResult`, and reported as an error.
                manager.notifySuccessListeners(this,
                    account.idToken!!,
                    account.givenName,
                    account.familyName
                )
            } catch (exception: Exception) {
                manager.notifyErrorListeners(this, exception)
            }
        }
    }

    companion object {
        private const val RC_SIGN_IN = 151_900
    }
}
