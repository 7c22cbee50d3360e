/*
 * Defines the login screen's contract: the presenter starts login and password reset, and the view
 * receives each outcome through separate success and failure callbacks.
 */
package pl.nortalor.app.activity.auth.login

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.User

interface LoginContract {
    interface View : BaseView {
        fun onLoginSuccess(user: User)
        fun onLoginFailed(errorMessage: String?)
        fun onResetPasswordSuccess()
        fun onResetPasswordFailed(errorMessage: String?)
    }

    interface Presenter {
        fun login(email: String, password: String, pushToken: String?, appVersion: String)
        fun resetPassword(email: String)
    }
}
