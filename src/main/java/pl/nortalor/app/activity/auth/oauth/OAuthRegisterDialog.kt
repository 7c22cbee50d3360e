/*
 * Shows a registration form after OAuth sign-in, prefilled with the first and last name from the
 * OAuth user data, with privacy, terms and newsletter checkboxes. All wiring happens in the
 * configure block at construction. Companion functions receive the dialog and reach its views
 * through the binding field, so they rely on configure having set it first. Editing a name or
 * toggling a required checkbox clears that view's error marker. The primary button runs
 * validation, which closes the dialog and passes both names and the newsletter choice to the
 * caller's callback only when every check passes.
 */
package pl.nortalor.app.activity.auth.oauth

import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import pl.nortalor.app.R
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.databinding.DialogOauthRegisterBinding
import pl.nortalor.app.view.dialog.BaseDialog

class OAuthRegisterDialog(userData: OAuthManager.UserData, onSuccessListener: (firstName: String, lastName: String, wantsNewsletter: Boolean)->Unit) : BaseDialog<OAuthRegisterDialog>() {

    /**
     * Assigned inside configure; every companion handler reads views through it, so it must be set
     * before any of them runs.
     */
    lateinit var binding: DialogOauthRegisterBinding
    /**
     * Set to false; the button handlers call dismiss themselves, cancel always and register only
     * after validation passes.
     */
    override var autoDismiss = false

    init {
        configure {
            val dialog = this
            val binding = DialogOauthRegisterBinding.inflate(dialog.layoutInflater)
            dialog.binding = binding

            binding.firstNameInput.setText(userData.firstName)
            binding.lastNameInput.setText(userData.lastName)

            // Each watcher clears the error on its own input once the text changes, so a message
            // set by submitRegistration disappears as the user types.
            binding.firstNameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                override fun afterTextChanged(s: Editable?) { dialog.binding.firstNameInput.error = null }
            })

            binding.lastNameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                override fun afterTextChanged(s: Editable?) { dialog.binding.lastNameInput.error = null }
            })

            // Clicking the linked part of the label opens the privacy policy through
            // WebViewActivity.
            binding.privacyCheckbox.setTextWithLink(dialog.getString(R.string.accept_privacy), dialog.getString(R.string.accept_privacy_privacy),
                onLinkClick = {
                    showPrivacyPolicy(dialog)
                })
            // Toggling either way clears the error marker that a failed submit left on this box.
            binding.privacyCheckbox.setOnCheckedChangeListener { compoundButton, checked ->
                onPrivacyCheckedChanged(dialog, compoundButton, checked)
            }

            // Same pattern as the privacy box, but the link opens the regulations.
            binding.termsCheckbox.setTextWithLink(dialog.getString(R.string.accept_terms), dialog.getString(R.string.accept_terms_terms),
                onLinkClick = {
                    showRegulations(dialog)
                })
            binding.termsCheckbox.setOnCheckedChangeListener { compoundButton, checked ->
                onTermsCheckedChanged(dialog, compoundButton, checked)
            }

            dialog.addContent(binding.root)
            dialog.setTitle(R.string.oauth_register_dialog_title)
            dialog.setSecondaryButton(R.string.cancel) { dismissDialog(this) }
            dialog.setPrimaryButton(R.string.registration) { submitRegistration(onSuccessListener, this) }

            // Back press and outside touches are both turned off as ways to close the form.
            dialog.setCancelOnBackPress(false)
            dialog.setCancelOnTouchOutside(false)
        }
    }

    companion object {
        private fun onPrivacyCheckedChanged(dialog: OAuthRegisterDialog, button: CompoundButton, checked: Boolean) {
            dialog.binding.privacyCheckbox.error = null
        }

        private fun onTermsCheckedChanged(dialog: OAuthRegisterDialog, button: CompoundButton, checked: Boolean) {
            dialog.binding.termsCheckbox.error = null
        }

        private fun showPrivacyPolicy(dialog: OAuthRegisterDialog) {
            val context = dialog.requireContext()
            WebViewActivity.showAppPrivacyPolicy(context)
        }

        private fun showRegulations(dialog: OAuthRegisterDialog) {
            val context = dialog.requireContext()
            WebViewActivity.showAppRegulations(context)
        }

        // Validates the form and hands the entered names to the listener when everything is filled in and accepted
        private fun submitRegistration(onSuccessListener: (firstName: String, lastName: String, wantsNewsletter: Boolean)->Unit, dialog: OAuthRegisterDialog) {
            val binding = dialog.binding
            val firstName = binding.firstNameInput.text.toString()
            val lastName = binding.lastNameInput.text.toString()
            // The first three checks only record failure, so one tap marks every problem at once.
            // For example, an empty last name and an unchecked privacy box both get markers on the
            // same tap.
            var isValid = true

            if (firstName.isEmpty()) {
                binding.firstNameInput.error = dialog.getString(R.string.field_cannot_be_empty)
                isValid = false
            }

            if (lastName.isEmpty()) {
                binding.lastNameInput.error = dialog.getString(R.string.field_cannot_be_empty)
                isValid = false
            }

            if (!binding.privacyCheckbox.isChecked) {
                binding.privacyCheckbox.error = ""
                isValid = false
            }

            // Unlike the other checks, this one returns straight away. Because it comes last, the
            // earlier markers are already set when it does.
            if (!binding.termsCheckbox.isChecked) {
                binding.termsCheckbox.error = ""
                return
            }

            if (!isValid) return

            // The form is closed before the callback runs. The newsletter box is optional and is
            // read only here.
            dialog.dismiss()
            onSuccessListener.invoke(firstName, lastName, binding.newsletterCheckbox.isChecked)
        }

        private fun dismissDialog(dialog: OAuthRegisterDialog) = dialog.dismiss()
    }

}
