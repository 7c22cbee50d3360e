/*
 * Asks for an e-mail address, checks it locally, and only for a valid address calls
 * `authManager.sendResetPasswordEmail` inside the dialog's lifecycle scope while a loading overlay
 * is shown. A successful result opens a second dialog pointing the user to their spam folder, and
 * an error shows a toast. The dialog dismisses itself after either outcome, so a new attempt needs
 * a new dialog.
 */
package pl.nortalor.app.activity.auth

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.nortalor.app.R
import pl.nortalor.app.auth.AuthManager
import pl.nortalor.app.utils.ext.isEmailValid
import pl.nortalor.app.view.dialog.BaseDialog

class ResetPasswordDialog : BaseDialog<ResetPasswordDialog>(), KoinComponent {

    private val authManager by inject<AuthManager>()

    init {
        configure {
            val emailField = EditText(context).apply {
                hint = "E-mail"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The `importantForAutofill` property exists only from API 26, so older
                    // devices keep the default autofill behaviour.
                    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                }
            }
            setTitle(R.string.forget_password)
            addContent(TextView(context).apply {
                text = getString(R.string.reset_password_info)
            }, emailField)
            setSecondaryButton(R.string.cancel) { dismissOnCancel(this) }
            setPrimaryButton(R.string.send) {
                submitResetRequest(emailField, this)
            }
        }
    }

    private fun onSuccess() {
        // This runs before the `dismiss()` in `submitResetRequest`, so `requireContext()` still
        // finds the dialog attached when the follow-up dialog is shown.
        BaseDialog<BaseDialog<*>>().show(requireContext()) {
            setTitle(R.string.reset_password)
            setPrimaryButton(R.string.close) {
                dismiss()
            }
            addContent(R.string.after_reset_password_check_spam)
        }
    }

    private fun onError(result: String?) {
        // A null error text falls back to the generic sending-error string, so the toast never
        // shows an empty or "null" message.
        val message = result ?: resources.getString(R.string.error_during_sending)
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private fun submitResetRequest(emailField: EditText, dialog: ResetPasswordDialog) {
            val email = emailField.text.toString()

            // Emptiness is checked before format, so a blank field gets the "provide e-mail" hint
            // rather than the invalid-format one, and no request is sent in either case.
            if (email.isEmpty()) {
                emailField.error = dialog.getString(R.string.provide_email)
            } else if (!email.isEmailValid()) {
                emailField.error = dialog.getString(R.string.invalid_email_format)
            } else {
                // The overlay is not hidden explicitly; the dialog is dismissed at the end of the
                // coroutine instead.
                dialog.dialogBaseBinding.loadingOverlay.show()
                dialog.lifecycleScope.launch {
                    dialog.authManager.sendResetPasswordEmail(email)
                        .ifSuccess {
                            dialog.onSuccess()
                        }.ifError {
                            dialog.onError(it)
                        }
                    // Dismissal comes after both result branches, so the dialog closes whether the
                    // request succeeded or failed.
                    dialog.dismiss()
                }
            }
        }

        private fun dismissOnCancel(dialog: ResetPasswordDialog) {
            dialog.dismiss()
        }
    }
}
