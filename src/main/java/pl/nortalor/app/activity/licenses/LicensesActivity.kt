/*
 * Hosts the license screens as tabs in a view pager and picks the starting tab from extras on the
 * launching intent. A page is told it is visible through onVisible: for the starting page this is
 * done in onCreate, and afterwards on every page selection. Location callbacks inherited from
 * LocationActivity are turned into values or events on the FishingViewModel. A null location is
 * ignored. A denied location request changes nothing.
 */
package pl.nortalor.app.activity.licenses

import android.location.Location
import android.os.Bundle
import android.view.Menu
import app.dialog.CustomAlertDialog
import app.event.Event
import app.license.FishingViewModel
import app.license.LicensesPagerAdapter
import app.model.data.ResultHolder
import app.prefs.Prefs
import app.prefs.PrefType
import app.ui.binding.LicensesActivityBinding
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.activity.abstra.LocationActivity
import pl.nortalor.app.core.ui.AbstractActivityImpl.ActionBarTitleProvider

class LicensesActivity : LocationActivity(), ActionBarTitleProvider {

    var pagerAdapter: LicensesPagerAdapter? = null
    lateinit var binding: LicensesActivityBinding
    /**
     * Set only from the "circuit" extra or from the "content" JSON; it stays empty for the other
     * launch cases.
     */
    var circuit = ""
    var offlineLicense = false


    override fun getActionBarTitle(): String {
        return getString(R.string.licenses)
    }

    /**
     * Resolved through Koin's viewModel delegate on first use, so every location callback below
     * writes to the same instance.
     */
    val viewModel: FishingViewModel by viewModel()

    fun showThankYouDialog() {
        CustomAlertDialog(
            this,
            getString(R.string.thank_you_for_buying),
            getString(R.string.thank_you_message),
            3
        ).show(this)
    }

    fun selectTab(index: Int) {
        binding.licensesViewPager.setCurrentItem(index, true)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LicensesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pagerAdapter = LicensesPagerAdapter(this, supportFragmentManager)
        binding.licensesViewPager.adapter =
            pagerAdapter
        binding.licensesTabs.setupWithViewPager(binding.licensesViewPager)


        // Only the first matching branch runs, so an intent carrying several of these extras is
        // handled by the earliest one in this order.
        when {

            // After a purchase: asks for location, moves to the second tab with animation, shows
            // the thank-you dialog and stores the bought-license flag in preferences.
            intent.getBooleanExtra("bought", false) -> {
                requestLocation(true)
                binding.licensesViewPager.setCurrentItem(
                    1,
                    true
                )
                // The page-change listener is only registered further down, so the starting page
                // must be told it is visible here by hand.
                pagerAdapter?.getItem(1)?.onVisible()
                showThankYouDialog()
                Prefs.instance.setBoolean(PrefType.BOUGHT_LICENSE, true)


            }
            intent.getBooleanExtra("nnotification_click", false) -> {
                binding.licensesViewPager.setCurrentItem(
                    1,
                    true
                )
                pagerAdapter?.getItem(1)?.onVisible()

            }
            // Like the purchase case, but it also marks the license as offline and jumps to the
            // second tab without animation.
            intent.getBooleanExtra("offline_license", false) -> {
                offlineLicense = true
                requestLocation(true)
                binding.licensesViewPager.setCurrentItem(
                    1,
                    false
                )
                pagerAdapter?.getItem(1)?.onVisible()

            }
            intent.getStringExtra("circuit") != null -> {
                circuit = intent.getStringExtra("circuit")
                    ?: throw IllegalStateException("Unknown error")
                pagerAdapter?.getItem(0)?.onVisible()
            }
            // The extra is parsed as JSON into a ResultHolder, and its value is read as the
            // circuit string.
            intent.getStringExtra("content") != null -> {
                val result = Gson().fromJson(
                    intent.getStringExtra("content"),
                    ResultHolder::class.java
                )
                circuit = result.value as String
                pagerAdapter?.getItem(0)?.onVisible()
            }

            else -> {
                pagerAdapter?.getItem(0)?.onVisible()
            }
        }


        // Every later selection, by swipe or tab, calls onVisible on the newly selected page.
        binding.licensesViewPager.setOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                pagerAdapter?.getItem(position)?.onVisible()
            }

        })


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Whatever the superclass returns, true is returned, so this menu is always shown.
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_licenses_activity, menu)
        return true
    }

    override fun onLocationDisabled() {
        // Disabled location is reported as a false event on checkResult.
        viewModel.checkResult.value = Event(false)
    }


    override fun onLocationEnabled() {
        // Enabled location is reported as a false event on deleteResult.
        viewModel.deleteResult.value = Event(false)
    }

    /**
     * Fresh fixes go to currentLocation.
     */
    override fun onLocationUpdated(location: Location?) {
        location?.let {
            viewModel.currentLocation.value = it
        }
    }

    /**
     * Changes go to lastLocation, kept apart from currentLocation.
     */
    override fun onLocationChanged(location: Location?) {
        location?.let {
            viewModel.lastLocation.value = it
        }
    }

    override fun onLocationRetry() {
        // A retry is signalled as an event with no message.
        viewModel.messageEvent.value = Event(null)
    }

    override fun onLocationDenied() {
    }

}
