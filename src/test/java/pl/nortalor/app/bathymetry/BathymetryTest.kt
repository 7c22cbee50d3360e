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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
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
import pl.nortalor.app.App
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.bathymetry.purchase.PurchaseBathymetryMapActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.main.MainActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.activity.map.bathymetry.context3d.BathymetryMapContext3D
import pl.nortalor.app.auth.AccountTest.Companion.drawer
import pl.nortalor.app.auth.AccountTest.Companion.primaryButton
import pl.nortalor.app.repository.WaypointsRepository
import pl.nortalor.app.repository.bathymetry.BathymetryMapLicensesRepository
import pl.nortalor.app.view.controls.Checkbox
import pl.przelewy24.p24lib.P24Activity
import pl.przelewy24.p24lib.transfer.TransferActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BathymetryTest : AppTest() {

    /** The innermost list row that shows [text]. */
    private fun row(activity: Activity, text: String): View {
        fun find(v: View): View? = (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            ?: v.takeIf { it.parent is RecyclerView && text in Screens.texts(it) }
        return find(activity.window.decorView)!!
    }

    /** Signed in, at the lake with GPS on, on the main screen. */
    private fun start(): MainActivity {
        Screens.signIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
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
        assertTrue(row(list, "Jezioro Niegocin").performClick())
        val details = Screens.follow(list, FisheryDetailsActivity::class.java)
        Screens.until { details.findViewById<View>(R.id.buy_button)?.isShown == true }
        assertTrue("49,99 PLN" in Screens.texts(details))
        Screens.click(details, R.id.buy_button)

        val purchase = Screens.follow(details, PurchaseBathymetryMapActivity::class.java)
        Screens.click(purchase, R.id.buy_button)
        assertNotNull(purchase.findViewById<Checkbox>(R.id.terms_checkbox).error)
        purchase.findViewById<Checkbox>(R.id.terms_checkbox).isChecked = true
        P24Activity.setNextResultPaid()
        Screens.click(purchase, R.id.buy_button)
        Screens.until { shadowOf(purchase).peekNextStartedActivity() != null }
        val pay = shadowOf(purchase).nextStartedActivity
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, pay).setup().get()
        shadowOf(purchase).receiveResult(pay, shadowOf(transfer).resultCode, shadowOf(transfer).resultIntent)
        Screens.idle()
        assertTrue(purchase.getString(R.string.bathymetry_map_payment_success) in Screens.texts(Screens.shownDialog(purchase)!!.requireDialog()))
        primaryButton(purchase)
        val bought = Screens.follow(purchase, BathymetryActivity::class.java)
        Screens.until { purchase.getString(R.string.map_download) in Screens.texts(bought) }

        drawer(main, R.id.isobathes)
        assertTrue(Screens.follow(main, BathymetryMapActivity::class.java).isFinishing)
    }

    @Test
    fun aBoughtMapIsDownloadedActivatedAndShownIn2DWhereAWaypointIsAdded_thenIn3D() {
        val main = start()
        runBlocking { assertTrue(get<BathymetryMapLicensesRepository>(BathymetryMapLicensesRepository::class.java).buyMap(3).isSuccess) }
        Screens.click(main, R.id.menu_buttonFavorites)
        val list = Screens.follow(main, BathymetryActivity::class.java)
        Screens.shownDialog(list)!!.dismiss()
        list.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        fun action(text: Int) {
            Screens.until(20_000) { list.getString(text) in Screens.texts(row(list, "Staw Pod Lasem")) }
            assertTrue(row(list, "Staw Pod Lasem").findViewById<View>(R.id.action_button).performClick())
            Screens.idle()
            Screens.shownDialog(list)?.let { primaryButton(list) }
        }
        action(R.string.map_download)
        action(R.string.map_activate)
        Screens.until { shadowOf(list).peekNextStartedActivity() != null }
        // The map screen asks to dismiss the lock screen with no callback; Robolectric's unlocked keyguard would call it.
        shadowOf(list.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
        val map = Screens.follow(list, BathymetryMapActivity::class.java)
        Screens.idle(2)
        val style = arrayOfNulls<Style>(1)
        fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(map.window.decorView)!!.mapboxMap.getStyle { style[0] = it }
        val sources = Style::class.java.getDeclaredField("sources").apply { isAccessible = true }.get(style[0]) as Map<*, *>
        assertTrue((sources["isobaths_fill_source"] as GeoJsonSource).features.isNotEmpty())
        assertTrue("3D" in Screens.texts(map))

        val now = SystemClock.uptimeMillis()
        find(map.window.decorView)!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        Screens.idle(1)
        val name = "Górka ${System.nanoTime()}"
        Screens.shownDialog(map)!!.requireDialog().findViewById<EditText>(R.id.name).setText(name)
        primaryButton(map)
        val waypoints = get<WaypointsRepository>(WaypointsRepository::class.java)
        Screens.until { runBlocking { waypoints.getWaypoints() }.any { it.name == name } }

        // 3D: libGDX builds the depth grid's tiles from the map file; a drag turns the camera
        map.controls.contextControl.performClick()
        Screens.idle(1)
        val scene = (map.bathymetryMapContext as BathymetryMapContext3D).scene
        Screens.until { Screens.idle(1); scene.debugData.depthGridRenderedTiles > 0 }
        val direction = scene.camera.direction.cpy()
        val view = map.findViewById<ViewGroup>(R.id.view_container).getChildAt(0)
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 160f, MotionEvent.ACTION_MOVE to 220f, MotionEvent.ACTION_UP to 220f)
            .forEach { (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 200f, 0)) }
        Screens.idle(1)
        assertNotEquals(direction, scene.camera.direction)
        map.controls.contextControl.performClick()
        Screens.idle(1)
        assertTrue(map.bathymetryMapContext is BathymetryMapContext2D)
    }
}
