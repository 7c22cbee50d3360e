package pl.nortalor.app.places

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishery.list.FisheryListActivity
import pl.nortalor.app.activity.main.PlacesActivity

@RunWith(RobolectricTestRunner::class)
class PlacesTest : AppTest() {

    @Before
    fun atGizycko() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 54.03; longitude = 21.77; time = System.currentTimeMillis()
        })
    }

    private fun places(): PlacesActivity {
        val main = Screens.startToMainScreen()
        Screens.click(main, R.id.menu_buttonList)
        return Screens.follow(main, PlacesActivity::class.java)
    }

    private fun rows(activity: Activity, list: Int): List<List<String>> {
        val view = activity.findViewById<RecyclerView>(list)
        Screens.until { (view.adapter?.itemCount ?: 0) > 0 }
        view.measure(0, 0); view.layout(0, 0, 1080, 5000)
        return (0 until view.childCount).map { Screens.texts(view.getChildAt(it)) }
    }

    @Test
    fun nearbyFisheriesListOpensDetails() {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) { Thread.dumpStack(); throw SecurityException("exit") }
        })
        println("STEP main")
        val places = places()
        println("STEP places")
        Screens.click(places, R.id.menu_fisheries)
        val list = Screens.follow(places, FisheryListActivity::class.java)
        println("STEP list")
        val rows = rows(list, R.id.fishery_list)
        println(rows)
        assertTrue(rows[0].contains("Jezioro Niegocin"))
        list.findViewById<RecyclerView>(R.id.fishery_list).getChildAt(0).performClick()
        Screens.idle()
        val details = Screens.follow(list, FisheryDetailsActivity::class.java)
        Screens.until { Screens.texts(details).contains("Okręg PZW w Suwałkach") }
    }
}
