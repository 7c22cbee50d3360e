/*
 * Tests fishing licences from browsing to purchase against the live backend and the payment
 * library's transfer screen. start puts the device online with fresh location access, and
 * openPurchase signs in and reaches the purchase screen from a fishery's details. confirm and
 * checkOut carry the purchase through terms, summary and transfer. The transfer screen is built by
 * hand from the intent the purchase screen asked to start, and its result is fed back, paid or
 * not. Assertions cover prices, the reminder alarm and notification, the bought tab before and
 * after a payment confirmed by a direct call to the backend, licence details and their offline
 * copy.
 */
package pl.nortalor.app.licences

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pdfview.PDFView
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishery.list.FiltersOwnerItem
import pl.nortalor.app.activity.fishinglicense.details.FishingLicenseDetailsActivity
import pl.nortalor.app.activity.fishinglicense.list.FishingLicencesActivity
import pl.nortalor.app.activity.fishinglicense.purchase.PurchaseFishingLicenseActivity
import pl.nortalor.app.activity.main.MainActivity
import pl.nortalor.app.activity.webview.WEB_URL
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.other.TransactionStatus
import pl.nortalor.app.utils.ext.getTime
import pl.nortalor.app.view.controls.Checkbox
import pl.nortalor.app.view.filters.BottomSheetFilters
import pl.przelewy24.p24lib.P24Activity
import pl.przelewy24.p24lib.transfer.TransferActivity
import pl.przelewy24.p24lib.transfer.request.TrnRequestParams

@RunWith(RobolectricTestRunner::class)
class LicencesTest : AppTest() {
    private val api get() = GlobalContext.get().get<Api>()
    /**
     * JUnit makes a new instance for each test, so this is the zone as it stood before the test
     * ran, and restoreZone puts it back.
     */
    private val machineZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(machineZone)

    /** The device is online in Giżycko with location access, and the app starts to its main screen. */
    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Granted up front so the app finds location access without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A GPS fix stamped now is reported as the last known location.
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 54.03; longitude = 21.77; time = System.currentTimeMillis()
        })
        Screens.goOnline()
        return Screens.startToMainScreen()
    }

    private fun clickIn(dialog: DialogFragment?, id: Int) {
        assertTrue(dialog!!.requireDialog().findViewById<View>(id).performClick())
        Screens.idle()
    }

    /**
     * Turns a comma decimal separator into a dot, so "25,00 PLN" reads "25.00 PLN" whatever the
     * locale.
     */
    private fun price(purchase: PurchaseFishingLicenseActivity) = purchase.binding.price.text.toString().replace(',', '.')

    private fun openPurchase(): PurchaseFishingLicenseActivity {
        val main = start()
        Screens.signIn()
        main.startActivity(FisheryDetailsActivity.createIntent(main, 1, 2))
        val fishery = Screens.follow(main, FisheryDetailsActivity::class.java)
        // Buying waits until the fishery's price containing 25 has loaded.
        Screens.until { fishery.findViewById<TextView>(R.id.price)?.text?.contains("25") == true }
        Screens.click(fishery, R.id.buy_button)
        val purchase = Screens.follow(fishery, PurchaseFishingLicenseActivity::class.java)
        Screens.until { purchase.binding.price.text.isNotBlank() }
        return purchase
    }

    /** Accepts the terms, keeps the offered start time and confirms the summary. */
    private fun confirm(purchase: PurchaseFishingLicenseActivity) {
        purchase.findViewById<Checkbox>(R.id.terms_checkbox).isChecked = true
        Screens.click(purchase, R.id.buy_button)
        clickIn(Screens.shownDialog(purchase), R.id.secondary_button)
        clickIn(Screens.shownDialog(purchase), R.id.buy_button)
    }

    /** Confirms the purchase and answers the transfer screen it opens, paid or not. */
    private fun checkOut(purchase: PurchaseFishingLicenseActivity, paid: Boolean): Intent {
        confirm(purchase)
        // peekNext leaves the start on the queue, so the next line can still take it.
        Screens.until { shadowOf(purchase).peekNextStartedActivityForResult()?.intent?.component?.className == TransferActivity::class.java.name }
        val started = shadowOf(purchase).nextStartedActivityForResult
        // Without this call the transfer screen reports the payment as not made.
        if (paid) P24Activity.setNextResultPaid()
        // create() is enough for the transfer screen to set the result that is handed back.
        val payment = Robolectric.buildActivity(TransferActivity::class.java, started.intent).create().get()
        shadowOf(purchase).receiveResult(started.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        Screens.idle()
        // Returned so a caller can read the payment token from its extras.
        return started.intent
    }

    @Test
    fun theAvailableTabListsFisheriesSellingLicencesAndOpensTheirPermits() {
        val main = start()
        Screens.click(main, R.id.menu_buttonLicenses)
        val licences = Screens.follow(main, FishingLicencesActivity::class.java)
        val list = licences.findViewById<RecyclerView>(R.id.availableList)
        // Waits for exactly these three fisheries, in this order, by the first text of each row.
        Screens.until { Screens.rows(list).map { Screens.texts(it)[0] } == listOf("Jezioro Niegocin", "Jezioro Kisajno", "Staw Pod Lasem") }
        val rows = Screens.rows(list)
        assertTrue(Screens.seen(licences.findViewById(R.id.map_button)))
        // The filters icon raises the owner filter across the screen, its words unbroken; closing it leaves the list as it was
        val sheet = licences.findViewById<BottomSheetFilters>(R.id.bottom_filters)
        val owners = Screens.find(sheet) { it is FiltersOwnerItem }!!
        Screens.click(licences, R.id.filters_button)
        Screens.until { Screens.idle(1); Screens.seen(owners) }
        // The sheet spans the window's full width.
        assertEquals(licences.window.decorView.width, sheet.width)
        // No text in the owner filter wraps onto a second line.
        assertNull(Screens.find(owners) { it is TextView && it.lineCount > 1 })
        assertTrue(sheet.binding.closeButton.performClick())
        Screens.until { Screens.idle(1); !Screens.seen(owners) }
        assertEquals(rows.map { Screens.texts(it) }, Screens.rows(list).map { Screens.texts(it) })
        // The second row, Jezioro Kisajno, opens fishery details with its price.
        assertTrue(rows[1].performClick())
        Screens.idle()
        val details = Screens.follow(licences, FisheryDetailsActivity::class.java)
        Screens.until { details.findViewById<TextView>(R.id.price)?.text?.contains("25") == true }
    }

    @Test
    fun aPaidPurchaseWithAReminderEndsOnTheBoughtTab() {
        val purchase = openPurchase()
        purchase.findViewById<Checkbox>(R.id.notify_checkbox).isChecked = true
        // Closes a dialog only if one is shown, since shownDialog may be null.
        Screens.shownDialog(purchase)?.dismiss()
        // Read before checkout, so the expected alarm time rests on the end date actually bought.
        val end = purchase.configManager.resolvedEndDate
        checkOut(purchase, paid = true)
        val success = Screens.shownDialog(purchase)!!
        assertTrue(Screens.texts(success.requireDialog()).any { it.contains(purchase.getString(R.string.payment_success)) })

        val alarm = shadowOf(purchase.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        // The alarm runs on the elapsed-realtime clock, so the end's wall time is shifted by now:
        // an end 5 hours away is expected at elapsedRealtime plus 4 hours. The 60_000 ms tolerance
        // absorbs the time the test itself takes.
        val hourBeforeEnd = SystemClock.elapsedRealtime() + end.getTime() - System.currentTimeMillis() - 3_600_000
        assertTrue(Math.abs(alarm.triggerAtTime - hourBeforeEnd) < 60_000)
        // Firing the alarm's PendingIntent posts exactly one notification.
        alarm.operation!!.send()
        Screens.idle()
        assertEquals(1, shadowOf(purchase.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size)

        success.dismiss()
        Screens.idle()
        // Dismissing the success dialog leads to the licences list, whose first row is the new,
        // fully processed licence.
        val bought = Screens.follow(purchase, FishingLicencesActivity::class.java)
        val row = Screens.texts(Screens.rows(bought.findViewById(R.id.mylicensesListView))[0])
        assertTrue(row.contains("Okręg PZW w Suwałkach"))
        assertFalse(purchase.getString(R.string.processing) in row)
    }

    @Test
    fun aLicencePaidLaterOpensFromTheBoughtTabWhenTheUserComesBack() {
        val purchase = openPurchase()
        Screens.shownDialog(purchase)?.dismiss()
        // The payment token travels in the transfer intent's TrnRequestParams extra.
        val token = (checkOut(purchase, paid = false).getSerializableExtra("p24.transfer.params") as TrnRequestParams).token
        // Tab 1 is the bought tab.
        val screen = Robolectric.buildActivity(FishingLicencesActivity::class.java, FishingLicencesActivity.getIntent(purchase, 1)).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.mylicensesListView)
        Screens.until { Screens.rows(list).isNotEmpty() }
        assertTrue(purchase.getString(R.string.processing) in Screens.texts(Screens.rows(list)[0]))

        // The payment is confirmed while the user is away; coming back reloads the list.
        screen.pause().stop()
        // Confirms the payment by posting an empty body to the backend's confirm path for the
        // token; close() releases the response.
        OkHttpClient().newCall(Request.Builder().url(System.getProperty("nortalor.baseUrl") + "api/v1/payments/$token/confirm")
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
        screen.start().resume()
        Screens.until { purchase.getString(R.string.processing) !in Screens.texts(Screens.rows(list)[0]) }
        assertTrue(Screens.rows(list)[0].performClick())
        // Once paid, the row opens the licence's details.
        assertEquals(FishingLicenseDetailsActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun myLicencesShowTheirStateDetailsQrCodeTermsAndTheOfflineCopy() {
        // The device is west of Warsaw, whatever the machine's zone: a time written in Warsaw's would read hours ahead.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val main = start()
        // A user with no other licence, so the bought tab shows this one first.
        Screens.signIn("anna.nowak@example.pl", "Szczupak2024")
        Screens.buyConfirmedLicence()
        Screens.click(main, R.id.menu_buttonLicenses)
        val licences = Screens.follow(main, FishingLicencesActivity::class.java)
        licences.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        Screens.idle()
        val row = Screens.rows(licences.findViewById(R.id.mylicensesListView))[0]
        assertTrue(licences.getString(R.string.fishery_license_badge_active) in Screens.texts(row))
        assertTrue(row.performClick())
        val details = Screens.follow(licences, FishingLicenseDetailsActivity::class.java)
        // single fails unless exactly one shown text is a number starting "ZW/", which the offline
        // check reuses.
        val number = Screens.texts(details).single { it.startsWith("ZW/") }
        assertTrue(Screens.texts(details).contains("Jan Kowalski"))
        Screens.click(details, R.id.qr_button)
        assertNotNull(Screens.shownDialog(details))
        Screens.shownDialog(details)!!.dismiss()
        Screens.click(details, R.id.terms_button)
        val terms = Screens.follow(details, WebViewActivity::class.java)
        // The terms link is the backend base URL plus the document path, and the PDF shown must
        // match the test resource byte for byte.
        assertEquals("${System.getProperty("nortalor.baseUrl")}documents/regulamin.pdf", terms.intent.getStringExtra(WEB_URL))
        val pdf = terms.findViewById<PDFView>(R.id.pdfView)
        Screens.until { pdf.shownFile != null }
        assertArrayEquals(javaClass.getResourceAsStream("/documents/regulamin.pdf")!!.readBytes(), pdf.shownFile.readBytes())

        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Empty capabilities plus onLost sent to every registered callback make the app see the
        // network as gone.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())
        shadowOf(network).networkCallbacks.forEach { it.onLost(network.activeNetwork!!) }
        Screens.idle()
        main.startActivity(FishingLicencesActivity.getIntent(main, 1))
        val offline = Screens.follow(main, FishingLicencesActivity::class.java)
        assertTrue(Screens.rows(offline.findViewById(R.id.mylicensesListView))[0].performClick())
        // Offline, the bought tab still lists the licence, and its details show the same number.
        assertTrue(number in Screens.texts(Screens.follow(offline, FishingLicenseDetailsActivity::class.java)))
    }

    @Test
    fun purchaseRulesPriceDiscountRequiredTermsStaleOfferAndUnpaidPayment() {
        val purchase = openPurchase()
        assertEquals("25.00 PLN", price(purchase))

        Screens.click(purchase, R.id.buy_button)
        // Without the terms ticked, buying marks the checkbox as required and opens no dialog.
        assertEquals(purchase.getString(R.string.this_field_is_required), purchase.findViewById<Checkbox>(R.id.terms_checkbox).error)
        assertNull(Screens.shownDialog(purchase))

        Screens.click(purchase, R.id.permit_config_button_wrapper)
        val config = Screens.shownDialog(purchase)
        // The first discount is set straight on configManager, and primary_button applies it,
        // dropping 25.00 to 12.00.
        purchase.configManager.setDiscount(purchase.configManager.permitVariant.discounts!!.first())
        clickIn(config, R.id.primary_button)
        Screens.until { price(purchase) == "12.00 PLN" }

        // An addon ticked and bought before its price comes back: the offer has changed.
        assertTrue(purchase.binding.addonsLayout.getChildAt(0).performClick())
        confirm(purchase)
        val changed = purchase.getString(R.string.fishery_license_config_refresh_required_title)
        Screens.until { Screens.shownDialog(purchase)?.dialog?.let { changed in Screens.texts(it) } == true }
        clickIn(Screens.shownDialog(purchase), R.id.primary_button)
        // The accepted refresh adds the addon's 5.00 to the discounted 12.00.
        Screens.until { price(purchase) == "17.00 PLN" }

        checkOut(purchase, paid = false)
        assertEquals(purchase.getString(R.string.transaction_cancelled), ShadowToast.getTextOfLatestToast())
        assertNull(Screens.shownDialog(purchase))
        // A cancelled payment stays on the purchase screen instead of going to the licences list.
        assertNotEquals(FishingLicencesActivity::class.java.name, shadowOf(purchase).peekNextStartedActivity()?.component?.className)
        val latest = runBlocking { api.getFisheryLicenses().body()!!.data.first() }
        // The newest licence is held at 1700, the 17.00 total in hundredths, with its transaction
        // still pending.
        assertEquals(1700, latest.totalPrice)
        assertEquals(TransactionStatus.PENDING, latest.transaction.status)
    }
}
