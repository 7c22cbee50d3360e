/*
 * Runs one login request at a time for an activity. requestLogin ends the request at once when a
 * user is already present, or opens the login screen, either directly or after a dialog.
 * finishRequest is where every path ends: it gives the current user to the queued withUserLoggedIn
 * listeners, then gives the user or null to the done listener, and then clears both.
 * isRequestStarted stays true while the login screen is open. The user is read fresh from the
 * app-wide auth manager each time.
 */
package pl.nortalor.app.activity.base

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import pl.nortalor.app.App
import pl.nortalor.app.activity.auth.LoginActivity
import pl.nortalor.app.api.user.UserDto
import pl.nortalor.app.view.dialog.LoginRequiredDialog

class ActivityAuthManager(private val activity: FragmentActivity) {

    private val loginLauncher = activity.registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Any result ends the request; after a cancelled login the listeners waiting for a user
        // are dropped and the done listener gets null.
        finishRequest()
    }

    private var isRequestStarted = false

    private var isRequestHandled = false

    private var onRequestDoneListener: ((UserDto?) -> Unit)? = null

    private val onUserLoggedInListeners = mutableListOf<(UserDto) -> Unit>()

    val user: UserDto? get() = App.getAuthManager().user

    private fun finishRequest() {
        // The user is read once, so every listener sees the same value.
        val user = user

        if (user != null) {
            onUserLoggedInListeners.forEach { listener -> listener(user) }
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

    fun isUserLoggedIn(): Boolean {
        return App.getAuthManager().isUserLoggedIn()
    }

    fun requestLogin(
        showDialog: Boolean = true,
        onRequestDoneListener: ((UserDto?) -> Unit)? = null,
    ) {
        // While the login screen is open, a new done listener is dropped, but listeners already
        // queued by withUserLoggedIn are still served when the screen returns.
        if (isRequestStarted) return

        isRequestHandled = true
        this.onRequestDoneListener = onRequestDoneListener

        if (user != null) {
            finishRequest()
            return
        }

        if (!showDialog) {
            startLoginActivity()
            return
        }

        LoginRequiredDialog(
            onLoginClickListener = { startLoginActivity() },
            onCancelClickListener = { finishRequest(); it.dismiss() },
        ).show(activity) {
            // The dialog closes only through its buttons, so each path ends in startLoginActivity
            // or finishRequest.
            setCancelOnTouchOutside(false)
            setCancelOnBackPress(false)
        }
    }

    fun withUserLoggedIn(listener: (UserDto) -> Unit): ActivityAuthManager {
        val user = user

        if (user != null) {
            listener(user)
        } else {
            // The listener is queued before requestLogin, so finishRequest delivers it on every
            // path where a user ends up present.
            onUserLoggedInListeners.add(listener)
            requestLogin()
        }

        return this
    }
}
