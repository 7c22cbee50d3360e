/*
 * Shows an error dialog with the given message and a single primary button that dismisses the
 * dialog unless a click handler is passed.
 */
package pl.nortalor.app.view.dialog

import pl.nortalor.app.R

class ErrorDialog(
    message: String? = null,
    onPrimaryClick: ((BaseDialog<*>) -> Unit)? = null
) : BaseDialog<ErrorDialog>() {

    init {
        configure {
            setTitle(R.string.error)
            // A null message becomes empty content instead of being left out.
            addContent(message ?: "")
            setPrimaryButton(
                R.string.login_loginButton,
                null,
                onPrimaryClick ?: ::dismissDialog
            )
        }
    }

    companion object {
        private fun dismissDialog(dialog: BaseDialog<*>) {
            dialog.dismiss()
        }
    }

}
