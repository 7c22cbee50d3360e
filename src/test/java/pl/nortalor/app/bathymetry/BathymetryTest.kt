/*
 * End-to-end Robolectric flows cover the bathymetry maps. One finds a map on the list and on the
 * fishery map, pays for it through the payment library's activities and sees it listed as bought.
 * Another buys, downloads and activates a map and opens it in 2D. The last uses that map to add a
 * waypoint, change the isobath step, rate it once and switch to 3D and back. start grants location
 * and sets a GPS fix before reaching the main screen. openDownloadedMap builds on start to return
 * a loaded map screen. styleSources reads the Mapbox style's private sources field by reflection
 * so that the tests can check what the map draws.
 */
package pl.nortalor.app.bathymetry

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import pl.nortalor.app.activity.map.bathymetry.controls.RateMapControl
import pl.nortalor.app.activity.map.bathymetry.dialogs.RateMapDialog
import pl.nortalor.app.view.controls.RatingBar
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.bathymetry.purchase.PurchaseBathymetryMapActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.main.MainActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.fishery.FisheryMapActivity
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.activity.map.bathymetry.context3d.BathymetryMapContext3D
import pl.nortalor.app.auth.AccountTest.Companion.drawer
import pl.nortalor.app.auth.AccountTest.Companion.primaryButton
import pl.nortalor.app.repository.WaypointsRepository
import pl.nortalor.app.repository.bathymetry.BathymetryMapLicensesRepository
import pl.nortalor.app.view.controls.Checkbox
import pl.nortalor.app.view.controls.MapButton
import pl.nortalor.app.view.filters.BottomSheetFilters
import pl.nortalor.app.view.filters.FiltersSwitchItem
import pl.przelewy24.p24lib.P24Activity
import pl.przelewy24.p24lib.transfer.TransferActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BathymetryTest : AppTest() {

    /**
     * The !! makes a missing row fail right here rather than later.
     */
    private fun row(activity: Activity, text: String) = Screens.row(activity.window.decorView, text)!!

    /** Signed in, at the lake with GPS on, on the main screen. */
    private fun start(): MainActivity {
        Screens.signIn()
        val app = RuntimeEnvironment.getApplication()
        // Location permissions are granted up front so that the app can read the GPS fix set below
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            // The fix's time is set to the current clock.
            latitude = 54.0; longitude = 21.77; time = System.currentTimeMillis()
        })
        Screens.goOnline()
        return Screens.startToMainScreen()
    }

    @Test
    fun aMapIsFoundBoughtAndListedAsBought() {
        val main = start()
        Screens.click(main, R.id.menu_buttonFavorites)
        val list = Screens.follow(main, BathymetryActivity::class.java)
        Screens.until { "Jezioro Niegocin" in Screens.texts(list) }
        // The filters icon raises the two switches
        val switches = listOf(0, 1).map { list.findViewById<BottomSheetFilters>(R.id.map_filters).binding.itemsList.getChildAt(it) }
        Screens.click(list, R.id.filters_button)
        Screens.until { Screens.idle(1); switches.all { it is FiltersSwitchItem && Screens.seen(it) } }
        // Map mode: the fishery map shows the maps on sale
        assertTrue(Screens.seen(list.findViewById(R.id.map_button)))
        // The click goes to the inner button of the MapButton, not to the wrapper view.
        assertTrue(list.findViewById<MapButton>(R.id.map_button).button.performClick())
        Screens.idle()
        val onMap = Screens.follow(list, FisheryMapActivity::class.java)
        // The fishery map is ready once its "bmaps_source" GeoJSON source holds two features, one
        // per map on sale.
        Screens.until { Screens.idle(1); (styleSources(onMap)?.get("bmaps_source") as? GeoJsonSource)?.features?.size == 2 }
        // The list activity stays alive behind the fishery map, so its row can still be clicked.
        assertTrue(row(list, "Jezioro Niegocin").performClick())
        val details = Screens.follow(list, FisheryDetailsActivity::class.java)
        Screens.until { details.findViewById<View>(R.id.buy_button)?.isShown == true }
        assertTrue("49.99 PLN" in Screens.texts(details))
        Screens.click(details, R.id.buy_button)

        val purchase = Screens.follow(details, PurchaseBathymetryMapActivity::class.java)
        // Buying without accepting the terms only sets an error on the checkbox.
        Screens.click(purchase, R.id.buy_button)
        assertNotNull(purchase.findViewById<Checkbox>(R.id.terms_checkbox).error)
        purchase.findViewById<Checkbox>(R.id.terms_checkbox).isChecked = true
        // setNextResultPaid prepares the result that the payment screen started next will give.
        P24Activity.setNextResultPaid()
        Screens.click(purchase, R.id.buy_button)
        Screens.until { shadowOf(purchase).peekNextStartedActivity() != null }
        val pay = shadowOf(purchase).nextStartedActivity
        // The started intent is run as TransferActivity. Its result code and intent are then fed
        // back to the purchase screen as that activity's result.
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, pay).setup().get()
        shadowOf(purchase).receiveResult(pay, shadowOf(transfer).resultCode, shadowOf(transfer).resultIntent)
        Screens.idle()
        assertTrue(purchase.getString(R.string.bathymetry_map_payment_success) in Screens.texts(Screens.shownDialog(purchase)!!.requireDialog()))
        primaryButton(purchase)
        val bought = Screens.follow(purchase, BathymetryActivity::class.java)
        // The bought list is ready once a row offers a download.
        Screens.until { purchase.getString(R.string.map_download) in Screens.texts(bought) }

        // The drawer's isobaths entry opens the map screen, which here finishes at once.
        drawer(main, R.id.isobathes)
        assertTrue(Screens.follow(main, BathymetryMapActivity::class.java).isFinishing)
    }

    /** Map 3 bought, then downloaded and activated from the bought tab: the map screen that this opens. */
    private fun openDownloadedMap(): BathymetryMapActivity {
        val main = start()
        // Map 3 is bought directly through the repository, which skips the payment screens.
        runBlocking { assertTrue(get<BathymetryMapLicensesRepository>(BathymetryMapLicensesRepository::class.java).buyMap(3).isSuccess) }
        Screens.click(main, R.id.menu_buttonFavorites)
        val list = Screens.follow(main, BathymetryActivity::class.java)
        // The list opens with a dialog, which must be dismissed before its pager is used.
        Screens.shownDialog(list)!!.dismiss()
        // Page 1 is the bought tab.
        list.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        // action waits until the row's button reads the given label, presses it and confirms any
        // dialog that the press raises.
        fun action(text: Int) {
            Screens.until(20_000) { Screens.row(list.window.decorView, "Staw Pod Lasem")?.let { list.getString(text) in Screens.texts(it) } == true }
            assertTrue(row(list, "Staw Pod Lasem").findViewById<View>(R.id.action_button).performClick())
            Screens.idle()
            Screens.shownDialog(list)?.let { primaryButton(list) }
        }
        // Download must come before activate, since the button offers them in that order.
        action(R.string.map_download)
        action(R.string.map_activate)
        Screens.until { shadowOf(list).peekNextStartedActivity() != null }
        // The map screen asks to dismiss the lock screen with no callback; Robolectric's unlocked keyguard would call it.
        shadowOf(list.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
        // The map file loads in the background: the 2D map is ready once its style holds the isobaths.
        return Screens.follow(list, BathymetryMapActivity::class.java).also { map ->
            Screens.until { Screens.idle(1); styleSources(map)?.containsKey("isobaths_fill_source") == true }
        }
    }

    /**
     * This returns null while no MapView is in the window yet.
     */
    private fun mapView(map: Activity) = Screens.find(map.window.decorView) { it is MapView } as MapView?

    /** The sources of the map view's style; null while the view or its style is not there yet. */
    private fun styleSources(map: Activity): Map<*, *>? = mapView(map)?.mapboxMap?.style?.let {
        // The style keeps its sources in a private field named "sources", so it is read by
        // reflection. This ties the helper to that field's name.
        Style::class.java.getDeclaredField("sources").apply { isAccessible = true }.get(it) as Map<*, *>
    }

    /** Depths of the isobaths drawn on the 2D map. */
    private fun isobaths(map: Activity) =
        (styleSources(map)!!["isobaths_fill_source"] as GeoJsonSource).features.map { it.getNumberProperty("depth_prop").toDouble() }.sorted()

    @Test
    fun aBoughtMapIsDownloadedActivatedAndOpensIn2D() {
        val map = openDownloadedMap()
        // All five isobaths, 2 to 10 m, are drawn at the default step.
        assertEquals(listOf(2.0, 4.0, 6.0, 8.0, 10.0), isobaths(map))
        assertTrue("3D" in Screens.texts(map))
    }

    @Test
    fun theMapIsUsedIn2DAnd3D_withWaypointsIsobathStepAndRating() {
        val map = openDownloadedMap()
        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at (10, 10) on the map view raises the waypoint-naming dialog.
        mapView(map)!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        Screens.idle(1)
        // The nanoTime suffix makes the name unique, so the check below can only match the
        // waypoint made in this run.
        val name = "Górka ${System.nanoTime()}"
        Screens.shownDialog(map)!!.requireDialog().findViewById<EditText>(R.id.name).setText(name)
        primaryButton(map)
        val waypoints = get<WaypointsRepository>(WaypointsRepository::class.java)
        Screens.until { runBlocking { waypoints.getWaypoints() }.any { it.name == name } }

        // Tools → isobath density → 4 m leaves the isobaths at 4 and 8 m
        map.controls.toolsControl.performClick()
        map.controls.toolsControl.menu.changeIsobathsStepItem.performClick()
        Screens.idle()
        val steps = Screens.shownDialog(map)!!.requireDialog()
        Screens.row(steps.window!!.decorView, "4 m")!!.performClick()
        primaryButton(map)
        // A 4 m step keeps only the depths that are multiples of 4, which leaves 4 and 8 out of
        // 2–10.
        assertEquals(listOf(4.0, 8.0), isobaths(map))

        // The map is rated once; the next tap on the star says so
        fun rate() = Screens.find(map.controls) { it is RateMapControl }!!.performClick()
        rate()
        Screens.until { Screens.shownDialog(map) is RateMapDialog }
        Screens.shownDialog(map)!!.requireDialog().findViewById<RatingBar>(R.id.rating_bar).setRating(4)
        primaryButton(map)
        Screens.until { ShadowToast.getTextOfLatestToast() == map.getString(R.string.bmap_thank_you_for_your_opinion) }
        // A second tap after a submitted rating only shows the "already rated" toast.
        rate()
        Screens.until { ShadowToast.getTextOfLatestToast() == map.getString(R.string.map_already_rated) }

        // 3D: libGDX builds the depth grid's tiles from the map file; a drag turns the camera
        map.controls.contextControl.performClick()
        Screens.until { Screens.idle(1); map.bathymetryMapContext is BathymetryMapContext3D }
        val scene = (map.bathymetryMapContext as BathymetryMapContext3D).scene
        // The scene counts as built once at least one depth-grid tile has been rendered.
        Screens.until { Screens.idle(1); scene.debugData.depthGridRenderedTiles > 0 }
        // The camera's direction vector is changed in place, so a copy is kept to compare against.
        val direction = scene.camera.direction.cpy()
        val view = map.findViewById<ViewGroup>(R.id.view_container).getChildAt(0)
        // This is a horizontal drag along y = 200: down at x = 100, moves to 160 and 220, and up
        // at 220, all with the same timestamp.
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 160f, MotionEvent.ACTION_MOVE to 220f, MotionEvent.ACTION_UP to 220f)
            .forEach { (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 200f, 0)) }
        Screens.until { Screens.idle(1); scene.camera.direction != direction }
        // A second press of the context control returns the map to 2D.
        map.controls.contextControl.performClick()
        Screens.until { Screens.idle(1); map.bathymetryMapContext is BathymetryMapContext2D }
    }
}
