/*
 * Collects registration details from a form, checks them locally, then hands them to
 * RegisterViewModel and reacts to the result it publishes through LiveData. A tap on the register
 * button validates every field, shows the loading overlay and starts the request. The observer
 * hides the overlay and either shows a success dialog leading to LoginActivity or puts server
 * field errors on the email and password inputs.
 */
package pl.nortalor.app.activity.auth

import okhttp3.ResponseBody
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.databinding.ActivityRegisterFormBinding
import pl.nortalor.app.utils.ext.formatWithColor
import pl.nortalor.app.utils.ext.view.getString
import pl.nortalor.app.utils.ext.view.requireChecked
import pl.nortalor.app.utils.ext.view.requireEqualTo
import pl.nortalor.app.utils.ext.view.requireLength
import pl.nortalor.app.utils.ext.view.requireNotBlank
import pl.nortalor.app.utils.ext.view.requireValidEmail
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.BaseDialog

class RegisterActivity : BaseActivity(), BaseActivity.HasTitle {
    private val viewModel: RegisterViewModel by viewModel()
    private lateinit var binding: ActivityRegisterFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegisterFormBinding.inflate(layoutInflater)
        binding.privacyText.text = formatWithColor(
            getText(R.string.accept_privacy),
            getText(R.string.accept_privacy_privacy),
            getColor(R.color.blue_link),
            "^1"
        )
        // The listener covers the whole label, so a tap anywhere on it opens the policy, not only
        // a tap on the coloured phrase.
        binding.privacyText.setOnClickListener { WebViewActivity.showAppPrivacyPolicy(this) }
        binding.termsText.text = formatWithColor(
            getText(R.string.accept_terms),
            getText(R.string.accept_terms_terms),
            getColor(R.color.blue_link),
            "^1"
        )
        binding.termsText.setOnClickListener { WebViewActivity.showAppRegulations(this) }
        binding.registerButton.setOnClickListener {
            // Invalid input never reaches the view model, and the overlay stays hidden.
            if (!validateForm()) return@setOnClickListener

            binding.loadingOverlay.show()
            viewModel.register(
                binding.firstName.text.toString(),
                binding.lastName.text.toString(),
                binding.email.text.toString(),
                binding.password.text.toString(),
                binding.newsletterCheckbox.isChecked
            )
        }
        setContentView(binding.root)

        // The view model outlives activity recreation, so LiveData hands its last response to this
        // new observer; after a rotation that follows success, the dialog appears again.
        viewModel.registerResponse.observe(this) { response ->
            binding.loadingOverlay.hide()
            response
                .ifSuccess {
                    showSuccessDialog()
                }
                .ifError {
                    handleError(response)
                }
        }
    }

    /**
     * Sprawdza czy dane podane w formularzu są poprawne.
     * @return true - gdy dane są poprawne, false w przeciwnym razie
     */
    private fun validateForm(): Boolean {
        // Building the list runs every check before they are combined, so each invalid field shows
        // its error at once; a chain of && would stop at the first failure.
        val checks = listOf(
            binding.email.requireValidEmail(),
            binding.password.requireLength(8, getString(R.string.password_too_short, "8")),
            binding.confirmPassword.requireEqualTo(
                binding.password.getString(),
                getString(R.string.passwords_are_diffrent)
            ),
            binding.firstName.requireNotBlank(),
            binding.lastName.requireNotBlank(),
            binding.privacyCheckbox.requireChecked(),
            binding.termsCheckbox.requireChecked()
        )
        return checks.all { it }
    }

    private fun handleError(response: ApiResponse<ResponseBody>) {
        // Without a parsed error body the failure cannot be tied to a field, so only a generic
        // toast appears.
        val error = response.errorBody?.error
        if (error == null) {
            showToast(R.string.server_error)
            return
        }

        // Each key holds an array of messages, and only the first is shown on the input. A missing
        // key leaves that field untouched, and keys other than these two are ignored.
        error[ERROR_KEY_EMAIL]?.also { binding.email.error = it.asJsonArray[0]?.asString }
        error[ERROR_KEY_PASSWORD]?.also { binding.password.error = it.asJsonArray[0]?.asString }
    }

    /**
     * Wyświetla okno dialogowe informujące o powodzeniu rejestracji i przekierowuje
     * użytkownika do [LoginActivity].
     */
    private fun showSuccessDialog() {
        BaseDialog<BaseDialog<*>>().show(this) {
            setTitle(R.string.successful_registration_title)
            addContent(R.string.successful_registration_message)
            // Clear-top closes any activities above an existing LoginActivity in the task;
            // finish() also closes this form, so Back cannot return to it.
            setPrimaryButton(R.string.login_loginButton) {
                startActivity(
                    Intent(this@RegisterActivity, LoginActivity::class.java)
                        .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
                )
                finish()
            }
            // Both cancel paths are off, so the primary button is the only way out of the dialog.
            setCancelOnBackPress(false)
            setCancelOnTouchOutside(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_register, menu)
        return true
    }

    override val screenTitle: String get() = getString(R.string.title_activity_register)

    companion object {
        private const val ERROR_KEY_EMAIL = "email"
        private const val ERROR_KEY_PASSWORD = "password"
    }
}
