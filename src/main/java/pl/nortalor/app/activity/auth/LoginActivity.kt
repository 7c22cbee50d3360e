/*
 * Signs a user in with email and password, or through Google or Facebook via OAuthManager, then
 * stores the user and leaves the screen. Each button shows the loading overlay and starts a
 * request. The observers registered in attachObservers hide the overlay and route each reply. A
 * provider sign-in takes this path: the OAuthManager success listener calls oauthLogin, the
 * oauthLoginResponse observer picks a case, a registration may follow through oauthRegister, and
 * oauthRegisterResponse leads to the shared exit in proceedWithLoggedUser.
 */
package pl.nortalor.app.activity.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import pl.nortalor.app.App
import pl.nortalor.app.activity.auth.oauth.OAuthManager
import pl.nortalor.app.activity.auth.oauth.OAuthRegisterDialog
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.main.MainActivity
import pl.nortalor.app.api.user.OAuthLoginResponse
import pl.nortalor.app.api.user.UserDto
import pl.nortalor.app.databinding.ActivityLoginBinding
import pl.nortalor.app.utils.ext.view.requireNotBlank
import pl.nortalor.app.utils.ext.view.requireValidEmail
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.utils.ext.view.startActivity
import pl.nortalor.app.view.dialog.ErrorDialog
import pl.nortalor.app.view.dialog.NoConnectionDialog
import pl.nortalor.app.R

class LoginActivity : BaseActivity(), BaseActivity.HasTitle {

    companion object {
        const val BACK_TO_LAST_ACTIVITY = "BACK_TO_LAST_ACTIVITY"
        /**
         * Intents built here always carry the extra, true by default; pass false to open the main
         * screen after login.
         */
        fun getIntent(
            context: Context,
            backToLastActivity: Boolean = true
        ) = Intent(
            context,
            LoginActivity::class.java
        ).putExtra(BACK_TO_LAST_ACTIVITY, backToLastActivity)
    }

    private val viewModel: LoginViewModel by viewModel()
    private lateinit var binding: ActivityLoginBinding
    /**
     * Built with the activity at field init; its listeners are added in onCreate.
     */
    private val oAuthManager = OAuthManager(this)

    override val screenTitle: String get() = getString(R.string.title_activity_login)

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding provider results here is what lets the OAuthManager listeners fire.
        oAuthManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When offline, the dialog finishes the screen and the early return leaves every button
        // without a listener and attaches no observers.
        if (!App.isOnline()) {
            NoConnectionDialog(null) { finish() }.show(this)
            return
        }

        binding.loginButton.setOnClickListener {
            // A failed check stops the click before the overlay shows, so no request starts.
            if (!binding.loginEmail.requireValidEmail())
                return@setOnClickListener

            if (!binding.loginPassword.requireNotBlank())
                return@setOnClickListener


            // The text is read only after both checks have passed.
            val email = binding.loginEmail.text!!.toString()
            val password = binding.loginPassword.text!!.toString()

            binding.loadingOverlay.show()
            // Clears an error left by an earlier failed attempt, which the loginResponse observer
            // may have set.
            binding.loginEmail.error = null
            viewModel.login(email, password)
        }

        binding.googleButton.setOnClickListener {
            binding.loadingOverlay.show()
            binding.loginEmail.error = null
            oAuthManager.login(OAuthManager.OAuthProviderType.GOOGLE)
        }

        binding.facebookButton.setOnClickListener {
            binding.loadingOverlay.show()
            binding.loginEmail.error = null
            oAuthManager.login(OAuthManager.OAuthProviderType.FACEBOOK)
        }

        binding.resetPasswordButton.setOnClickListener {
            ResetPasswordDialog().show(this)
        }

        binding.registerButton.setOnClickListener {
            startActivity(RegisterActivity::class.java)
        }

        // Provider data goes to the view model, and its reply comes back through the
        // oauthLoginResponse observer.
        oAuthManager.addOnSuccessListener { userData ->
            viewModel.oauthLogin(userData)
        }

        // No view-model reply follows a provider error, so the overlay is hidden here instead.
        oAuthManager.addOnErrorListener { e ->
            Timber.e(e.originalError)
            showToast(R.string.server_error)
            binding.loadingOverlay.hide()
        }

        attachObservers()
    }

    /**
     * Observers are tied to this activity's lifecycle and are registered once, from onCreate.
     */
    fun attachObservers() {
        viewModel.loginResponse.observe(
            this,
            Observer { apiResponse ->
                binding.loadingOverlay.hide()
                // A success body is cast to UserDto, and a different type throws.
                apiResponse.ifSuccess { responseBody ->
                    proceedWithLoggedUser(
                        responseBody.data as UserDto
                    )
                }.ifError {
                    // A server message under the "basic" key is shown on the email field; without
                    // one, a generic invalid-credentials text is used.
                    apiResponse.errorBody?.error?.get("basic")?.let {
                        binding.loginEmail.error = it.asString
                    } ?: run {
                        binding.loginEmail.error = getString(R.string.invalid_email_or_password)
                    }
                }
            })

        viewModel.oauthLoginResponse.observe(
            this,
            Observer { event ->
                val (userData, apiResponse) = event.content
                binding.loadingOverlay.hide()
                apiResponse.ifSuccess { responseBody ->
                    val oauthLoginResponse = responseBody.data as OAuthLoginResponse

                    // Only ACCOUNT_ASSOCIATED logs the user in directly; the two USER_ cases go on
                    // to registration.
                    when (oauthLoginResponse.case) {
                        OAuthLoginResponse.AuthCase.ERROR -> {
                            handleOAuthError(oauthLoginResponse.error)
                        }
                        OAuthLoginResponse.AuthCase.ACCOUNT_ASSOCIATED -> {
                            // This case assumes the reply includes a user, and a null throws.
                            proceedWithLoggedUser(oauthLoginResponse.user!!)
                        }
                        OAuthLoginResponse.AuthCase.EMAIL_NOT_RETRIEVED -> {
                            ErrorDialog().show(this) {
                                addContent(R.string.oauth_missing_email_error)
                            }
                        }
                        OAuthLoginResponse.AuthCase.USER_FOUND -> {
                            // Once per answer: a screen recreated (rotated) gets it again.
                            if (event.getContentIfNotHandled() != null) viewModel.oauthRegister(userData)
                        }
                        OAuthLoginResponse.AuthCase.USER_NOT_FOUND -> {
                            // The dialog collects the first name, last name and terms acceptance,
                            // and passes them to the registration call with the provider data.
                            OAuthRegisterDialog(userData) { firstName, lastName, termsAccepted ->
                                viewModel.oauthRegister(
                                    userData,
                                    firstName,
                                    lastName,
                                    termsAccepted
                                )
                            }.show(this)
                        }
                    }
                }.ifError {
                    // Failures in the request itself are handled the same way as the ERROR case.
                    handleOAuthError(it)
                }
            })

        viewModel.oauthRegisterResponse.observe(
            this,
            Observer { apiResponse ->
                binding.loadingOverlay.hide()
                // A successful registration takes the same exit as a password login.
                apiResponse.ifSuccess { responseBody ->
                    proceedWithLoggedUser(responseBody.data as UserDto)
                }.ifError {
                    handleOAuthError(it)
                }
            })
    }

    private fun proceedWithLoggedUser(user: UserDto) {
        // The user is stored before any navigation, so the next screen can read it.
        App.authManager.serUser(user)
        // The main screen opens unless the launcher asked to go back to the last activity; a
        // missing extra counts as false.
        if (!intent.getBooleanExtra(BACK_TO_LAST_ACTIVITY, false)) {
            val mainActivityIntent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP removes the activities above an existing MainActivity in the task, instead
            // of stacking a second copy.
            mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mainActivityIntent)
        }
        // RESULT_OK is set in both branches for a caller that started this screen for a result.
        setResult(RESULT_OK)
        finish()
    }

    private fun handleOAuthError(error: String?) {
        // The overlay has already been hidden by the calling observer, so this only logs the error
        // and shows a toast.
        Timber.e(error)
        showToast(R.string.server_error)
    }

}
