package pl.nortalor.app.bathymetry

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.bathymetry.purchase.PurchaseBathymetryMapActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.bathymetry.BathymetryJobsTest.Companion.clickText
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
}
