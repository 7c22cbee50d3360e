package pl.nortalor.app.bathymetry

import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.bathymetry.purchase.PurchaseBathymetryMapActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.bathymetry.BathymetryJobsTest.Companion.clickText
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.model.bathymetry.mapfile.MapKey
import pl.nortalor.app.bathymetry.BathymetryJobsTest.Companion.startAtTheLake

@RunWith(RobolectricTestRunner::class)
class BathymetryRulesTest : AppTest() {

    @After
    fun forgetPicasso() = BathymetryJobsTest.forgetPicasso()
    companion object {
        @org.junit.BeforeClass
        @JvmStatic
        fun keepCrashesInTheLog() = BathymetryJobsTest.keepCrashesInTheLog()
    }

    @Test
    fun eachVariantAndPeriodHasItsPrice_andAnUnpaidPaymentBuysNothing() {
        val main = startAtTheLake()
        Screens.signIn()
        FisheryDetailsActivity.startActivity(main, 1, 3)
        val fishery = Screens.follow(main, FisheryDetailsActivity::class.java)
        val price = { fishery.findViewById<TextView>(R.id.price).text.toString() }
        Screens.until { price() == "49.99 PLN" }
        clickText(fishery.findViewById(R.id.map_variant_list), "Mapy Mazury – P. Nowicki")
        assertEquals("19.99 PLN", price())
        Screens.click(fishery, R.id.buy_button)
        val purchase = Screens.follow(fishery, PurchaseBathymetryMapActivity::class.java)
        assertEquals("19.99 PLN", purchase.findViewById<TextView>(R.id.price).text.toString())
        clickText(purchase.findViewById(R.id.subscriptions_list), "365 days")
        assertEquals("79.99 PLN", purchase.findViewById<TextView>(R.id.price).text.toString())
        Screens.click(purchase, R.id.buy_button)
        assertTrue(shadowOf(purchase).peekNextStartedActivityForResult() == null)
        Screens.click(purchase, R.id.terms_checkbox)
        Screens.click(purchase, R.id.buy_button)
        BathymetryJobsTest.answerP24(purchase, paid = false)
        assertEquals("The transaction was cancelled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMapFileDecodesIntoIsobathsBoundariesAndDepths_onlyWithItsKey() {
        val key = "XGfyRKROtIJ53VhoNGB4sw=="
        val iv = "aFufRBbyrK1Lul7BCQc4Cw=="
        val maker = MapFileMaker(key, iv, userId = 1, downloadLogId = 7900)
        val file = maker.make(File.createTempFile("layers", ".bthm"))
        val map = MapFile(file.path, MapKey(key, iv))
        assertEquals(listOf(2f, 4f, 6f, 8f, 10f), map.isobaths.isobathsList.map { it.depth }.sorted())
        assertEquals(1, map.boundaries.boundariesList.size)
        assertEquals(12.0, map.maxDepthPoint.altitude, 0.01)
        assertEquals(maker.depthAt(54.0015, 21.703), map.depthGrid.getDepthAtLatLng(54.0015, 21.703)!!.toDouble(), 0.2)
        assertTrue(map.containsLocation(54.002, 21.7035))
        assertFalse(map.containsLocation(54.1, 21.9))
        map.close()
        assertThrows(Exception::class.java) { MapFile(file.path, MapKey("3AQ5GweUOBgxSbiZihxZIA==", iv)).isobaths.isobathsList }
    }

    @Test
    fun aFreeMapIsTriedAtOnce_downloadedAndActivated() {
        val main = startAtTheLake()
        Screens.signIn("anna.nowak@example.pl", "Szczupak2024")
        Backend.setMapFile(3, BathymetryJobsTest.mapFile("cUVa3pINSCfCXvITU5ZJ8w==", "UTqqAJxo5f+Oge3Ut3GVZQ==", userId = 2))
        FisheryDetailsActivity.startActivity(main, 4, 3)
        val fishery = Screens.follow(main, FisheryDetailsActivity::class.java)
        Screens.until { fishery.findViewById<TextView>(R.id.price).text.toString() == "Free" }
        assertEquals(listOf("Try"), Screens.texts(fishery.findViewById(R.id.buy_button)))
        Screens.click(fishery, R.id.buy_button)
        Screens.until { shadowOf(fishery).peekNextStartedActivity() != null }
        val bought = Screens.follow(fishery, BathymetryActivity::class.java)
        Screens.until(30_000) { "Show" in Screens.texts(BathymetryJobsTest.row(bought, R.id.recyclerView, "Staw Pod Lasem")) }
        assertTrue("Active" in Screens.texts(BathymetryJobsTest.row(bought, R.id.recyclerView, "Staw Pod Lasem")))
    }
}
