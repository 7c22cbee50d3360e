package pl.nortalor.app.places

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.main.PlacesActivity
import pl.nortalor.app.activity.notifications.NotificationsListActivity
import pl.nortalor.app.activity.webview.WebViewActivity

/** Screens show their titles in the action bar, their buttons' words and sizes, and their times as the user reads them. */
@RunWith(RobolectricTestRunner::class)
class ScreensShowTheirWordsTest : AppTest() {

    @Test
    fun termsAndPrivacyShowTheirOwnTitleInTheActionBar() {
        val main = Screens.startToMainScreen()
        for ((item, title) in listOf(R.id.action_terms to R.string.regulamin_serwisu, R.id.action_privacy to R.string.rodo)) {
            main.findViewById<NavigationView>(R.id.nv).menu.performIdentifierAction(item, 0)
            Screens.idle()
            val page = Screens.follow(main, WebViewActivity::class.java)
            assertEquals(page.getString(title), page.supportActionBar!!.title)
            assertTrue(page.getString(title) in Screens.texts(page))
        }
    }

    @Test
    fun placesButtonsShowTheirWordsAndCanBeTapped() {
        val main = Screens.startToMainScreen()
        Screens.click(main, R.id.menu_buttonList)
        val places = Screens.follow(main, PlacesActivity::class.java)
        val words = mapOf(R.id.menu_fisheries to R.string.title_activity_list, R.id.menu_stores to R.string.title_activity_stores_list,
            R.id.menu_psr to R.string.title_activity_psrlist, R.id.menu_mylocation to R.string.map)
        for ((id, word) in words) {
            val button = places.findViewById<View>(id)
            assertEquals(listOf(places.getString(word)), Screens.texts(button))
            assertTrue(button.width > 0 && button.height > 0)
        }
    }

    @Test
    fun noticesShowTwoDigitMinutes() {
        Screens.signIn()
        Screens.goOnline()
        val main = Screens.startToMainScreen()
        main.startActivity(Intent(main, NotificationsListActivity::class.java))
        val list = Screens.follow(main, NotificationsListActivity::class.java).findViewById<RecyclerView>(R.id.items_list)
        Screens.until { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertTrue("12:00" in Screens.texts(Screens.row(list, "Nowe zezwolenia na Niegocin")!!))
    }
}
