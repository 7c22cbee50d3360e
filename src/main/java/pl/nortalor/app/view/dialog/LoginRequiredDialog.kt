/*
 * Tells the user they are not logged in and offers to log in or cancel; isCancelable is turned
 * off, so the buttons are the way to close it.
 */
package pl.nortalor.app.view.dialog

import android.content.Intent
import pl.nortalor.app.R
import pl.nortalor.app.activity.auth.LoginActivity

class LoginRequiredDialog(
    onLoginClickListener: ((BaseDialog<*>) -> Unit)? = null,
    onCancelClickListener: ((BaseDialog<*>) -> Unit)? = null
) : BaseDialog<LoginRequiredDialog>() {

    /**
     * For callers that pass only a login handler; cancel then falls back to dismissing.
     */
    constructor(onLoginClickListener: (BaseDialog<*>) -> Unit) : this(onLoginClickListener, null)

    init {
        configure {
            isCancelable = false
            setTitle(R.string.you_are_not_logged_in)
            setRightIcon(R.drawable.user)
            addContent(R.string.you_are_not_logged_in)
            setSecondaryButton(R.string.cancel, null, onCancelClickListener ?: ::dismissDialog)
            // Without a custom listener, login starts LoginActivity and leaves this dialog open.
            setPrimaryButton(R.string.login_loginButton, null, onLoginClickListener ?: ::openLogin)
        }
    }

    companion object {
        private fun dismissDialog(dialog: BaseDialog<*>) = dialog.dismiss()

        private fun openLogin(dialog: BaseDialog<*>) {
            dialog.requireContext().startActivity(Intent(dialog.requireContext(), LoginActivity::class.java))
        }
    }
}
