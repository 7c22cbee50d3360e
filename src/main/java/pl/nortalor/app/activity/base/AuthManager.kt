/*
 * Runs code that needs a logged-in user for one activity, asking for a login when there is none.
 * requestLogin either finishes at once, shows a login-required dialog, or launches LoginActivity.
 * Any activity result then calls finishRequest. withUserLoggedIn queues a listener that runs only
 * once a user exists. The user itself is read from App.authManager, so this class only holds the
 * pending listeners and request flags.
 */
package pl.nortalor.app.activity.base

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import pl.nortalor.app.App
import pl.nortalor.app.activity.auth.LoginActivity
import pl.nortalor.app.api.user.UserDto
import pl.nortalor.app.view.dialog.LoginRequiredDialog

class AuthManager(private val activity: FragmentActivity) {

    /**
     * Gets the outcome of the current request, a user or null, and is cleared after each request.
     */
    private var onRequestDoneListener: ((UserDto?) -> Unit)? = null
    private val onUserLoggedInListeners = mutableListOf<(UserDto) -> Unit>()
    /**
     * True only while the launched login activity is open; requestLogin ignores calls during that
     * time.
     */
    private var isRequestStarted: Boolean = false
    private var isRequestHandled: Boolean = false

    val user: UserDto?
        get() = App.authManager.user

    val isUserLoggedIn: Boolean
        get() = App.authManager.isUserLoggedIn

    /**
     * Registered at construction because the Activity Result API requires registration before the
     * activity is started, so an AuthManager must be created during activity setup.
     */
    private val loginLauncher = activity.registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Any result ends the request; after a cancelled login the listeners waiting for a user
        // are dropped and the done listener gets null.
        finishRequest()
    }

    private fun finishRequest() {
        // Queued listeners run only when a user exists, while the done listener runs either way;
        // both are then cleared so none fires twice.
        user?.let { user ->
            onUserLoggedInListeners.forEach { it.invoke(user) }
        }
        onRequestDoneListener?.invoke(user)
        onUserLoggedInListeners.clear()
        onRequestDoneListener = null
        isRequestStarted = false
        isRequestHandled = true
    }

    private fun startLoginActivity() {
        isRequestStarted = true
        isRequestHandled = false
        loginLauncher.launch(LoginActivity.getIntent(activity))
    }

    fun requestLogin(showDialog: Boolean = true, onRequestDoneListener: ((UserDto?) -> Unit)? = null) {
        if (isRequestStarted) return
        isRequestHandled = true
        this.onRequestDoneListener = onRequestDoneListener
        if (user != null) {
            finishRequest()
        } else {
            if (showDialog) {
                LoginRequiredDialog(
                    positiveAction = { startLoginActivity() },
                    negativeAction = { finishRequest(); dismiss() },
                ).show(activity) {
                    // Outside taps and the back button are disabled, so the request can end only
                    // through one of the two buttons.
                    setCancelOnTouchOutside(false)
                    setCancelOnBackPress(false)
                }
            } else {
                startLoginActivity()
            }
        }
    }

    fun withUserLoggedIn(listener: (UserDto) -> Unit): AuthManager {
        // Runs the listener at once when logged in; otherwise queues it and starts a request with
        // the dialog, returning this for chaining.
        user?.let {
            listener.invoke(it)
        } ?: onUserLoggedInListeners.add(listener).also { requestLogin() }
        return this
    }

}
