/*
 * Robolectric tests check the main list screens at their most basic level. On the places screen,
 * each of four buttons must show exactly its own label string and have a size greater than zero.
 * With the app never put online, every list screen reached from the main and places screens must
 * show the offline placeholder. The notifications list is reached through the toolbar bell after
 * signing in.
 */
package pl.nortalor.app.places

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.fishery.list.FisheryListActivity
import pl.nortalor.app.activity.fishinglicense.list.FishingLicencesActivity
import pl.nortalor.app.activity.main.PlacesActivity
import pl.nortalor.app.activity.notifications.NotificationsListActivity
import pl.nortalor.app.activity.psr.list.PsrListActivity
import pl.nortalor.app.activity.shop.list.ShopListActivity

/** Screens show their buttons' words, with a size to tap, and their lists the offline notice. */
@RunWith(RobolectricTestRunner::class)
class ScreensShowTheirWordsTest : AppTest() {

    @Test
    fun placesButtonsShowTheirWordsAndCanBeTapped() {
        val main = Screens.startToMainScreen()
        Screens.click(main, R.id.menu_buttonList)
        val places = Screens.follow(main, PlacesActivity::class.java)
        val words = mapOf(R.id.menu_fisheries to R.string.title_activity_list, R.id.menu_stores to R.string.title_activity_stores_list,
            R.id.menu_psr to R.string.title_activity_psrlist, R.id.menu_mylocation to R.string.map)
        for ((id, word) in words) {
            val button = places.findViewById<View>(id)
            // The button's texts must be exactly the one label, with no extra text inside it.
            assertEquals(listOf(places.getString(word)), Screens.texts(button))
            // A width and height above zero after layout mean the button takes up space and can be
            // tapped.
            assertTrue(button.width > 0 && button.height > 0)
        }
    }

    @Test
    fun offlineEachListShowsTheOfflineNotice() {
        // Screens.goOnline is never called in this test, so every list loads while offline.
        val main = Screens.startToMainScreen()
        // While the placeholder is absent, ?.let gives null, which is not true, so the wait goes
        // on.
        fun notice(screen: Activity) = Screens.until { screen.findViewById<View>(R.id.offline_placeholder)?.let(Screens::seen) == true }
        for ((button, screen) in listOf(R.id.menu_buttonLicenses to FishingLicencesActivity::class.java, R.id.menu_buttonFavorites to BathymetryActivity::class.java)) {
            Screens.click(main, button)
            notice(Screens.follow(main, screen))
        }
        Screens.click(main, R.id.menu_buttonList)
        val places = Screens.follow(main, PlacesActivity::class.java)
        for ((button, screen) in listOf(R.id.menu_fisheries to FisheryListActivity::class.java, R.id.menu_stores to ShopListActivity::class.java, R.id.menu_psr to PsrListActivity::class.java)) {
            Screens.click(places, button)
            notice(Screens.follow(places, screen))
        }
        // Signing in first makes the bell open the notifications list instead of the
        // login-required dialog.
        Screens.signIn()
        assertTrue(main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_notifications).actionView!!.performClick())
        notice(Screens.follow(main, NotificationsListActivity::class.java))
    }
}
