/*
 * Drives sign-up, sign-in, sign-out, password reset, account settings, provider sign-in and token
 * renewal through the app's real screens, with the accounts and answers of the backend the app
 * talks to. Each test starts from the launcher through start() or openLogin(), which chain
 * Screens.goOnline, Screens.startToMainScreen and the drawer. Every later screen is opened with
 * Screens.follow, so the test opens exactly the intent the app fired. Answers arrive on other
 * threads, so results are awaited with Screens.until rather than read right after a click. The
 * companion helpers are also imported by other test classes.
 */
package pl.nortalor.app.auth

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.nortalor.app.App
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.account.AccountActivity
import pl.nortalor.app.activity.account.settings.UserSettingsFragment
import pl.nortalor.app.activity.account.user.UserFragment
import pl.nortalor.app.activity.auth.LoginActivity
import pl.nortalor.app.activity.auth.RegisterActivity
import pl.nortalor.app.activity.auth.oauth.OAuthManager
import pl.nortalor.app.activity.auth.oauth.OAuthProvider
import pl.nortalor.app.activity.main.MainActivity
import pl.nortalor.app.activity.webview.WebViewActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest : AppTest() {
    companion object {
        /**
         * Address of an account the backend already holds: tests sign in with it and also expect
         * registration to refuse it as taken.
         */
        const val JAN = "jan.kowalski@example.pl"

        /** The device is online, then the launcher opens the main screen. */
        fun start(): MainActivity {
            // The connection is reported before launch, so the screens start online instead of in
            // the unconnected state Robolectric gives by default.
            Screens.goOnline()
            return Screens.startToMainScreen()
        }

        fun drawer(main: Activity, item: Int) {
            // performIdentifierAction runs the menu item's handler as a tap would and returns
            // false if no item has that id or nothing handles it, which fails the assertion; the
            // idle then lets any started activity or dialog post.
            assertTrue(main.findViewById<NavigationView>(R.id.nv).menu.performIdentifierAction(item, 0))
            Screens.idle()
        }

        /**
         * Each pair is a view id and the text to set in that EditText; setText runs the field's
         * text watchers as typing would.
         */
        fun fill(activity: Activity, vararg fields: Pair<Int, String>) =
            fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

        fun primaryButton(activity: FragmentActivity) {
            // Clicks primary_button in the dialog fragment added last; the !! throws if no dialog
            // fragment is added.
            assertTrue(Screens.shownDialog(activity)!!.requireDialog().findViewById<TextView>(R.id.primary_button).performClick())
            Screens.idle()
        }
    }

    private fun openLogin(): LoginActivity {
        // This opens the main screen and picks login from the drawer; follow fails unless
        // LoginActivity is the next activity started.
        val main = start()
        drawer(main, R.id.action_login)
        return Screens.follow(main, LoginActivity::class.java)
    }

    /**
     * Null while the field has no error set.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<EditText>(id).error?.toString()

    private fun settingsOf(account: AccountActivity): UserSettingsFragment {
        // The settings are on page 1 of the pager, and idling lets ViewPager2 create that page;
        // the fragment sits in UserFragment's child manager, and each single() fails if there is
        // none or more than one.
        account.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        Screens.idle()
        return account.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single().childFragmentManager.fragments
            .filterIsInstance<UserSettingsFragment>().single()
    }

    @Test
    fun registerFromTheMainScreenStoresTheUser() {
        val login = openLogin()
        Screens.click(login, R.id.register_button)
        val register = Screens.follow(login, RegisterActivity::class.java)
        Screens.click(register, R.id.terms_text)
        // Reading nextStartedActivity takes the terms intent off the queue; the web view itself is
        // never opened, so the register screen stays current.
        assertEquals(WebViewActivity::class.java.name, shadowOf(register).nextStartedActivity.component?.className)

        // nanoTime makes the address new on each run, so registration never meets one stored
        // earlier.
        val email = "piotr.${System.nanoTime()}@example.pl"
        fill(register, R.id.first_name to "Piotr", R.id.last_name to "Lin", R.id.email to email,
            R.id.password to "Karp12345", R.id.confirm_password to "Karp12345")
        register.findViewById<CheckBox>(R.id.privacy_checkbox).isChecked = true
        register.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        Screens.click(register, R.id.register_button)
        // Registration answers on another thread; until idles the main looper until the success
        // dialog is added.
        Screens.until { Screens.shownDialog(register) != null }
        assertTrue(Screens.texts(Screens.shownDialog(register)!!.requireDialog()).contains(register.getString(R.string.successful_registration_title)))

        // Signing in with the new credentials shows the account was stored on the server, not only
        // that a dialog appeared.
        Screens.signIn(email, "Karp12345")
        assertEquals("Piotr", App.requireUser().firstName)
    }

    @Test
    fun badFieldsATakenEmailAndAWrongPasswordAreRefused() {
        val login = openLogin()
        Screens.click(login, R.id.register_button)
        val register = Screens.follow(login, RegisterActivity::class.java)
        fill(register, R.id.first_name to "Jan", R.id.last_name to "Drugi", R.id.email to "jan@",
            R.id.password to "krotkie", R.id.confirm_password to "krotkie")
        register.findViewById<CheckBox>(R.id.privacy_checkbox).isChecked = true
        register.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        // Both errors come from checks made before any request, so they are set by the time
        // click's idle returns, with no waiting.
        Screens.click(register, R.id.register_button)
        assertEquals(register.getString(R.string.invalid_email_address), error(register, R.id.email))
        // "krotkie" has 7 characters, below the 8 passed to the message.
        assertEquals(register.getString(R.string.password_too_short, "8"), error(register, R.id.password))

        // Now only the address is wrong, and that error comes from the server's answer, hence the
        // until.
        fill(register, R.id.email to JAN, R.id.password to "Dobre12345", R.id.confirm_password to "Dobre12345")
        Screens.click(register, R.id.register_button)
        Screens.until { error(register, R.id.email) == "Ten adres e-mail jest już zajęty." }
        assertEquals(null, Screens.shownDialog(register))

        // The login activity built earlier is still usable, so its fields are filled directly; a
        // wrong password gets the server's message on the email field.
        fill(login, R.id.login_email to JAN, R.id.login_password to "Wedkarz000")
        Screens.click(login, R.id.login_button)
        Screens.until { error(login, R.id.login_email) != null }
        assertEquals("Nieprawidłowy adres e-mail lub hasło.", error(login, R.id.login_email))
        assertFalse(App.isUserLoggedIn())
    }

    @Test
    fun signInFromTheDrawerShowsTheUserAndSettingsSignOut() {
        val main = start()
        drawer(main, R.id.action_login)
        val login = Screens.follow(main, LoginActivity::class.java)
        fill(login, R.id.login_email to JAN, R.id.login_password to "Wedkarz123")
        Screens.click(login, R.id.login_button)
        // The login screen finishes itself when sign-in succeeds.
        Screens.until { login.isFinishing }
        assertEquals("Jan Kowalski", main.findViewById<TextView>(R.id.tvUserName).text.toString())
        // The tokens are persisted under this preference key.
        assertTrue(App.prefs.has("AUTH_TOKENS_INSTANCE"))

        Screens.click(main, R.id.circle_wrapper)
        val account = Screens.follow(main, AccountActivity::class.java)
        // The logout preference must finish the account screen and sign out, and the main screen's
        // header must fall back to the not-signed-in text.
        settingsOf(account).findPreference<Preference>(account.getString(R.string.key_logout))!!.performClick()
        Screens.idle()
        assertTrue(account.isFinishing)
        assertFalse(App.isUserLoggedIn())
        assertEquals(main.getString(R.string.you_are_not_logged_in), main.findViewById<TextView>(R.id.tvUserName).text.toString())
    }

    @Test
    fun resetPasswordSendsTheMailOrTellsTheAddressIsUnknown() {
        val login = openLogin()
        Screens.click(login, R.id.reset_password_button)
        // The reset dialog is kept so that its identity can be compared below.
        val dialog = Screens.shownDialog(login)!!
        (Screens.find(dialog.requireDialog().window!!.decorView) { it is EditText } as EditText).setText(JAN)
        primaryButton(login)
        // On success a second dialog replaces the input one; the identity check tells the new
        // dialog from the one still shown while the request runs.
        Screens.until { Screens.shownDialog(login).let { it != null && it !== dialog } }
        assertTrue(Screens.texts(Screens.shownDialog(login)!!.requireDialog()).contains(login.getString(R.string.after_reset_password_check_spam)))

        // An address with no account: the backend's reason, as plain text.
        Screens.shownDialog(login)!!.dismiss()
        Screens.click(login, R.id.reset_password_button)
        val unknown = Screens.shownDialog(login)!!
        (Screens.find(unknown.requireDialog().window!!.decorView) { it is EditText } as EditText).setText("nikt@example.pl")
        primaryButton(login)
        // On failure no new dialog appears: the input dialog is removed and the reason comes as a
        // toast.
        Screens.until { !unknown.isAdded }
        assertEquals("Nie znaleziono konta z tym adresem e-mail.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun accountTabsShowLicencesAndSaveTheAgreements() {
        // Signing in before the launch makes the main screen open signed in.
        Screens.signIn()
        val main = start()
        drawer(main, R.id.action_account)
        val account = Screens.follow(main, AccountActivity::class.java)
        assertTrue(Screens.texts(account).containsAll(listOf(account.getString(R.string.licenses), account.getString(R.string.user_settings))))

        val newsletter = settingsOf(account).findPreference<SwitchPreferenceCompat>(account.getString(R.string.key_newsletter))!!
        val was = App.requireUser().agreements.newsletter
        // The switch starts from the value stored on the current user.
        assertEquals(was, newsletter.isChecked)
        newsletter.performClick()
        // Toggling sends the change; wait until the local user shows it.
        Screens.until { App.requireUser().agreements.newsletter != was }
        // After a reload from the server the flipped value must still hold, so the change was
        // saved remotely.
        runBlocking { App.authManager.refreshData() }
        assertEquals(!was, App.requireUser().agreements.newsletter)
    }

    @Test
    fun aProviderSignInOfAKnownAddressRegistersOnceAlsoWhenTheScreenTurns() {
        val registers = AtomicInteger()
        // The latch holds back the register answer until the login screen has been recreated.
        val answer = CountDownLatch(1)
        // The interceptor counts each register request and blocks that OkHttp thread on the latch
        // for up to 10 seconds, then returns null so the request goes on; other requests pass
        // straight through.
        Screens.withRequests({ if (it.url.encodedPath.endsWith("/oauth/register")) registers.incrementAndGet().also { answer.await(10, TimeUnit.SECONDS) }; null }) {
            val main = start()
            drawer(main, R.id.action_login)
            // Built by hand instead of with follow so that the controller is kept for recreate().
            val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup()
            // The provider's SDK signs in a Facebook account whose address has a user here
            val manager = LoginActivity::class.java.getDeclaredField("oAuthManager").apply { isAccessible = true }.get(login.get()) as OAuthManager
            // Both fields are private and read by reflection, so renaming either one fails the
            // test here; providers is keyed by provider type.
            val providers = OAuthManager::class.java.getDeclaredField("providers").apply { isAccessible = true }.get(manager) as Map<*, *>
            manager.notifySuccessListeners(providers[OAuthManager.OAuthProviderType.FACEBOOK] as OAuthProvider, "facebook-token-jan", "Jan", "Kowalski")
            // Wait until the register request is in flight and held on the latch.
            Screens.until { registers.get() == 1 }
            // Recreating while the request waits checks that the new activity instance sends no
            // second register.
            login.recreate()
            Screens.idle()
            answer.countDown()
            Screens.until { login.get().isFinishing }
        }
        // Exactly one register, even though the screen was recreated during the request.
        assertEquals(1, registers.get())
        assertEquals(JAN, App.requireUser().email)
    }

    @Test
    fun anExpiredJwtIsRenewedByTheRefreshTokenAndA401SignsOut() {
        // Null when no tokens are stored.
        fun jwt() = App.prefs.getObject<AuthTokens>("AUTH_TOKENS_INSTANCE")?.accessToken
        try {
            // With the first lifetime at 0, the access token from this sign-in is already stale,
            // so refreshData has to renew it with the refresh token, which gives a different
            // token.
            Backend.setTokenLifetimes(0, 3600)
            Screens.signIn()
            val first = jwt()
            runBlocking { App.authManager.refreshData() }
            assertTrue(App.isUserLoggedIn())
            assertNotEquals(first, jwt())

            // With both lifetimes at 0 renewal fails too; the resulting 401 signs the user out,
            // which the main screen's header and the cleared token show.
            Backend.setTokenLifetimes(0, 0)
            Screens.signIn()
            val main = start()
            Screens.until { main.findViewById<TextView>(R.id.tvUserName).text.toString() == main.getString(R.string.you_are_not_logged_in) }
            assertFalse(App.isUserLoggedIn())
            assertEquals(null, jwt())
        } finally {
            // Restores the lifetimes the other tests run with: 15 * 60 = 900 and 30 * 24 * 3600 =
            // 2,592,000.
            Backend.setTokenLifetimes(15 * 60, 30 * 24 * 3600)
        }
    }
}
