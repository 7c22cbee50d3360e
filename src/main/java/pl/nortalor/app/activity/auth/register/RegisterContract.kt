/*
 * Defines registration: the presenter sends a JSON payload together with its hashed form, and the
 * view receives the created user or an error text.
 */
package pl.nortalor.app.activity.auth.register

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.User

interface RegisterContract {
    interface View : BaseView {
        fun onRegisterSuccess(user: User)
        fun onRegisterFailed(errorMessage: String?)
    }

    interface Presenter {
        fun register(json: String, hashedJson: String)
    }
}
