/*
 * Hosts the bathymetry map list as three swipeable tabs: available, bought and added maps, each
 * backed by its own fragment added in onCreate. Other screens open it through the companion's
 * intent builders, which set a boolean extra naming the target tab and may attach a selected map.
 * onStart reads those extras to jump to that tab. On first launch the help dialog is shown once
 * and a preference flag is cleared; on later launches AcusensorDialog is shown instead. The help
 * dialog stays reachable from the options menu.
 */
package pl.nortalor.app.activity.bathymetry.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.LocationActivity
import pl.nortalor.app.activity.base.TabActivity
import pl.nortalor.app.activity.base.showOfflineNotice
import pl.nortalor.app.activity.base.swipeTabTo
import pl.nortalor.app.activity.bathymetry.list.added.AddedBathymetryMapsFragment
import pl.nortalor.app.activity.bathymetry.list.available.AvailableBathymetryMapsFragment
import pl.nortalor.app.activity.bathymetry.list.bought.BoughtBathymetryMapsFragment
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.databinding.ActivityBathymetryBinding
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.view.dialog.AcusensorDialog
import pl.nortalor.app.view.layout.TabLayout

/**
 * Activity that shows list of bathymetry maps.
 */
class BathymetryActivity : LocationActivity(), BaseActivity.HasTitle, TabActivity {

    /**
     * Extra keys shared by the intent builders and onStart. onStart checks GO_TO_BOUGHT_TAB before
     * GO_TO_ADDED_TAB, so if both are set the bought tab wins.
     */
    companion object {

        const val GO_TO_BOUGHT_TAB = "GO_TO_BOUGHT_TAB"
        const val GO_TO_ADDED_TAB = "GO_TO_ADDED_TAB"
        /**
         * Key under which the chosen BathymetryMap travels as an extra, so putExtra needs the map
         * to be Parcelable or Serializable.
         */
        const val SELECTED_USER_MAP = "SELECTED_USER_MAP"

        fun createGoToBoughtTabIntent(
            context: Context,
            selectedMap: BathymetryMap? = null,
        ): Intent = Intent(context, BathymetryActivity::class.java).apply {
            putExtra(GO_TO_BOUGHT_TAB, true)
            // The map extra is added only when a map is given; otherwise the intent carries just
            // the tab flag.
            selectedMap?.let {
                putExtra(SELECTED_USER_MAP, selectedMap)
            }
        }

        fun createGoToAddedTabIntent(
            context: Context,
            selectedMap: BathymetryMap? = null,
        ): Intent = Intent(context, BathymetryActivity::class.java).apply {
            putExtra(GO_TO_ADDED_TAB, true)
            selectedMap?.let { putExtra(SELECTED_USER_MAP, it) }
        }
    }

    private lateinit var binding: ActivityBathymetryBinding

    override val screenTitle: String
        get() = getString(R.string.bathymetry)

    override val tabLayout: TabLayout
        get() = binding.tabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBathymetryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The tab order fixes the positions that swipeTo uses: 0 is available, 1 is bought and 2
        // is added.
        binding.tabLayout.addTabs(listOf(
            TabLayout.Tab(
                fragment = AvailableBathymetryMapsFragment(),
                title = getString(R.string.available_maps_title),
            ),
            TabLayout.Tab(
                fragment = BoughtBathymetryMapsFragment(),
                title = getString(R.string.bought_maps_title),
            ),
            TabLayout.Tab(
                fragment = AddedBathymetryMapsFragment(),
                title = getString(R.string.added_maps_title),
            ),
        ))

        // The default of true makes the help dialog appear on the very first launch. Writing false
        // right after means later launches fall through to AcusensorDialog.
        if (App.prefs.getBoolean(PrefType.SHOW_BATHYMETRY_HELP_DIALOG, true)) {
            showHelpDialog()
            App.prefs.setBoolean(PrefType.SHOW_BATHYMETRY_HELP_DIALOG, false)
        } else {
            AcusensorDialog.show(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_bathymetry, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == R.id.action_help -> {
            showHelpDialog()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every start, not only on creation, so the tab jump repeats whenever the activity
     * returns to the foreground. Offline, logged-in users are moved to the bought tab (index 1),
     * and others get the offline notice. The intent extras are honoured only when online.
     */
    override fun onStart() {
        super.onStart()
        if (!App.isOnline()) {
            if (App.isUserLoggedIn()) {
                swipeTo(1, false)
            } else {
                showOfflineNotice(0)
            }
        } else if (intent.getBooleanExtra(GO_TO_BOUGHT_TAB, false)) {
            swipeTo(1, false)
        } else if (intent.getBooleanExtra(GO_TO_ADDED_TAB, false)) {
            swipeTo(2, false)
        }
    }

    /**
     * Delegates to the shared swipeTabTo extension, which is what makes the TabActivity contract
     * work here.
     */
    override fun swipeTo(position: Int, smoothScroll: Boolean) {
        swipeTabTo(position, smoothScroll)
    }

    private fun showHelpDialog() {
        BathymetryHelpDialog().show(this)
    }
}
