/*
 * Shows the fisheries covered by one permit as a list, headed by the license name and owner taken
 * from the launching intent. onCreate reads the extras, asks the presenter to load fisheries for
 * that permit and the app's current user, and builds the header. The presenter answers through
 * showFisheries or onError. The loaded list is also kept as map fisheries, so the map menu item
 * can open MapActivity showing only them.
 */
package pl.nortalor.app.activity.groupfishery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import app.analytics.PermitTypes
import app.fishery.list.FisheryListAdapter
import app.fishery.list.PeriodFisheriesLoader
import app.fishery.list.PeriodFisheriesPresenter
import app.fishery.list.PeriodFisheriesView
import app.map.MapMode
import app.ui.binding.ActivityGroupFisheryBinding
import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.activity.map.MapActivity
import pl.nortalor.app.core.ui.AbstractActivityImpl
import pl.nortalor.app.core.ui.AbstractActivityImpl.ActionBarTitleProvider
import pl.nortalor.app.model.MapFishery
import pl.nortalor.app.model.ShortFishery

class GroupFisheryActivity : AbstractActivityImpl(), PeriodFisheriesView, ActionBarTitleProvider {

    private lateinit var binding: ActivityGroupFisheryBinding
    /**
     * Built when the activity is created, with this activity as its view, so load results come
     * back through showFisheries and onError.
     */
    private val presenter: PeriodFisheriesLoader =
        PeriodFisheriesPresenter(this as PeriodFisheriesView, autoDisposable)
    /**
     * Stays null until the first showFisheries call, so the map menu item does nothing before the
     * fisheries have loaded.
     */
    private var mapFisheries: ArrayList<MapFishery>? = null
    private var licenseName = ""
    private var permitId = ""
    private var owner = ""

    override fun getActionBarTitle(): String {
        return getString(R.string.license_details)
    }

    override fun showFisheries(fisheries: ArrayList<ShortFishery>) {
        // A new adapter replaces the old one on every call, so a repeated load shows only the
        // latest list.
        binding.groupFisheryList.adapter = FisheryListAdapter(this, fisheries)
        // Each ShortFishery is converted to the map model and wrapped in an ArrayList, so it can
        // be put into the map intent as an extra.
        mapFisheries =
            ArrayList(fisheries.map { MapFishery.toMapFishery(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupFisheryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.run {
            // A missing extra becomes an empty string, so the load below then runs with an empty
            // permit id.
            licenseName = getStringExtra("license_name") ?: ""
            owner = getStringExtra("owner") ?: ""
            permitId = getStringExtra("permit_id") ?: ""
        }

        presenter.loadFisheries(permitId, (application as WodyInfoApp).user)

        // prepare and set list header. License name and owner are displayed with this.
        val headerView = LayoutInflater.from(this).inflate(R.layout.group_fishery_header, null)
        // A license name that is a key in the permit label map is shown as its mapped label; any
        // other name is shown as received.
        if (PermitTypes.getPermitLabels()[licenseName] == null) {
            headerView.findViewById<TextView>(R.id.groupFisheryLicenseName).text =
                licenseName
        } else {
            PermitTypes.getPermitLabels()[licenseName]?.let {
                headerView.findViewById<TextView>(R.id.groupFisheryLicenseName).setText(it)
            }

        }
        headerView.findViewById<TextView>(R.id.groupFisheryLicenseOwner).text = owner
        binding.groupFisheryList.addHeaderView(headerView)

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_activity_fisheries, menu)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Any load failure closes the screen; the reason is not shown.
     */
    override fun onError(reason: String) {
        finish()
    }

    // options menu item handler
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // home button pressed
            if (item.itemId == android.R.id.home) {
                // Returns true at once so the home press is not passed on to the superclass.
                onBackPressed()
                return true
            }
            // map button pressed

            if (item.itemId == R.id.action_map) {
                when {
                    mapFisheries != null -> {
                        val intent = Intent(this, MapActivity::class.java)
                        // The list is passed as an extra, and the map mode extra tells MapActivity
                        // to show only these fisheries.
                        intent.putExtra("FISHERIES_ID", mapFisheries)
                        // we want to see only fisheries on this map.
                        intent.putExtra("MAP_MODE", MapMode.FISHERIES)
                        startActivity(intent)
                    }
                }
            }
            // Reached for the map item as well, so every item except home falls through to the
            // superclass result.
            return super.onOptionsItemSelected(item)

    }
}
