package pl.nortalor.app.places

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.main.PlacesActivity

/** Screens show their buttons' words, with a size to tap. */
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
            assertEquals(listOf(places.getString(word)), Screens.texts(button))
            assertTrue(button.width > 0 && button.height > 0)
        }
    }
}
