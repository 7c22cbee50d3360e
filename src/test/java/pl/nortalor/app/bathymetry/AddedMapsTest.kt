/*
 * Two Robolectric cases cover the added-maps tab: a map that the signed-in user's fishery shares
 * shows in that tab, is downloaded and is then opened. They walk from the main screen's favourites
 * button to the bathymetry list, press each row action in turn and then follow the map screen it
 * starts. The map screen is judged open once its "3D" control is on screen and it is not
 * finishing.
 */
package pl.nortalor.app.bathymetry

import android.app.KeyguardManager
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.bathymetry.list.added.AddedBathymetryMapsFragment
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddedMapsTest : AppTest() {

    @Test
    fun aMapSharedByItsFisheryIsListedDownloadedAndShown() {
        Screens.signIn()
        Screens.goOnline()
        val main = Screens.startToMainScreen()
        Screens.click(main, R.id.menu_buttonFavorites)
        val list = Screens.follow(main, BathymetryActivity::class.java)
        Screens.shownDialog(list)!!.dismiss()
        // Page 2 of the pager is the third tab, which holds the AddedBathymetryMapsFragment looked
        // up below.
        list.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        // The row is looked up again on every call. The fragment or its view may not exist yet, or
        // may be rebuilt, so the result is null until both are there.
        fun row() = list.supportFragmentManager.fragments.filterIsInstance<AddedBathymetryMapsFragment>().singleOrNull()?.view
            ?.let { Screens.row(it, "Jezioro Kisajno") }
        // The row's single action button is expected to read "download" first and then "show", so
        // it is pressed once for each label, in that order.
        for (action in listOf(R.string.map_download, R.string.map_show)) {
            // It waits until the row's button carries the awaited label. The larger bound leaves
            // time for the download to finish before the "show" label appears.
            Screens.until(20_000) { row()?.let { list.getString(action) in Screens.texts(it) } == true }
            assertTrue(row()!!.findViewById<View>(R.id.action_button).performClick())
            Screens.idle()
        }
        // The map screen asks to dismiss the lock screen and gets no callback from a locked
        // keyguard. Robolectric's unlocked keyguard would call it.
        shadowOf(list.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val map = Screens.follow(list, BathymetryMapActivity::class.java)
        Screens.until { Screens.idle(1); "3D" in Screens.texts(map) }
        // A finishing activity here would mean the map screen closed itself instead of showing the
        // map.
        assertFalse(map.isFinishing)
    }
}
