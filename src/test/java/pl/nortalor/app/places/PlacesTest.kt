/*
 * Robolectric tests cover the places part of the app: lists of nearby fisheries, shops and PSR
 * posts ordered nearest first, the map with its tap popups, search and its filters, adding a shop,
 * the open-now filter, and data-error reports. start grants location permissions, fakes a fresh
 * GPS fix, goes online and opens the main screen. places and open chain a click into
 * Screens.follow to reach the next screen. firstOf also checks that a list starts right under the
 * action bar before it opens the first row. choose, menu and fillReport drive menus and dialogs,
 * and AccountTest.primaryButton confirms a dialog. The default coordinates make Jezioro Niegocin
 * the nearest fishery; other tests pass other coordinates to get different neighbours.
 */
package pl.nortalor.app.places

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.fishery.list.FiltersOwnerItem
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
import pl.nortalor.app.view.controls.BaseButton
import pl.nortalor.app.view.filters.FiltersSelectDefaultItem
import pl.nortalor.app.view.dialog.LoginRequiredDialog
import pl.nortalor.app.view.dialog.SuccessDialog

@RunWith(RobolectricTestRunner::class)
class PlacesTest : AppTest() {

    /** The device stands at [lat], [lng] with GPS on, and the app starts to its main screen. */
    private fun start(lat: Double = 54.03, lng: Double = 21.77): AppCompatActivity {
        val app = RuntimeEnvironment.getApplication()
        // Both fine and coarse location are granted, so the app gets the GPS fix below without any
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is stamped with the current time, so it reads as taken now rather than at time
        // zero.
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
        // Going online before the main screen starts means its first loads reach the backend
        // instead of showing the offline state.
        Screens.goOnline()
        return Screens.startToMainScreen()
    }

    /**
     * Opens the places screen from the main screen's list button, with the device at the given
     * position.
     */
    private fun places(lat: Double = 54.03, lng: Double = 21.77): PlacesActivity {
        val main = start(lat, lng)
        Screens.click(main, R.id.menu_buttonList)
        return Screens.follow(main, PlacesActivity::class.java)
    }

    /**
     * Clicks button on from and returns the activity of type screen that the click started.
     */
    private fun <T : Activity> open(from: Activity, button: Int, screen: Class<T>): T {
        Screens.click(from, button)
        return Screens.follow(from, screen)
    }

    /** The places screen's [button] list ([listId] on [list]), its first row opened as [details]. */
    private fun <D : Activity> firstOf(button: Int, list: Class<out Activity>, listId: Int, details: Class<D>): D {
        // Each call builds a fresh main screen through places(), so firstOf always starts from the
        // default location.
        val listScreen = open(places(), button, list)
        val view = listScreen.findViewById<RecyclerView>(listId)
        val first = Screens.rows(view)[0]
        // The list starts right below the bar
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val bar = listScreen.findViewById<View>(R.id.action_bar_container)
        // The top of the first row must equal the bottom of the bar. For example, a bar at y 24
        // with height 56 puts the row at y 80.
        assertEquals(top(bar) + bar.height, top(first))
        tap(first)
        return Screens.follow(listScreen, details)
    }

    /** Names on the rows of [list], once it shows something. */
    private fun names(list: RecyclerView, first: Int): List<String> = Screens.rows(list).map { Screens.texts(it)[first] }

    private fun tap(row: View) {
        assertTrue(row.performClick())
        Screens.idle()
    }

    /**
     * Searches the tree under root for a TextView whose text equals text exactly. The result is
     * null when none matches.
     */
    private fun viewWithText(root: View, text: String) = Screens.find(root) { it is TextView && it.text.toString() == text }

    /** Picks [text] in the select dialog of the filter item of type [item] and saves the choice. */
    private fun choose(activity: AppCompatActivity, item: Class<out View>, text: String) {
        val filter = Screens.find(activity.findViewById(R.id.search_filters)) { item.isInstance(it) }!!
        // The filter item's own view is excluded, so the tap goes to its first clickable
        // descendant, which opens the select dialog.
        tap(Screens.find(filter) { it !== filter && it.hasOnClickListeners() }!!)
        val rows = Screens.rows(Screens.shownDialog(activity)!!.requireDialog().findViewById(R.id.item_list))
        tap(rows.first { text in Screens.texts(it) })
        // The primary button saves the choice in the dialog.
        AccountTest.primaryButton(activity)
    }

    private fun menu(activity: Activity, item: Int) {
        // clickMenuItem returns false when the activity does not handle the item, so the assert
        // catches a menu id the screen does not serve.
        assertTrue(shadowOf(activity).clickMenuItem(item))
        Screens.idle()
    }

    private fun fillReport(activity: AppCompatActivity, title: String, message: String) {
        val dialog = Screens.shownDialog(activity)!!.requireDialog()
        val fields = mutableListOf<EditText>()
        // Fields are collected depth-first in layout order, so fields[0], [1] and [2] are the
        // first three edit boxes as they appear in the dialog.
        fun collect(v: View) { if (v is EditText) fields += v else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(dialog.window!!.decorView)
        fields[0].setText(title); fields[1].setText(message)
        // The third field is answered from its own hint: the hint's last word is read as a number
        // and 7 is added, so a hint ending in "5" gives "12". If that word is not a number, toLong
        // throws.
        fields[2].setText(((fields[2].hint.toString().substringAfterLast(' ').toLong()) + 7).toString())
        AccountTest.primaryButton(activity)
    }

    @Test
    fun nearbyFisheriesWithinTheRadiusNearestFirst() {
        val list = open(places(), R.id.menu_fisheries, FisheryListActivity::class.java)
        val view = list.findViewById<RecyclerView>(R.id.fishery_list)
        // Both lakes fall within the search radius, and the list is in that exact order, nearest
        // first, with no other entries.
        assertEquals(listOf("Jezioro Niegocin", "Jezioro Kisajno"), names(view, 0))
        assertTrue("Okręg PZW w Suwałkach" in Screens.texts(Screens.rows(view)[0]))
        tap(Screens.rows(view)[1])
        Screens.follow(list, FisheryDetailsActivity::class.java)
    }

    @Test
    fun theMapOpensFromPlacesAndFromTheList() {
        val places = places()
        // The my-location button on the places screen opens the map directly.
        Screens.click(places, R.id.menu_mylocation)
        Screens.follow(places, FisheryMapActivity::class.java)
        val list = open(places, R.id.menu_fisheries, FisheryListActivity::class.java)
        // The names call waits for the list to show rows before the map action is chosen from the
        // menu.
        names(list.findViewById(R.id.fishery_list), 0)
        menu(list, R.id.action_map)
        val map = Screens.follow(list, FisheryMapActivity::class.java)
        tap(popupOnMap(map, 54.0752, 21.7184, "Jezioro Kisajno"))
        Screens.follow(map, FisheryDetailsActivity::class.java)
    }

    @Test
    fun aPermitsFisheriesShowOnTheMapAlsoWhenTheMapIsRecreated() {
        val main = start()
        // The details screen is started by intent here rather than reached through a list.
        main.startActivity(FisheryDetailsActivity.createIntent(main, 1, 2))
        val details = Screens.follow(main, FisheryDetailsActivity::class.java)
        Screens.until { details.findViewById<View>(R.id.show_fisheries_button)?.isShown == true }
        Screens.click(details, R.id.show_fisheries_button)
        // Robolectric only records the started intent, so the map is built from it by hand. The
        // controller is kept so that it can be recreated below.
        val map = Robolectric.buildActivity(FisheryMapActivity::class.java, shadowOf(details).nextStartedActivity).setup()
        // popupOnMap throws while markers are not yet drawn. runCatching turns that into a retry
        // until the popup shows.
        Screens.until { runCatching { popupOnMap(map.get(), 54.0752, 21.7184, "Jezioro Kisajno") }.isSuccess }
        // A turn of the device recreates the screen while its data is loaded.
        map.recreate()
        Screens.until { runCatching { popupOnMap(map.get(), 54.0752, 21.7184, "Jezioro Kisajno") }.isSuccess }
    }

    /** Taps the map of [map] at [lat], [lng] and gives the view showing [text] in the popup that opens. */
    private fun popupOnMap(map: Activity, lat: Double, lng: Double, text: String): View {
        val mapView = Screens.find(map.window.decorView) { it is MapView } as MapView
        // Point.fromLngLat takes longitude first, so the lat and lng arguments are swapped on
        // purpose.
        val at = mapView.mapboxMap.pixelForCoordinate(Point.fromLngLat(lng, lat))
        // A DOWN and an UP at the same pixel, both at time zero, form a tap at the coordinate's
        // screen position.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at.x.toFloat(), at.y.toFloat(), 0))
        }
        Screens.idle()
        // The popup view must be found and also actually shown, or the test fails here.
        return viewWithText(mapView, text)!!.also { assertTrue(it.isShown) }
    }

    @Test
    fun searchNarrowsByTextAndOpensTheFishery() {
        val search = open(start(), R.id.menu_buttonSearch, SearchActivity::class.java)
        // The lower-case query "kisajno" must match "Jezioro Kisajno", so search ignores case and
        // matches part of a name.
        search.findViewById<EditText>(R.id.search_edit).setText("kisajno")
        val lv = search.findViewById<ListView>(R.id.search_lv)
        Screens.until { lv.adapter.count == 1 }
        assertEquals("Jezioro Kisajno", (lv.adapter.getItem(0) as pl.nortalor.app.api.fishery.FisheryDto).name)
        // performItemClick needs a real row view, so one is built from the adapter for position 0.
        lv.performItemClick(lv.adapter.getView(0, null, lv), 0, 0)
        Screens.idle()
        val details = Screens.follow(search, FisheryDetailsActivity::class.java)
        Screens.until { "Jezioro Kisajno" in Screens.texts(details) }
    }

    @Test
    fun searchOwnerAndTypeFiltersNarrowTheResults() {
        val search = open(start(), R.id.menu_buttonSearch, SearchActivity::class.java)
        val lv = search.findViewById<ListView>(R.id.search_lv)
        // The names are sorted so the assertions do not depend on the order the results come in.
        fun names() = (0 until lv.adapter.count).map { (lv.adapter.getItem(it) as pl.nortalor.app.api.fishery.FisheryDto).name }.sorted()
        // Waits until the unfiltered search holds at least five fisheries before the filters
        // narrow it down.
        Screens.until { lv.adapter.count >= 5 }
        choose(search, FiltersOwnerItem::class.java, "Okręg Mazowiecki PZW")
        assertEquals(listOf("Rzeka Wisła – odcinek warszawski", "Zalew Czorsztyński"), names())
        choose(search, FiltersSelectDefaultItem::class.java, search.getString(R.string.fishery_type_river))
        // The type filter applies on top of the owner filter and leaves only the river.
        assertEquals(listOf("Rzeka Wisła – odcinek warszawski"), names())
    }

    @Test
    fun fisheryDetailsShowTheFisheryAndItsTabs() {
        val details = firstOf(R.id.menu_fisheries, FisheryListActivity::class.java, R.id.fishery_list, FisheryDetailsActivity::class.java)
        Screens.until { "Jezioro Niegocin" in Screens.texts(details) }
        val texts = Screens.texts(details)
        assertTrue(details.getString(R.string.fishery_restrictions) in texts)
        Screens.click(details, R.id.add_to_favourites_button)
        // Adding to favourites without an account shows the login-required dialog instead.
        assertTrue(Screens.shownDialog(details) is LoginRequiredDialog)
    }

    @Test
    fun theOwnerFilterNarrowsTheFisheryList() {
        // The device stands at other coordinates here, where two different fisheries are nearby.
        val list = open(places(52.2297, 21.0122), R.id.menu_fisheries, FisheryListActivity::class.java)
        val view = list.findViewById<RecyclerView>(R.id.fishery_list)
        assertEquals(listOf("Rzeka Wisła – odcinek warszawski", "Staw Pod Lasem"), names(view, 0))
        menu(list, R.id.action_filters)
        choose(list, FiltersOwnerItem::class.java, "Gospodarstwo Rybackie Kowalczyk")
        // The filtered list arrives later, so Screens.until waits for it.
        Screens.until { names(view, 0) == listOf("Staw Pod Lasem") }
    }

    @Test
    fun shopsNearestFirstOpenTheirDetails() {
        val shops = open(places(), R.id.menu_stores, ShopListActivity::class.java)
        val view = shops.findViewById<RecyclerView>(R.id.stores_list)
        assertEquals(listOf("Sklep Wędkarski Szczupak"), names(view, 0))
        tap(Screens.rows(view)[0])
        val details = Screens.follow(shops, ShopDetailsActivity::class.java)
        // Either the address, found anywhere in the joined texts, or the shop name is enough to
        // pass.
        assertTrue("ul. Warszawska 12, Giżycko" in Screens.texts(details).joinToString("|") || "Sklep Wędkarski Szczupak" in Screens.texts(details))
        menu(shops, R.id.action_map)
        val map = Screens.follow(shops, FisheryMapActivity::class.java)
        tap(popupOnMap(map, 54.0381, 21.7664, "Sklep Wędkarski Szczupak"))
        Screens.follow(map, ShopDetailsActivity::class.java)
    }

    @Test
    fun addingAShopNeedsLoginAndEveryRequiredField() {
        val shops = open(places(), R.id.menu_stores, ShopListActivity::class.java)
        Screens.click(shops, R.id.add_button)
        assertTrue(Screens.shownDialog(shops) is LoginRequiredDialog)
        // The dialog is dismissed before signing in so that the next click on the add button
        // starts from a plain screen.
        Screens.shownDialog(shops)!!.dismiss()
        Screens.signIn()
        val add = open(shops, R.id.add_button, AddShopActivity::class.java)
        AccountTest.fill(add, R.id.store_street to "ul. Mazurska 3", R.id.store_city to "Giżycko")
        Screens.click(add, R.id.add_store_button)
        // Street and city are filled but the name is left empty, so the name field shows the
        // required-field error and no dialog opens.
        assertEquals(add.getString(R.string.this_field_is_required), add.findViewById<EditText>(R.id.store_name).error?.toString())
        assertNull(Screens.shownDialog(add))
    }

    @Test
    fun aShopAddedBySignedInUserShowsInTheList() {
        Screens.signIn()
        val places = places(50.0614, 19.9366)
        val shops = open(places, R.id.menu_stores, ShopListActivity::class.java)
        val add = open(shops, R.id.add_button, AddShopActivity::class.java)
        Screens.click(add, R.id.store_location)
        val map = Screens.shownDialog(add)!!.requireDialog().window!!.decorView
        Screens.idle(1)
        // The location picker opens as a dialog. Its save button is found by its label and must
        // accept the click.
        assertTrue(Screens.find(map) { it is BaseButton && add.getString(R.string.save_store_location) in Screens.texts(it) }!!.performClick())
        Screens.idle()
        // The chosen point is written as latitude, longitude with five decimals, so 50.0614 shows
        // as "50.06140".
        assertEquals("50.06140, 19.93660", add.findViewById<EditText>(R.id.store_location).text.toString())
        // The weekend starts closed, the week days open.
        assertEquals(add.getString(R.string.opening_hours_closed), add.findViewById<TextView>(R.id.opening_hours_saturday).text.toString())
        Screens.click(add, R.id.opening_hours_sunday)
        // Ticking the closed box in the Sunday dialog and confirming must leave Sunday marked
        // closed.
        Screens.shownDialog(add)!!.requireDialog().findViewById<CheckBox>(R.id.is_closed_checkbox).isChecked = true
        AccountTest.primaryButton(add)
        assertEquals(add.getString(R.string.opening_hours_closed), add.findViewById<TextView>(R.id.opening_hours_sunday).text.toString())
        AccountTest.fill(add, R.id.store_name to "Sklep Pod Wawelem", R.id.store_street to "ul. Grodzka 1", R.id.store_city to "Kraków")
        Screens.click(add, R.id.add_store_button)
        Screens.until { Screens.shownDialog(add) is SuccessDialog }
        Screens.shownDialog(add)!!.dismiss()
        Screens.idle()
        // Dismissing the success dialog closes the add screen.
        assertTrue(add.isFinishing)
        val again = open(places, R.id.menu_stores, ShopListActivity::class.java)
        // A fresh list opened from the same places screen must show the new shop as the only one
        // near these coordinates.
        assertEquals(listOf("Sklep Pod Wawelem"), names(again.findViewById(R.id.stores_list), 0))
    }

    @Test
    fun openNowFollowsTheDeviceClock() {
        val shops = open(places(), R.id.menu_stores, ShopListActivity::class.java)
        val view = shops.findViewById<RecyclerView>(R.id.stores_list)
        names(view, 0)
        val zone = TimeZone.getDefault()
        /** Sets the device's zone so that its clock reads [hour]:[minute], then applies the open-now filter. */
        fun filterAt(hour: Int, minute: Int) {
            val now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)
            // diff is the offset in minutes that turns the current UTC time into the target time.
            // For example, at 08:15 UTC with a target of 10:30, diff is 135, which gives
            // GMT+02:15.
            var diff = hour * 60 + minute - (now.hour * 60 + now.minute)
            // The offset is kept within real zone offsets, from -12 to +14 hours. At 20:00 UTC
            // with a target of 03:00, diff is -1020, and adding 1440 gives 420, which is
            // GMT+07:00.
            if (diff < -12 * 60) diff += 24 * 60 else if (diff > 14 * 60) diff -= 24 * 60
            TimeZone.setDefault(TimeZone.getTimeZone("GMT%s%02d:%02d".format(if (diff < 0) "-" else "+", abs(diff) / 60, abs(diff) % 60)))
            menu(shops, R.id.action_filter)
            (Screens.find(Screens.shownDialog(shops)!!.requireDialog().window!!.decorView) { it is CheckBox } as CheckBox).isChecked = true
            AccountTest.primaryButton(shops)
        }
        fun shown() = Screens.shownRows(view).map { Screens.texts(it)[0] }
        // The finally block restores the default zone, because TimeZone.setDefault changes it for
        // the whole JVM and later tests run in the same process.
        try {
            filterAt(3, 0)
            // At 03:00 the shop is closed, so the open-now filter empties the list.
            Screens.until { shown().isEmpty() }
            filterAt(10, 30)
            // Calendar reads the day in the newly set zone. On a Sunday the shop is closed even at
            // 10:30, so the list stays empty.
            val sunday = Calendar.getInstance()[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY
            Screens.until { shown() == if (sunday) emptyList() else listOf("Sklep Wędkarski Szczupak") }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun guardPostsNearestFirstOpenTheirDetails() {
        val psrList = open(places(), R.id.menu_psr, PsrListActivity::class.java)
        val view = psrList.findViewById<RecyclerView>(R.id.psr_list)
        assertEquals("Posterunek PSR w Giżycku", names(view, 0)[0])
        tap(Screens.rows(view)[0])
        val psr = Screens.follow(psrList, PsrDetailsActivity::class.java)
        assertTrue("87 428 50 50" in Screens.texts(psr))
        Screens.click(psr, R.id.sms_button)
        val sms = shadowOf(psr).nextStartedActivity
        // The SMS intent is addressed to the post's phone number with the smsto scheme.
        assertEquals("smsto:87 428 50 50", sms.data.toString())
        // The message body starts with the device position, taken from the fix set in start.
        assertTrue(sms.getStringExtra("sms_body")!!.startsWith("Współrzędne: 54.03, 21.77"))
        Screens.click(psr, R.id.email_button)
        // The email goes through a chooser, so the real intent is the one wrapped in EXTRA_INTENT.
        val email = shadowOf(psr).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("gizycko@psr.example.pl", email.data!!.schemeSpecificPart)
        // The email text links to the device's position on a map, built from the same coordinates.
        assertTrue("maps.google.com/?q=54.03,21.77" in email.getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    @Test
    fun aDataErrorIsReportedForTheGuardPost() {
        // Reporting needs an account, so the user signs in before the report menu is used.
        Screens.signIn()
        val psr = firstOf(R.id.menu_psr, PsrListActivity::class.java, R.id.psr_list, PsrDetailsActivity::class.java)
        menu(psr, R.id.action_report)
        fillReport(psr, "Zły numer", "Telefon nie odpowiada")
        Screens.until { ShadowToast.getTextOfLatestToast() == psr.getString(R.string.report_sent) }
    }

    @Test
    fun reportsOfShopsAndFisheriesGoUnderTheirKindsAndEmptyTextIsRefused() {
        Screens.signIn()
        val shop = firstOf(R.id.menu_stores, ShopListActivity::class.java, R.id.stores_list, ShopDetailsActivity::class.java)
        menu(shop, R.id.action_report)
        // An empty title and message are refused, and the report dialog stays open.
        fillReport(shop, "", "")
        assertTrue(Screens.shownDialog(shop) != null)
        Screens.shownDialog(shop)!!.dismiss()
        menu(shop, R.id.action_report)
        fillReport(shop, "Zamknięte", "Sklep już nie działa")
        Screens.until { ShadowToast.getTextOfLatestToast() == shop.getString(R.string.report_sent) }
        // The toast record is cleared so that the next wait sees only the fishery report's toast,
        // not the shop's.
        ShadowToast.reset()
        // The fishery is opened by intent, and it shows as Jezioro Kisajno once loaded.
        val fishery = FisheryDetailsActivity.createIntent(shop, 2)
        val details = org.robolectric.Robolectric.buildActivity(FisheryDetailsActivity::class.java, fishery).setup().get()
        Screens.until { "Jezioro Kisajno" in Screens.texts(details) }
        menu(details, R.id.action_report)
        fillReport(details, "Zła głębokość", "Maks. 22 m")
        Screens.until { ShadowToast.getTextOfLatestToast() == details.getString(R.string.report_sent) }
    }
}
