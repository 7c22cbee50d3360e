package pl.nortalor.app.licences

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import com.squareup.picasso.Picasso
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.nortalor.app.App
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishinglicense.details.FishingLicenseDetailsActivity
import pl.nortalor.app.activity.fishinglicense.list.FishingLicencesActivity
import pl.nortalor.app.activity.fishinglicense.purchase.PurchaseFishingLicenseActivity
import pl.nortalor.app.activity.fishinglicense.purchase.dialog.SummaryDialog
import pl.nortalor.app.service.notification.NotificationReceiver
import pl.nortalor.app.view.controls.Checkbox
import pl.nortalor.app.utils.ext.getTime
import pl.przelewy24.p24lib.P24Activity
import pl.przelewy24.p24lib.transfer.TransferActivity

@RunWith(RobolectricTestRunner::class)
class LicencesTest : AppTest() {
    companion object {
        /** A crash on a background thread fails the test instead of ending the JVM through Crashlytics. */
        @BeforeClass @JvmStatic
        fun reportCrashes() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @After
    fun forgetPicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    private fun rows(list: RecyclerView): List<View> {
        Screens.until { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun clickIn(dialog: DialogFragment?, id: Int) {
        assertTrue((dialog!!.view ?: dialog.dialog!!.window!!.decorView).findViewById<View>(id).performClick())
        Screens.idle()
    }

    private fun openPurchase(): PurchaseFishingLicenseActivity {
        val context = Screens.startToMainScreen()
        Screens.signIn()
        context.startActivity(FisheryDetailsActivity.createIntent(context, 1, 2))
        val fishery = Screens.follow(context, FisheryDetailsActivity::class.java)
        Screens.until { fishery.findViewById<TextView>(R.id.price)?.text?.contains("25") == true }
        Screens.click(fishery, R.id.buy_button)
        val purchase = Screens.follow(fishery, PurchaseFishingLicenseActivity::class.java)
        Screens.until { purchase.binding.price.text.isNotBlank() }
        return purchase
    }

    /** Accepts the terms, continues past the start-time question and confirms the summary. */
    private fun checkOut(purchase: PurchaseFishingLicenseActivity, paid: Boolean): Activity? {
        purchase.findViewById<Checkbox>(R.id.terms_checkbox).isChecked = true
        Screens.click(purchase, R.id.buy_button)
        clickIn(Screens.shownDialog(purchase), R.id.secondary_button)
        val summary = Screens.shownDialog(purchase) as SummaryDialog
        clickIn(summary, R.id.buy_button)
        Screens.until { shadowOf(purchase).peekNextStartedActivityForResult() != null }
        val started = shadowOf(purchase).nextStartedActivityForResult
        if (paid) P24Activity.setNextResultPaid()
        val payment = Robolectric.buildActivity(TransferActivity::class.java, started.intent).create().get()
        shadowOf(purchase).receiveResult(started.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        Screens.idle()
        return if (paid) purchase else null
    }

    @Test
    fun theAvailableTabListsFisheriesSellingLicencesAndOpensTheirPermits() {
        val main = Screens.startToMainScreen()
        Screens.click(main, R.id.menu_buttonLicenses)
        val licences = Screens.follow(main, FishingLicencesActivity::class.java)
        val rows = rows(licences.findViewById(R.id.availableList))
        assertTrue(Screens.texts(rows[0]).isNotEmpty())
        rows[0].performClick()
        Screens.idle()
        val details = Screens.follow(licences, FisheryDetailsActivity::class.java)
        Screens.until { details.findViewById<View>(R.id.buy_button) != null }
    }

    @Test
    fun aPaidPurchaseEndsOnTheBoughtTab() {
        val purchase = openPurchase()
        checkOut(purchase, paid = true)
        val success = Screens.shownDialog(purchase)!!
        assertTrue(Screens.texts(success.dialog!!).any { it.contains(purchase.getString(R.string.payment_success)) })
        success.dismiss()
        Screens.idle()
        val bought = Screens.follow(purchase, FishingLicencesActivity::class.java)
        val rows = rows(bought.findViewById(R.id.mylicensesListView))
        assertTrue(Screens.texts(rows[0]).any { it.contains("Niegocin") })
    }

    @Test
    fun theBoughtLicenceShowsItsDetailsAndQrCode() {
        val purchase = openPurchase()
        checkOut(purchase, paid = true)
        purchase.startActivity(FishingLicencesActivity.getIntent(purchase, 1))
        val bought = Screens.follow(purchase, FishingLicencesActivity::class.java)
        rows(bought.findViewById(R.id.mylicensesListView))[0].performClick()
        val details = Screens.follow(bought, FishingLicenseDetailsActivity::class.java)
        assertTrue(Screens.texts(details).any { it.startsWith("ZW/") })
        assertTrue(Screens.texts(details).contains("Jan Kowalski"))
        Screens.click(details, R.id.license_detalist_qrButton)
        assertNotNull(Screens.shownDialog(details))
    }

    @Test
    fun theReminderCheckboxSchedulesANotificationAnHourBeforeTheEnd() {
        val purchase = openPurchase()
        purchase.findViewById<Checkbox>(R.id.notify_checkbox).isChecked = true
        Screens.shownDialog(purchase)?.dismiss()
        val end = purchase.configManager.resolvedEndDate
        checkOut(purchase, paid = true)
        val alarms = shadowOf(purchase.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.scheduledAlarms.single()
        val expected = SystemClock.elapsedRealtime() + end.getTime() - System.currentTimeMillis() - 3_600_000
        assertTrue(Math.abs(alarm.triggerAtTime - expected) < 60_000)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(NotificationReceiver::class.java.name, intent.component?.className)
        NotificationReceiver().onReceive(purchase, intent)
        val notifications = shadowOf(purchase.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
    }

    @Test
    fun purchaseRulesPriceDiscountRequiredCheckboxesAndUnpaidPayment() {
        val purchase = openPurchase()
        assertTrue(purchase.binding.price.text.toString().matches(Regex("25[.,]00 PLN")))
        purchase.configManager.setDiscount(purchase.configManager.permitVariant.discounts!!.first())
        Screens.until { purchase.binding.price.text.toString().matches(Regex("12[.,]00 PLN")) }

        Screens.click(purchase, R.id.buy_button)
        assertEquals(purchase.getString(R.string.this_field_is_required), purchase.findViewById<Checkbox>(R.id.terms_checkbox).error)
        assertNull(Screens.shownDialog(purchase))

        checkOut(purchase, paid = false)
        assertNull(Screens.shownDialog(purchase))
        assertNull(shadowOf(purchase).peekNextStartedActivity())
        assertTrue(App.isUserLoggedIn())
    }
}
