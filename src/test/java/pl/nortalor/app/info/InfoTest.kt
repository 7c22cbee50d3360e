/*
 * Robolectric tests that drive the main screen's navigation drawer and the dialogs and screens it
 * opens, then check the texts shown, the intents started and the preferences stored. Each test
 * starts at Screens.startToMainScreen and picks a drawer item through drawer(), which lets the
 * looper run so the resulting dialog or activity exists. Each test then either inspects
 * Screens.shownDialog or follows the next started activity. Helpers flatten a dialog's view tree
 * to find radio buttons by label, and render the dialog window to a bitmap to sample its colours.
 * Remote values set by a test are cleared after it.
 */
package pl.nortalor.app.info

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.nortalor.app.App
import pl.nortalor.app.AppTest
import pl.nortalor.app.Const
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.about.AboutActivity
import pl.nortalor.app.activity.fishery.list.FisheryListActivity
import pl.nortalor.app.activity.main.AppInfoDialog
import pl.nortalor.app.activity.main.MainActivity
import pl.nortalor.app.activity.main.PlacesActivity
import pl.nortalor.app.activity.main.RateAppDialog
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.preferences.AppPreferences
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.view.controls.RatingBar
import pl.nortalor.app.view.dialog.AcusensorDialog
import pl.nortalor.app.view.dialog.BaseDialog
import pl.nortalor.app.view.dialog.LanguageSelectDialog

@RunWith(RobolectricTestRunner::class)
class InfoTest : AppTest() {

    /** Dialogs of earlier app starts in this JVM leave BaseDialog's static set of visible ones, which a process would not keep. */
    @Before
    fun forgetDialogsOfEarlierStarts() =
        (BaseDialog::class.java.getDeclaredField("visibleDialogs").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()

    /**
     * setRemoteValues is called on the class rather than an instance, so a flag such as
     * acusensor_ads set by one test would stay on for later tests in the same JVM unless it is
     * cleared here.
     */
    @After
    fun resetRemoteConfig() = FirebaseRemoteConfig.setRemoteValues(emptyMap())

    /**
     * performIdentifierAction returns false when nothing handled the item, so the assertion
     * catches a missing or hidden entry. The idle call afterwards means the dialog or activity
     * start the item triggers has happened before the caller looks.
     */
    private fun drawer(main: MainActivity, item: Int) {
        assertTrue(main.findViewById<NavigationView>(R.id.nv).menu.performIdentifierAction(item, 0))
        Screens.idle()
    }

    /**
     * Returns the decor view of the dialog currently shown. The chain of !! fails the test at once
     * if no dialog, window or inner Dialog exists.
     */
    private fun dialogView(main: MainActivity) = Screens.shownDialog(main)!!.dialog!!.window!!.decorView

    /**
     * Pre-order, depth-first list of v and all its descendants, where a non-group view gives only
     * itself. A layout holding two buttons yields [layout, button1, button2].
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * first throws if no radio button's text equals the label exactly, which fails the test with
     * the label missing.
     */
    private fun radio(root: View, text: String) = views(root).filterIsInstance<RadioButton>().first { it.text == text }

    @Test
    fun appInfoShowsTheVersionAndOpensTheWebsite() {
        val main = Screens.startToMainScreen()
        drawer(main, R.id.info)
        assertTrue(Screens.shownDialog(main) is AppInfoDialog)
        val texts = Screens.texts(dialogView(main))
        assertTrue(texts.toString(), "v2.0.24+245" in texts && "Visit us at ${Const.BASE_URL.substringAfter("://")}" in texts)
        assertTrue(dialogView(main).findViewById<View>(R.id.infoUrlButton).performClick())
        val site = shadowOf(main).nextStartedActivity
        // Comparing pairs checks the action and the URI in one assertion.
        assertEquals(Intent.ACTION_VIEW to Const.BASE_URL, site.action to site.dataString)
    }

    @Test
    fun termsAndPrivacyOpenInTheWebViewUnderTheirOwnTitles() {
        val main = Screens.startToMainScreen()
        drawer(main, R.id.action_terms)
        val page = Screens.follow(main, WebViewActivity::class.java)
        // removeSuffix avoids a double slash when BASE_URL ends in "/".
        assertEquals("${Const.BASE_URL.removeSuffix("/")}/regulamin", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(page.getString(R.string.regulamin_serwisu), page.supportActionBar!!.title)
        assertTrue(page.getString(R.string.regulamin_serwisu) in Screens.texts(page))
        // A second page opened from the same main screen must carry the privacy title, not the one
        // of the terms page opened before it.
        drawer(main, R.id.action_privacy)
        val privacy = Screens.follow(main, WebViewActivity::class.java)
        assertEquals(privacy.getString(R.string.rodo), privacy.supportActionBar!!.title)
        assertTrue(privacy.getString(R.string.rodo) in Screens.texts(privacy))
    }

    @Test
    fun contactPageOpensAMailToTheContactAddress() {
        val main = Screens.startToMainScreen()
        drawer(main, R.id.action_contact)
        val about = Screens.follow(main, AboutActivity::class.java)
        assertTrue("contact@app.example" in Screens.texts(about))
        Screens.click(about, R.id.textView3)
        // The click starts a chooser whose wrapped intent, under EXTRA_INTENT, is the actual mail
        // intent.
        val mail = shadowOf(about).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // For a mailto: URI the scheme-specific part is the bare address, so this compares the
        // action and the recipient only.
        assertEquals(Intent.ACTION_SENDTO to "contact@app.example", mail.action to mail.data?.schemeSpecificPart)
    }

    @Test
    fun aChosenLanguageIsStoredAndTheScreenRestartsInItAsDoTheScreensItOpens() {
        val main = Screens.startToMainScreen()
        drawer(main, R.id.action_language)
        assertTrue(Screens.shownDialog(main) is LanguageSelectDialog)
        // The label is English because the app is still in English before the switch.
        radio(dialogView(main), "Polish").performClick()
        Screens.idle()
        assertEquals("pl", App.prefs.getString(PrefType.LANG))
        // Picking a language stores it and finishes the current main screen; the restarted one is
        // then taken from the next started activity.
        assertTrue(main.isFinishing)
        val again = Screens.follow(main, MainActivity::class.java)
        assertTrue(Screens.texts(again).toString(), "Miejsca" in Screens.texts(again))
        assertEquals("Język", again.findViewById<NavigationView>(R.id.nv).menu.findItem(R.id.action_language).title)
        // Opening further screens from the restarted one checks that the chosen language carries
        // over to screens it starts.
        Screens.click(again, R.id.menu_buttonList)
        val places = Screens.follow(again, PlacesActivity::class.java)
        Screens.click(places, R.id.menu_fisheries)
        val list = Screens.follow(places, FisheryListActivity::class.java)
        assertTrue(Screens.texts(list).toString(), "Tylko zbiorniki" in Screens.texts(list))
    }

    @Test
    fun aFirstStartWithNoLanguageStoredIsInPolishAndTicksIt() {
        // Removing the key with a synchronous commit before the app starts makes this run look
        // like a first install.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppPreferences.NAME, 0).edit().remove(PrefType.LANG.name).commit()
        val main = Screens.startToMainScreen()
        assertTrue(Screens.texts(main).toString(), "Miejsca" in Screens.texts(main))
        drawer(main, R.id.action_language)
        // The label is now "Polski" because the dialog itself is already shown in Polish.
        assertTrue(radio(dialogView(main), "Polski").isChecked)
    }

    @Test
    fun theSystemLanguageFollowsTheDevice() {
        App.prefs.setString(PrefType.LANG, "system")
        val main = Screens.startToMainScreen()
        // Only the language part of the first locale is compared, so a different region does not
        // fail the test.
        assertEquals(Resources.getSystem().configuration.locales[0].language, main.resources.configuration.locales[0].language)
        drawer(main, R.id.action_language)
        assertTrue(radio(dialogView(main), main.getString(R.string.system_lang)).isChecked)
    }

    @Test
    fun aRatingWithACommentGoesToTheBackend() {
        val main = Screens.startToMainScreen()
        drawer(main, R.id.rate)
        assertTrue(Screens.shownDialog(main) is RateAppDialog)
        val root = dialogView(main)
        val bar = root.findViewById<RatingBar>(R.id.rating_bar)
        // An unlaid view has zero width and a touch could not map to a rating, so a 500 px wide
        // layout is forced. The touch below then lands at x = 350.
        if (bar.width == 0) bar.layout(0, 0, 500, 100)
        val now = SystemClock.uptimeMillis()
        // A single ACTION_UP at 70% of the width must set a rating that reveals the review field.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.width * 0.7f, 10f, 0))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.review_layout).visibility)
        root.findViewById<EditText>(R.id.review).setText("Więcej map")
        assertTrue(root.findViewById<TextView>(R.id.primary_button).performClick())
        // Sending is asynchronous, so the test waits until the rated flag is stored before reading
        // the toast.
        Screens.until { App.prefs.getBoolean(PrefType.APP_RATED2, false) }
        assertEquals("Thank you for your opinion", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRateDialogShowsOnItsOwnHalfADayAfterTheFirstVisitAndThenEveryTwoDays() {
        // A first visit 13 hours ago is past the half-day mark, so the very next start shows the
        // dialog on its own.
        App.prefs.setLong(PrefType.FIRST_VISIT, System.currentTimeMillis() - 13 * 3600_000L)
        assertTrue(Screens.shownDialog(Screens.startToMainScreen()) is RateAppDialog)
        // A second start straight away shows nothing, because the display just recorded is within
        // two days.
        assertNull(Screens.shownDialog(Screens.startToMainScreen()))
        // The last display is set 49 hours ago, past two days, but the rated flag set next must
        // still keep the dialog away.
        App.prefs.setLong(PrefType.RATE_APP_DIALOG_LAST_DISPLAY_TIME, System.currentTimeMillis() - 49 * 3600_000L)
        App.prefs.setBoolean(PrefType.APP_RATED2, true)
        assertNull(Screens.shownDialog(Screens.startToMainScreen()))
    }

    /** The colours of the dialog's card along [view]'s lines, as the device draws them. */
    private fun cardColours(main: MainActivity, view: View): Set<Int> {
        val window = dialogView(main)
        // The whole window is drawn into an ARGB bitmap so that pixels are read as rendered,
        // including backgrounds inherited from parent views.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val card = window.findViewById<View>(R.id.container)
        // The horizontal span comes from the card (container) and the vertical span from the given
        // view. Samples therefore cover the card's full width along the view's rows.
        val left = IntArray(2).also { card.getLocationInWindow(it) }[0]
        val top = IntArray(2).also { view.getLocationInWindow(it) }[1]
        // Each pixel of that rectangle goes into a set. A card 300 px wide and a view 40 px tall
        // give 12 000 samples, collapsed to their distinct colours.
        return (left until left + card.width).flatMap { x -> (top until top + view.height).map { bitmap.getPixel(x, it) } }.toSet()
    }

    @Test
    fun theAcusensorNoticeOpensFromTheDrawerAndItsClosingIsRemembered() {
        // The drawer item is only visible while the remote flag acusensor_ads is on.
        FirebaseRemoteConfig.setRemoteValues(mapOf("acusensor_ads" to true))
        val main = Screens.startToMainScreen()
        assertTrue(main.findViewById<NavigationView>(R.id.nv).menu.findItem(R.id.action_acusensor).isVisible)
        drawer(main, R.id.action_acusensor)
        Screens.idle(1)
        assertTrue(Screens.shownDialog(main) is AcusensorDialog)
        // Its white text and close button stand on the dark card
        for (id in listOf(R.id.textView11, R.id.close_button)) {
            assertTrue(cardColours(main, dialogView(main).findViewById(id)).containsAll(listOf(Color.WHITE, Color.parseColor("#262834"))))
        }
        assertTrue(dialogView(main).findViewById<View>(R.id.close_button).performClick())
        Screens.idle()
        assertNull(Screens.shownDialog(main))
        // A positive stored time shows that closing recorded the display; -1 is the default that
        // stands for no value.
        assertTrue(App.prefs.getLong(PrefType.ACUSENSOR_DIALOG_LAST_DISPLAY_TIME, -1) > 0)
        // Closed with back, it is remembered too
        App.prefs.setLong(PrefType.ACUSENSOR_DIALOG_LAST_DISPLAY_TIME, -1)
        // The stored time is reset first so that this check proves the back path writes it on its
        // own.
        drawer(main, R.id.action_acusensor)
        Screens.idle(1)
        // onBackPressed on the dialog itself acts like the back key while the dialog has focus.
        Screens.shownDialog(main)!!.requireDialog().onBackPressed()
        Screens.idle()
        assertNull(Screens.shownDialog(main))
        assertTrue(App.prefs.getLong(PrefType.ACUSENSOR_DIALOG_LAST_DISPLAY_TIME, -1) > 0)
    }

    @Test
    fun theAcusensorNoticeShowsOnItsOwnOnlyWhenAllowedOnlineAndNotShownLately() {
        val main = Screens.startToMainScreen()
        // Asks the notice to show itself, lets the looper run and reports whether it appeared.
        // Conditions are changed one at a time between calls.
        fun shows(): Boolean {
            AcusensorDialog.show(main)
            Screens.idle(7)
            return Screens.shownDialog(main) is AcusensorDialog
        }
        FirebaseRemoteConfig.setRemoteValues(mapOf("acusensor_ads" to true))
        // The remote flag is on but the device is offline, so the notice does not show.
        assertFalse(shows())
        Screens.goOnline()
        App.prefs.setLong(PrefType.ACUSENSOR_DIALOG_LAST_DISPLAY_TIME, System.currentTimeMillis() - 24 * 3600_000L)
        // Online, but a display one day ago counts as recent, so it still does not show.
        assertFalse(shows())
        App.prefs.setLong(PrefType.ACUSENSOR_DIALOG_LAST_DISPLAY_TIME, System.currentTimeMillis() - 15 * 24 * 3600_000L)
        FirebaseRemoteConfig.setRemoteValues(emptyMap())
        // With the display 15 days back, only the cleared remote flag now keeps it away.
        assertFalse(shows())
        FirebaseRemoteConfig.setRemoteValues(mapOf("acusensor_ads" to true))
        // Online, shown long ago and allowed remotely, it finally shows.
        assertTrue(shows())
    }
}
