package pl.nortalor.app.places

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.auth.LoginActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishery.list.FisheryListActivity
import pl.nortalor.app.activity.main.PlacesActivity
import pl.nortalor.app.activity.map.fishery.FisheryMapActivity
import pl.nortalor.app.activity.psr.details.PsrDetailsActivity
import pl.nortalor.app.activity.psr.list.PsrListActivity
import pl.nortalor.app.activity.search.SearchActivity
import pl.nortalor.app.activity.shop.add.AddShopActivity
import pl.nortalor.app.activity.shop.details.ShopDetailsActivity
import pl.nortalor.app.activity.shop.list.ShopListActivity
import pl.nortalor.app.auth.AccountTest

@RunWith(RobolectricTestRunner::class)
class PlacesTest : AppTest() {

    /** The device stands at [lat], [lng] with GPS on, and the app starts to its main screen. */
    private fun start(lat: Double = 54.03, lng: Double = 21.77): AppCompatActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
        Screens.goOnline()
        return Screens.startToMainScreen()
    }

    private fun places(lat: Double = 54.03, lng: Double = 21.77): PlacesActivity {
        val main = start(lat, lng)
        Screens.click(main, R.id.menu_buttonList)
        return Screens.follow(main, PlacesActivity::class.java)
    }

    private fun <T : Activity> open(from: Activity, button: Int, screen: Class<T>): T {
        Screens.click(from, button)
        return Screens.follow(from, screen)
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Names on the rows of [list], once it holds something. */
    private fun names(list: RecyclerView, first: Int): List<String> {
        Screens.until { (list.adapter?.itemCount ?: 0) > 0 }
        return rows(list).map { Screens.texts(it)[first] }
    }

    private fun tap(row: View) {
        assertTrue(row.performClick())
        Screens.idle()
    }

    private fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    private fun menu(activity: Activity, item: Int) {
        assertTrue(shadowOf(activity).clickMenuItem(item))
        Screens.idle()
    }

    private fun fillReport(activity: AppCompatActivity, title: String, message: String) {
        val dialog = Screens.shownDialog(activity)!!.requireDialog()
        val fields = mutableListOf<EditText>()
        fun collect(v: View) { if (v is EditText) fields += v else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(dialog.window!!.decorView)
        fields[0].setText(title); fields[1].setText(message)
        fields[2].setText(((fields[2].hint.toString().substringAfterLast(' ').toLong()) + 7).toString())
        AccountTest.primaryButton(activity)
    }

    @Test
    fun nearbyFisheriesWithinTheRadiusNearestFirst() {
        val list = open(places(), R.id.menu_fisheries, FisheryListActivity::class.java)
        val view = list.findViewById<RecyclerView>(R.id.fishery_list)
        assertEquals(listOf("Jezioro Niegocin", "Jezioro Kisajno"), names(view, 0))
        assertTrue("Okręg PZW w Suwałkach" in Screens.texts(rows(view)[0]))
        tap(rows(view)[1])
        Screens.follow(list, FisheryDetailsActivity::class.java)
    }

    @Test
    fun theMapOpensFromPlacesAndFromTheList() {
        val places = places()
        Screens.click(places, R.id.menu_mylocation)
        Screens.follow(places, FisheryMapActivity::class.java)
        val list = open(places, R.id.menu_fisheries, FisheryListActivity::class.java)
        names(list.findViewById(R.id.fishery_list), 0)
        menu(list, R.id.action_map)
        val map = Screens.follow(list, FisheryMapActivity::class.java)
        assertTrue(!map.isFinishing)
    }

    @Test
    fun searchNarrowsByTextAndOpensTheFishery() {
        val search = open(start(), R.id.menu_buttonSearch, SearchActivity::class.java)
        search.findViewById<EditText>(R.id.search_edit).setText("kisajno")
        val lv = search.findViewById<ListView>(R.id.search_lv)
        Screens.until { lv.adapter.count == 1 }
        assertEquals("Jezioro Kisajno", (lv.adapter.getItem(0) as pl.nortalor.app.api.fishery.FisheryDto).name)
        lv.performItemClick(lv.adapter.getView(0, null, lv), 0, 0)
        Screens.idle()
        val details = Screens.follow(search, FisheryDetailsActivity::class.java)
        Screens.until { "Jezioro Kisajno" in Screens.texts(details) }
    }

    @Test
    fun fisheryDetailsShowTheFisheryAndItsTabs() {
        val list = open(places(), R.id.menu_fisheries, FisheryListActivity::class.java)
        val view = list.findViewById<RecyclerView>(R.id.fishery_list)
        names(view, 0)
        tap(rows(view)[0])
        val details = Screens.follow(list, FisheryDetailsActivity::class.java)
        Screens.until { "Jezioro Niegocin" in Screens.texts(details) }
        val texts = Screens.texts(details)
        println(texts)
        assertTrue(details.getString(R.string.fishery_restrictions) in texts)
    }

    @Test
    fun shopsNearestFirstOpenTheirDetails() {
        val shops = open(places(), R.id.menu_stores, ShopListActivity::class.java)
        val view = shops.findViewById<RecyclerView>(R.id.stores_list)
        assertEquals(listOf("Sklep Wędkarski Szczupak"), names(view, 0))
        tap(rows(view)[0])
        val details = Screens.follow(shops, ShopDetailsActivity::class.java)
        assertTrue("ul. Warszawska 12, Giżycko" in Screens.texts(details).joinToString("|") || "Sklep Wędkarski Szczupak" in Screens.texts(details))
    }

    @Test
    fun anEmptyRequiredFieldIsRefused() {
        Screens.signIn()
        val shops = open(places(), R.id.menu_stores, ShopListActivity::class.java)
        val add = open(shops, R.id.add_button, AddShopActivity::class.java)
        AccountTest.fill(add, R.id.store_street to "ul. Mazurska 3", R.id.store_city to "Giżycko")
        Screens.click(add, R.id.add_store_button)
        assertEquals(add.getString(R.string.this_field_is_required), add.findViewById<EditText>(R.id.store_name).error?.toString())
        assertNull(Screens.shownDialog(add))
    }

    @Test
    fun guardPostsNearestFirstOpenTheirDetails() {
        val psrList = open(places(), R.id.menu_psr, PsrListActivity::class.java)
        val view = psrList.findViewById<RecyclerView>(R.id.psr_list)
        assertEquals("Posterunek PSR w Giżycku", names(view, 0)[0])
        tap(rows(view)[0])
        val psr = Screens.follow(psrList, PsrDetailsActivity::class.java)
        assertTrue("87 428 50 50" in Screens.texts(psr))
    }

    @Test
    fun aDataErrorIsReportedForTheGuardPost() {
        Screens.signIn()
        val psrList = open(places(), R.id.menu_psr, PsrListActivity::class.java)
        val view = psrList.findViewById<RecyclerView>(R.id.psr_list)
        names(view, 0)
        tap(rows(view)[0])
        val psr = Screens.follow(psrList, PsrDetailsActivity::class.java)
        menu(psr, R.id.action_report)
        fillReport(psr, "Zły numer", "Telefon nie odpowiada")
        Screens.until { ShadowToast.getTextOfLatestToast() == psr.getString(R.string.report_sent) }
    }

    @Test
    fun reportsOfShopsAndFisheriesGoUnderTheirKindsAndEmptyTextIsRefused() {
        Screens.signIn()
        val shops = open(places(), R.id.menu_stores, ShopListActivity::class.java)
        val view = shops.findViewById<RecyclerView>(R.id.stores_list)
        names(view, 0)
        tap(rows(view)[0])
        val shop = Screens.follow(shops, ShopDetailsActivity::class.java)
        menu(shop, R.id.action_report)
        fillReport(shop, "", "")
        assertTrue(Screens.shownDialog(shop) != null)
        Screens.shownDialog(shop)!!.dismiss()
        menu(shop, R.id.action_report)
        fillReport(shop, "Zamknięte", "Sklep już nie działa")
        Screens.until { ShadowToast.getTextOfLatestToast() == shop.getString(R.string.report_sent) }
        ShadowToast.reset()
        val fishery = FisheryDetailsActivity.createIntent(shop, 2)
        val details = org.robolectric.Robolectric.buildActivity(FisheryDetailsActivity::class.java, fishery).setup().get()
        Screens.until { "Jezioro Kisajno" in Screens.texts(details) }
        menu(details, R.id.action_report)
        fillReport(details, "Zła głębokość", "Maks. 22 m")
        Screens.until { ShadowToast.getTextOfLatestToast() == details.getString(R.string.report_sent) }
    }
}
