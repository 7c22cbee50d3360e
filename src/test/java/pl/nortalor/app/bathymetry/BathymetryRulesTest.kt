/*
 * Checks bathymetry map rules: decoding an encrypted map file, licence validity windows, prices
 * and periods on a fishery's maps tab and purchase screen, a free trial's activation, failed
 * downloads and the large-download prompt. The map file comes from MapFileMaker under a known key,
 * so the reader's depths can be compared with the maker's own. Screen tests sign in and go online
 * through start(), then open fishery details with mapsTab. failedDownload runs a download inside
 * Screens.withClient so that a spoiled transfer can be injected. It waits for the WorkManager job
 * to fail before reloading the map record to see what was kept.
 */
package pl.nortalor.app.bathymetry

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import backend.MapFileMaker
import java.io.File
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import pl.nortalor.app.App
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.bathymetry.list.LargeFileDialog
import pl.nortalor.app.activity.bathymetry.purchase.PurchaseBathymetryMapActivity
import pl.nortalor.app.activity.bathymetry.purchase.SubscriptionItem
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishery.details.bathymetry.FisheryBathymetryMapsFragment
import pl.nortalor.app.auth.AccountTest.Companion.primaryButton
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.database.bathymetry.BathymetryMapLicence
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.model.bathymetry.mapfile.MapKey
import pl.nortalor.app.repository.bathymetry.BathymetryMapLicensesRepository

@RunWith(RobolectricTestRunner::class)
class BathymetryRulesTest : AppTest() {

    @Test
    fun theMapFileDecodesIntoIsobathsBoundariesAndDepths_onlyWithItsKey() {
        val key = "XGfyRKROtIJ53VhoNGB4sw=="
        val iv = "aFufRBbyrK1Lul7BCQc4Cw=="
        // The same key and IV go to the maker and to the reader below.
        val maker = MapFileMaker(key, iv, userId = 1, downloadLogId = 7900)
        val file = maker.make(File.createTempFile("layers", ".bthm"))
        val map = MapFile(file.path, MapKey(key, iv))
        // Sorted so the check does not depend on the order the isobaths are stored in.
        assertEquals(listOf(2f, 4f, 6f, 8f, 10f), map.isobaths.isobathsList.map { it.depth }.sorted())
        assertEquals(1, map.boundaries.boundariesList.size)
        assertEquals(12.0, map.maxDepthPoint.altitude, 0.01)
        // The reader's depth at a point must match the maker's within 0.2.
        assertEquals(maker.depthAt(54.0015, 21.703), map.depthGrid.getDepthAtLatLng(54.0015, 21.703)!!.toDouble(), 0.2)
        assertTrue(map.containsLocation(54.002, 21.7035))
        // This point lies about 0.1° north and 0.2° east of the one above and falls outside the
        // boundary.
        assertFalse(map.containsLocation(54.1, 21.9))
        // Closed before the same file is opened again with another key.
        map.close()
        // Any exception counts: with a different key, reading fails at the latest when the
        // isobaths are read.
        assertThrows(Exception::class.java) { MapFile(file.path, MapKey("3AQ5GweUOBgxSbiZihxZIA==", iv)).isobaths.isobathsList }
    }

    @Test
    fun aMapLicenceIsValidOnlyOnceActivatedAndUntilItsEnd() {
        // One day in milliseconds: 86,400,000.
        val day = 24 * 3600_000L
        val now = System.currentTimeMillis()
        // A licence never activated is neither valid nor expired.
        assertFalse(BathymetryMapLicence(1, 30).isValid())
        assertFalse(BathymetryMapLicence(1, 30).isExpired())
        // An activation time alone does not make a licence activated.
        assertFalse(BathymetryMapLicence(1, 30, activatedAt = Date(now)).isActivated())
        // From yesterday to 29 days ahead, 30 days in all, with now inside the window, so the
        // licence is valid.
        assertTrue(BathymetryMapLicence(1, 30, Date(now - day), Date(now + 29 * day)).isValid())
        // From 31 days ago to yesterday: expired and so not valid.
        val ended = BathymetryMapLicence(1, 30, Date(now - 31 * day), Date(now - day))
        assertTrue(ended.isExpired())
        assertFalse(ended.isValid())
    }

    /** The maps tab of fishery [id]'s details, once its variants are shown. */
    private fun mapsTab(id: Int): FisheryDetailsActivity {
        val details = Robolectric.buildActivity(FisheryDetailsActivity::class.java,
            FisheryDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), id, 3)).setup().get()
        // The fragment loads over the network, so the button may not exist yet; ?.isShown == true
        // treats a missing view as not shown.
        Screens.until { details.findViewById<View>(R.id.buy_button)?.isShown == true }
        return details
    }

    private fun FisheryDetailsActivity.footer(id: Int) = supportFragmentManager.fragments
        .filterIsInstance<FisheryBathymetryMapsFragment>().single().requireView().findViewById<View>(id)

    /**
     * single() fails unless the footer view shows exactly one text.
     */
    private fun FisheryDetailsActivity.footerText(id: Int) = Screens.texts(footer(id)).single()

    /** Signed in as [email], online, the app started to its main screen. */
    private fun start(email: String = "jan.kowalski@example.pl", password: String = "Wedkarz123") {
        Screens.signIn(email, password)
        Screens.goOnline()
        Screens.startToMainScreen()
    }

    @Test
    fun eachVariantShowsItsLowestPriceAndEachPeriodItsOwn() {
        start()
        val details = mapsTab(1)
        // The footer shows 49.99 before a variant is chosen; clicking the first variant row
        // switches it to 19.99.
        assertEquals("49.99 PLN", details.footerText(R.id.price))
        assertTrue(details.findViewById<RecyclerView>(R.id.map_variant_list).getChildAt(0).performClick())
        assertEquals("19.99 PLN", details.footerText(R.id.price))
        assertTrue(details.footer(R.id.buy_button).performClick())
        Screens.idle()
        val purchase = Screens.follow(details, PurchaseBathymetryMapActivity::class.java)
        // Price and period joined, e.g. "19.99 PLN" + " " + "(30 days)".
        fun summary() = purchase.findViewById<TextView>(R.id.price).text.toString() + " " + purchase.findViewById<TextView>(R.id.period).text
        assertEquals("19.99 PLN (30 days)", summary())
        val periods = mutableListOf<SubscriptionItem>()
        // Collects every SubscriptionItem in layout order and does not descend into one that has
        // been found.
        fun find(v: View) { if (v is SubscriptionItem) periods += v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { find(g.getChildAt(it)) } } }
        find(purchase.window.decorView)
        // Each item gives its period, then its price, so two items give four strings.
        assertEquals(listOf("30 days", "19.99 PLN", "365 days", "79.99 PLN"), periods.flatMap { Screens.texts(it) })
        // Choosing the second period updates the summary on the spot.
        assertTrue(periods[1].performClick())
        assertEquals("79.99 PLN (365 days)", summary())
    }

    @Test
    fun aFreeMapIsTriedWithoutPaymentAndActivatedForItsPeriod() {
        start("anna.nowak@example.pl", "Szczupak2024")
        val details = mapsTab(4)
        assertEquals(details.getString(R.string.bmap_details_free), details.footerText(R.id.price))
        assertEquals(details.getString(R.string.map_try), details.footerText(R.id.buy_button))
        assertTrue(details.footer(R.id.buy_button).performClick())
        // The trial request is asynchronous, so wait until an activity start is queued; peeking
        // leaves it for follow to take.
        Screens.until { shadowOf(details).peekNextStartedActivity() != null }
        Screens.follow(details, BathymetryActivity::class.java)
        val repo = get<BathymetryMapLicensesRepository>(BathymetryMapLicensesRepository::class.java)
        // Activation happens in the background, so the repository is polled for up to 20 seconds
        // until map 3 has a valid licence.
        Screens.until(20_000) { runBlocking { repo.getLicensedMaps(false, true) }.any { it.mapId == 3 && it.licence!!.isValid() } }
        val licence = runBlocking { repo.getLicensedMaps(false, true) }.single { it.mapId == 3 }.licence!!
        // (expiresAt - activatedAt) / 86,400,000 must be 14 days within 0.05 day, which is 72
        // minutes.
        assertEquals(14.0, (licence.expiresAt!!.time - licence.activatedAt!!.time) / 86_400_000.0, 0.05)
        // A fresh tab for the same fishery now offers to show the map rather than try it.
        assertEquals(details.getString(R.string.map_show), mapsTab(4).footerText(R.id.buy_button))
    }

    /** Map 4, after its download failed with the app's HTTP client as [change] makes it. */
    private fun failedDownload(change: (OkHttpClient.Builder) -> OkHttpClient.Builder): BathymetryMap {
        start()
        val repo = get<BathymetryMapLicensesRepository>(BathymetryMapLicensesRepository::class.java)
        // Map 4's activated licence record, read before the download starts.
        val map = runBlocking { repo.getLicensedMaps(activated = true) }.single { it.mapId == 4 }
        Screens.withClient(change) {
            map.downloadMapFile()
            // Each map's download is one unique work, so single() fails if it was queued twice;
            // wait up to 20 seconds for it to end FAILED.
            Screens.until(20_000) { App.workManager.getWorkInfosForUniqueWork(map.downloadWorkerName).get().single().state == WorkInfo.State.FAILED }
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bmap_download_worker_error), ShadowToast.getTextOfLatestToast())
        // Reloaded so the checks see what the failure left stored, not the object used to start
        // the download.
        return runBlocking { repo.getLicensedMaps(activated = true) }.single { it.mapId == 4 }
    }

    @Test
    fun aMapFileFailingItsChecksumIsNeitherStoredNorShown() {
        // The transfer spoils one byte of the file the backend hashed (the SQLite header's user version, which readers ignore).
        val again = failedDownload { it.addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // Only the file download is altered; every other response passes unchanged.
            if (!response.request.url.encodedPath.endsWith("/download")) return@addInterceptor response
            // A body can be read only once, so its bytes are changed and wrapped in a new body
            // with the same content type.
            val bytes = response.body!!.bytes().also { it[63] = (it[63] + 1).toByte() }
            response.newBuilder().body(bytes.toResponseBody(response.body!!.contentType())).build()
        } }
        // A file that fails the checksum is not kept, and the map can be downloaded again.
        assertFalse(again.mapFile.exists())
        assertFalse(again.isReadyToShow())
        assertTrue(again.isDownloadable())
    }

    @Test
    fun aMapWhoseThumbnailFailsIsNotStoredAsDownloaded() {
        val again = failedDownload { it.addInterceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("/image")) throw IOException("connection lost")
            chain.proceed(chain.request())
        } }
        assertFalse(again.mapFile.exists())
        // No download time is recorded for a download that failed.
        assertEquals(null, again.downloadedAt)
        assertTrue(again.isDownloadable())
    }

    @Test
    fun aDownloadOverTwentyMegabytesAsksFirstUnlessOnWifi() {
        Screens.goOnline()
        val main = Screens.startToMainScreen()
        var started = 0
        // Exactly 20 MiB, 20,971,520 bytes, runs at once without asking.
        LargeFileDialog.showOrRunOnConfirm(main, 20L * 1024 * 1024, { started++ })
        assertEquals(1, started)
        // One byte more shows the dialog instead, and the action waits for its primary button.
        LargeFileDialog.showOrRunOnConfirm(main, 20L * 1024 * 1024 + 1, { started++ })
        Screens.idle()
        assertEquals(1, started)
        primaryButton(main)
        assertEquals(2, started)
        val manager = main.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        // With a Wi-Fi transport reported, even 100 MiB runs without asking.
        LargeFileDialog.showOrRunOnConfirm(main, 100L * 1024 * 1024, { started++ })
        assertEquals(3, started)
    }
}
