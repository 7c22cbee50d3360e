package pl.nortalor.app.bathymetry

import android.Manifest
import android.app.Activity
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.squareup.picasso.Picasso
import com.google.android.material.navigation.NavigationView
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.bathymetry.purchase.PurchaseBathymetryMapActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.activity.map.bathymetry.context3d.BathymetryMapContext3D
import pl.nortalor.app.repository.bathymetry.BathymetryMapLicensesRepository
import pl.przelewy24.p24lib.P24Activity
import pl.przelewy24.p24lib.transfer.TransferActivity

@RunWith(RobolectricTestRunner::class)
class BathymetryJobsTest : AppTest() {

    @After
    fun after() = forgetPicasso()

    @Test
    fun browseAndBuyAMap() {
        val main = startAtTheLake()
        Screens.signIn()
        val list = openTab(main, "Available")
        Screens.until { "Jezioro Niegocin" in Screens.texts(list) }
        row(list, R.id.rvBathymetryMaps, "Jezioro Niegocin").performClick()
        val fishery = Screens.follow(list, FisheryDetailsActivity::class.java)
        Screens.until { "49.99 PLN" in Screens.texts(fishery) }
        Screens.click(fishery, R.id.buy_button)
        val purchase = Screens.follow(fishery, PurchaseBathymetryMapActivity::class.java)
        Screens.click(purchase, R.id.terms_checkbox)
        Screens.click(purchase, R.id.buy_button)
        answerP24(purchase, paid = true)
        val success = Screens.shownDialog(purchase)!!
        assertTrue("Payment successful. Your map is ready." in Screens.texts(success.dialog!!))
        success.dismiss()
        Screens.idle()
        val bought = Screens.follow(purchase, BathymetryActivity::class.java)
        Screens.until { "Download" in Screens.texts(row(bought, R.id.recyclerView, "Jezioro Niegocin")) }
    }

    @Test
    fun downloadAndActivateABoughtMap() {
        val main = startAtTheLake()
        Screens.signIn("anna.nowak@example.pl", "Szczupak2024")
        bought(mapId = 2, period = 365)
        Backend.setMapFile(2, mapFile("3AQ5GweUOBgxSbiZihxZIA==", "QVH2lkZLqi4T2MAN5X6Vyw==", userId = 2))
        val list = openTab(main, "Bought")
        val row = { row(list, R.id.recyclerView, "Jezioro Niegocin") }
        Screens.until { "Download" in Screens.texts(row()) }
        row().findViewById<View>(R.id.action_button).performClick()
        Screens.until(30_000) { "Activate" in Screens.texts(row()) }
        row().findViewById<View>(R.id.action_button).performClick()
        val dialog = Screens.shownDialog(list)!!.dialog!!
        assertTrue("Activate map" in Screens.texts(dialog))
        dialog.findViewById<View>(R.id.primary_button).performClick()
        Screens.until { shadowOf(list).peekNextStartedActivity() != null }
        Screens.follow(list, BathymetryMapActivity::class.java)
    }

    @Test
    fun useAMapIn2DAnd3D() {
        val main = startAtTheLake()
        Screens.signIn()
        main.findViewById<NavigationView>(R.id.nv).menu.performIdentifierAction(R.id.isobathes, 0)
        val isobaths = shadowOf(main).nextStartedActivity
        assertTrue(Robolectric.buildActivity(BathymetryMapActivity::class.java, isobaths).create().get().isFinishing)
        Backend.setMapFile(4, mapFile("XGfyRKROtIJ53VhoNGB4sw==", "aFufRBbyrK1Lul7BCQc4Cw==", userId = 1))
        val list = openTab(main, "Added")
        val row = { row(list, R.id.recycler_view, "Jezioro Kisajno") }
        Screens.until { "Download" in Screens.texts(row()) }
        row().findViewById<View>(R.id.action_button).performClick()
        Screens.until(30_000) { "Show" in Screens.texts(row()) }
        row().findViewById<View>(R.id.action_button).performClick()
        val map = Screens.follow(list, BathymetryMapActivity::class.java)
        Screens.until { map.supportFragmentManager.findFragmentById(R.id.view_container) != null }
        assertTrue(map.bathymetryMapContext is BathymetryMapContext2D)
        map.controls.contextControl.performClick()
        Screens.until { map.bathymetryMapContext is BathymetryMapContext3D }
    }

    companion object {
        /** The app sets Picasso's process-wide instance at each start; a test JVM starts the app once per test. */
        fun forgetPicasso() = Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)

        @BeforeClass
        @JvmStatic
        fun keepCrashesInTheLog() {
            // Firebase sessions finds no service under Robolectric; Crashlytics would end the test JVM on that.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        }

        /** The device stands by Jezioro Niegocin with location access granted. */
        fun startAtTheLake(): Activity {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 54.03; longitude = 21.77; time = System.currentTimeMillis() }
            shadowOf(app.getSystemService(LocationManager::class.java)).apply {
                setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
            }
            val net = app.getSystemService(ConnectivityManager::class.java)
            net.activeNetwork?.let { network ->
                val caps = ShadowNetworkCapabilities.newInstance()
                shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                shadowOf(net).setNetworkCapabilities(network, caps)
            }
            return Screens.startToMainScreen()
        }

        fun openTab(main: Activity, tab: String): BathymetryActivity {
            main.findViewById<NavigationView>(R.id.nv).menu.performIdentifierAction(R.id.bathymetry, 0)
            val list = Screens.follow(main, BathymetryActivity::class.java)
            clickText(list.findViewById(R.id.tab_layout), tab)
            return list
        }

        fun row(activity: Activity, list: Int, text: String): View {
            val rows = activity.findViewById<RecyclerView>(list)
            return (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { text in Screens.texts(it) }
                ?: throw AssertionError("no row '$text' in ${Screens.texts(rows)}")
        }

        /** Clicks the view showing [text], or the nearest clickable view holding it. */
        fun clickText(root: View, text: String) {
            fun find(v: View): View? = when {
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                    ?.let { if (!it.isClickable && v.isClickable) v else it }
                text in Screens.texts(v) -> v
                else -> null
            }
            var view = find(root) ?: throw AssertionError("no '$text' in ${Screens.texts(root)}")
            while (!view.isClickable && view.parent is View) view = view.parent as View
            assertTrue(view.performClick())
            Screens.idle()
        }

        /** Plays the payment operator: its server confirms a paid payment to the backend, its screen answers. */
        fun answerP24(activity: Activity, paid: Boolean) {
            Screens.until { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val intent = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(TransferActivity::class.java.name, intent.component?.className)
            if (paid) {
                val params = intent.getSerializableExtra("p24.transfer.params")!!
                confirmPayment(params.javaClass.getDeclaredField("token").apply { isAccessible = true }.get(params) as String)
                P24Activity.setNextResultPaid()
            }
            val transfer = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
            shadowOf(activity).receiveResult(intent, shadowOf(transfer).resultCode, shadowOf(transfer).resultIntent)
            Screens.idle()
        }

        private fun confirmPayment(token: String) {
            val confirm = URL(System.getProperty("nortalor.baseUrl").trimEnd('/') + "/api/v1/payments/$token/confirm").openConnection() as HttpURLConnection
            confirm.requestMethod = "POST"
            assertEquals(200, confirm.responseCode)
        }

        /** A licence the signed-in user bought and paid for earlier. */
        fun bought(mapId: Int, period: Int) = runBlocking {
            val repo = KoinJavaComponent.get<BathymetryMapLicensesRepository>(BathymetryMapLicensesRepository::class.java)
            confirmPayment(repo.buyMap(mapId, period).body!!.data.token!!)
        }

        fun mapFile(key: String, iv: String, userId: Int): ByteArray =
            MapFileMaker(key, iv, userId, downloadLogId = 7000 + userId).make(File.createTempFile("map", ".bthm")).readBytes()
    }
}
