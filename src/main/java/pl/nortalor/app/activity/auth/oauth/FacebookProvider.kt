/*
 * Connects Facebook login to `OAuthManager`'s listeners. `init` sets the app id, creates a
 * callback manager and registers `loginCallback` with the shared `LoginManager`. `login` starts a
 * read-permission login, and `onActivityResult` must forward each result to the callback manager,
 * or the callback never fires. On success, a Graph "me" request fetches the name fields
 * asynchronously before the token and names are reported. Cancellation, SDK errors and any
 * exception in the response handler are all reported as errors.
 */
package pl.nortalor.app.activity.auth.oauth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import pl.nortalor.app.App
import pl.nortalor.app.R

class FacebookProvider(manager: OAuthManager) : OAuthProvider(manager) {
    override val type: OAuthManager.OAuthProviderType
        get() = OAuthManager.OAuthProviderType.FACEBOOK

    private var facebookCallbackManager: CallbackManager
    private var facebookLoginManager: LoginManager

    private val loginCallback = object : FacebookCallback<LoginResult> {
        override fun onCancel() {
            // A cancelled login is reported as an error, so it also triggers the manager's logout.
            manager.notifyErrorListeners(this@FacebookProvider, Exception("Request cancelled"))
        }

        override fun onError(error: FacebookException) {
            manager.notifyErrorListeners(this@FacebookProvider, error)
        }

        override fun onSuccess(result: LoginResult) {
            // The response JSON may be null; `!!` then throws inside the `try` and the failure
            // reaches the error listeners instead of crashing.
            val request = GraphRequest.newMeRequest(result.accessToken) { jsonObject, _ ->
                try {
                    // Fall back to splitting the full name when a name part is missing
                    val splitName = jsonObject!!.optString("name").split(" ", limit = 2)
                    // For example, the name "Jan Maria Kowalski" with no `first_name` or
                    // `last_name` splits into ["Jan", "Maria Kowalski"]. A one-word name yields a
                    // single element, so both parts fall back to that same word.
                    val firstName = jsonObject.optString("first_name").let {
                        it.takeIf { name -> name.isNotEmpty() } ?: splitName.first()
                    }
                    val lastName = jsonObject.optString("last_name").let {
                        it.takeIf { name -> name.isNotEmpty() } ?: splitName.last()
                    }

                    manager.notifySuccessListeners(this@FacebookProvider, result.accessToken.token, firstName, lastName)
                } catch (exception: Exception) {
                    manager.notifyErrorListeners(this@FacebookProvider, exception)
                }
            }
            val params = Bundle()
            // Only the three name fields read by the handler are requested.
            params.putString("fields", "first_name,last_name,name")
            request.parameters = params
            request.executeAsync()
        }
    }

    init {
        // The app id is set before the callback manager and login manager are obtained, and it is
        // read from resources through the application instance rather than the activity.
        val facebookAppId = App.instance.getString(R.string.facebook_app_id)
        FacebookSdk.setApplicationId(facebookAppId)
        facebookCallbackManager = CallbackManager.Factory.create()
        facebookLoginManager = LoginManager.getInstance()
        facebookLoginManager.registerCallback(facebookCallbackManager, loginCallback)
    }

    override fun login(activity: Activity) {
        facebookLoginManager.logInWithReadPermissions(activity, listOf("public_profile", "email"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
