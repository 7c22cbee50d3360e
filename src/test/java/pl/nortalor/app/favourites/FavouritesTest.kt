/*
 * Covers the favourites screen: favourite fisheries and shops listed, a shop favourite toggled, a
 * failed fisheries load, the login prompt, and waypoints created, synced from elsewhere, deleted,
 * shared by code and exported as GPX. Tests reach the screen through AccountTest's start and
 * drawer helpers and switch pager tabs with tab(). Besides what the rows show, they check
 * server-side state through Api or ShopsRepository calls. createWaypoint drives WaypointDialog as
 * a user would, so each new waypoint goes through the app's own save path before the test looks
 * for it.
 */
package pl.nortalor.app.favourites

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import geo.GeoPoint
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import pl.nortalor.app.App
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.auth.LoginActivity
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.favourites.FavouritesActivity
import pl.nortalor.app.activity.favourites.fisheries.FavouriteFisheriesFragment
import pl.nortalor.app.activity.shop.details.ShopDetailsActivity
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.waypoint.AddWaypointsRequest
import pl.nortalor.app.auth.AccountTest.Companion.drawer
import pl.nortalor.app.auth.AccountTest.Companion.fill
import pl.nortalor.app.auth.AccountTest.Companion.primaryButton
import pl.nortalor.app.auth.AccountTest.Companion.start
import pl.nortalor.app.database.waypoint.Waypoint
import pl.nortalor.app.repository.ShopsRepository
import pl.nortalor.app.view.dialog.WaypointDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavouritesTest : AppTest() {

    private fun favourites(): FavouritesActivity {
        // The caller must already be signed in; otherwise the drawer item shows a login prompt and
        // follow finds nothing started.
        val main = start()
        drawer(main, R.id.favourite)
        return Screens.follow(main, FavouritesActivity::class.java)
    }

    private fun tab(fav: FavouritesActivity, index: Int) {
        // Tab 1 lists waypoints and tab 2 shops; fisheries are shown without switching.
        fav.findViewById<ViewPager>(R.id.favourites_pager).currentItem = index
        Screens.idle()
    }

    /** The list row that shows [text]. */
    private fun row(activity: Activity, text: String) = Screens.row(activity.window.decorView, text)!!

    /**
     * Names of the signed-in user's waypoints as the server holds them.
     */
    private fun remoteWaypoints() = runBlocking { get<Api>(Api::class.java).getUserWaypoints().body()!!.data.map { it.name } }

    private fun createWaypoint(activity: BaseActivity, name: String) {
        // The waypoint is placed at 53.9, 21.7, the point the GPX export test later expects in the
        // file.
        WaypointDialog(activity.authManager, Waypoint.from(GeoPoint(53.9, 21.7)), false) {}.show(activity)
        Screens.idle()
        Screens.shownDialog(activity)!!.requireDialog().findViewById<EditText>(R.id.name).setText(name)
        primaryButton(activity)
        // Saving closes the dialog once the waypoint is stored.
        Screens.until { Screens.shownDialog(activity) == null }
    }

    @Test
    fun favouriteFisheriesAndShopsAreListedAndTheShopToggleRemovesAndAdds() {
        Screens.signIn()
        val fav = favourites()
        Screens.until { "Jezioro Niegocin" in Screens.texts(fav) }
        tab(fav, 2)
        Screens.until { "Sklep Wędkarski Szczupak" in Screens.texts(fav) }
        assertTrue(row(fav, "Sklep Wędkarski Szczupak").performClick())
        val shop = Screens.follow(fav, ShopDetailsActivity::class.java)
        // click asserts that performClick returns true, which needs a listener, and the toggle
        // gets one only after the shop's data loads.
        Screens.until { shop.findViewById<View>(R.id.storedetails_add_to_favourites).hasOnClickListeners() }

        fun favouriteShops() = runBlocking { get<ShopsRepository>(ShopsRepository::class.java).getShops(onlyUserFavourites = true).body!!.data.map { it.id } }
        // Shop 1 starts as a favourite, so the first click removes it and the second adds it back;
        // each change is awaited on the server.
        Screens.click(shop, R.id.storedetails_add_to_favourites)
        Screens.until { 1 !in favouriteShops() }
        Screens.click(shop, R.id.storedetails_add_to_favourites)
        Screens.until { 1 in favouriteShops() }
    }

    @Test
    fun favouriteFisheriesStopLoadingWhenTheRequestFails() = Screens.withRequests({ if (it.url.queryParameter("onlyUserFavourites") == "true") 500 else null }) {
        Screens.signIn()
        val tab = favourites().supportFragmentManager.fragments.filterIsInstance<FavouriteFisheriesFragment>().single().requireView()
        Screens.until { !tab.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing }
        // A failure is not shown as having no favourites
        assertFalse(tab.findViewById<View>(R.id.favourites_fisheries_info).isShown)
    }

    @Test
    fun favouritesAskForLoginFirst() {
        val main = start()
        // A login given up ends the request, so the next try asks again.
        drawer(main, R.id.favourite)
        // The first prompt is kept so its identity can be compared with the next one.
        val given = Screens.shownDialog(main)
        // The primary button starts login for a result.
        primaryButton(main)
        // A cancelled result ends the pending request.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // Drops the plain record of that login start, so the final assertion sees only what comes
        // after the successful login.
        shadowOf(main).nextStartedActivity
        Screens.idle()
        drawer(main, R.id.favourite)
        assertNotSame(given, Screens.shownDialog(main))
        assertTrue(Screens.texts(Screens.shownDialog(main)!!.requireDialog()).contains(main.getString(R.string.you_are_not_logged_in)))
        primaryButton(main)
        // The for-result intent is kept to return the result; follow then takes the same start
        // from the plain queue.
        val loginIntent = shadowOf(main).nextStartedActivityForResult.intent
        val login = Screens.follow(main, LoginActivity::class.java)
        fill(login, R.id.login_email to "jan.kowalski@example.pl", R.id.login_password to "Wedkarz123")
        Screens.click(login, R.id.login_button)
        Screens.until { login.isFinishing }
        // Returning RESULT_OK lets the main screen finish the pending request and open favourites.
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_OK, null)
        Screens.idle()
        assertEquals(FavouritesActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aWaypointCreatedIsListedSyncedAndDeleted() {
        Screens.signIn()
        val name = "Górka ${System.nanoTime()}"
        val main = start()
        createWaypoint(main, name)
        drawer(main, R.id.favourite)
        val fav = Screens.follow(main, FavouritesActivity::class.java)
        tab(fav, 1)
        Screens.until { name in Screens.texts(fav) }
        // A new waypoint must also reach the server, not just the list.
        assertTrue(name in remoteWaypoints())

        // The long click selects the row and brings up the action buttons used below.
        assertTrue(row(fav, name).performLongClick())
        Screens.click(fav, R.id.delete_button)
        primaryButton(fav)
        // Deletion is checked both in the list and on the server.
        Screens.until { name !in Screens.texts(fav) && name !in remoteWaypoints() }
    }

    @Test
    fun syncPullsWaypointsAddedElsewhereWhenTheHashChanges() {
        Screens.signIn()
        val name = "Inny telefon ${System.nanoTime()}"
        val main = start()
        drawer(main, R.id.favourite)
        val first = Screens.follow(main, FavouritesActivity::class.java)
        tab(first, 1)
        // Wait until the first load has finished, so the waypoint added below comes after it.
        Screens.until { !first.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing }
        val elsewhere = Waypoint.from(GeoPoint(54.0, 21.7), App.requireUser().id).apply { this.name = name }
        // Added straight through the Api for this user, as another device would add it.
        runBlocking { get<Api>(Api::class.java).addWaypoints(AddWaypointsRequest(listOf(AddWaypointsRequest.WaypointData(elsewhere)))) }
        // The open screen does not pull it in by itself.
        assertFalse(name in Screens.texts(first))

        // A fresh favourites screen syncs again and has to bring in the waypoint added elsewhere.
        first.finish()
        drawer(main, R.id.favourite)
        val again = Screens.follow(main, FavouritesActivity::class.java)
        tab(again, 1)
        Screens.until { name in Screens.texts(again) }
    }

    @Test
    fun aSharedCodeImportsTheWaypointsAndTheExportWritesGpx() {
        Screens.signIn("anna.nowak@example.pl", "Szczupak2024")
        // Angle brackets in the name check that the export escapes text as XML.
        val name = "Dołek <Anny> ${System.nanoTime()}"
        val main = start()
        createWaypoint(main, name)
        drawer(main, R.id.favourite)
        val annas = Screens.follow(main, FavouritesActivity::class.java)
        tab(annas, 1)
        Screens.until { name in Screens.texts(annas) }
        assertTrue(row(annas, name).performLongClick())
        Screens.click(annas, R.id.share_button)
        val code = Screens.shownDialog(annas)!!.requireDialog().findViewById<EditText>(R.id.sharing_code)
        // The code is filled in once the server answers; wait until it has 5 characters.
        Screens.until { code.text.length == 5 }

        // Switches to the other account, which then imports the first account's waypoints by code.
        App.authManager.logout()
        Screens.signIn()
        val fav = favourites()
        tab(fav, 1)
        Screens.click(fav, R.id.add_button)
        Screens.shownDialog(fav)!!.requireDialog().findViewById<EditText>(R.id.sharing_code).setText(code.text)
        primaryButton(fav)
        Screens.until { name in Screens.texts(fav) }

        assertTrue(row(fav, name).performLongClick())
        Screens.click(fav, R.id.export_button)
        // Export asks for a document to create, as a request for a result.
        val picker = shadowOf(fav).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        val file = File.createTempFile("waypoints", ".gpx")
        // Returns a temporary file's URI as the chosen document, so the GPX lands there.
        shadowOf(fav).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Screens.idle()
        val gpx = file.readText()
        // The coordinates come from createWaypoint, and the name is escaped as &lt;Anny&gt;.
        assertTrue(gpx, gpx.contains("<wpt lat=\"53.9\" lon=\"21.7\">") && gpx.contains("<name>Dołek &lt;Anny&gt;"))
        assertFalse(gpx.contains("<Anny>"))
    }
}
