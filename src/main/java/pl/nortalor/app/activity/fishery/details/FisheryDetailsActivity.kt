/*
 * Loads one fishery by id through the view model and builds the tabs when the first result
 * arrives, since the tab fragments read the loaded data. Later values of that LiveData are
 * ignored. A load error shows a toast and closes the screen. The menu offers help from the details
 * tab and an error report that goes through withUserLoggedIn. The report is sent through the view
 * model, whose response is shown as a toast.
 */
package pl.nortalor.app.activity.fishery.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.TabActivity
import pl.nortalor.app.activity.base.swipeTabTo
import pl.nortalor.app.activity.fishery.details.bathymetry.FisheryBathymetryMapsFragment
import pl.nortalor.app.activity.fishery.details.details.FisheryDetailsFragment
import pl.nortalor.app.activity.fishery.details.permits.FisheryPermitsFragment
import pl.nortalor.app.activity.fishery.details.restrictions.FisheryRestrictionsFragment
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.databinding.ActivityFisheryDetailsBinding
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.ReportErrorDialog
import pl.nortalor.app.view.layout.TabLayout

/**
 * Tabs of one fishery: details (0), restrictions (1), permits (2) and bathymetry maps (3); the
 * permits and maps tabs are shown only for fisheries that have them.
 */
class FisheryDetailsActivity : BaseActivity(), TabActivity {

    companion object {
        private const val FISHERY_ID = "fisheryId"
        private const val TAB = "tabIndex"
        private const val MAP_ID = "mapId"
        private const val SHOW_CIRCUIT = "circuit"

        /**
         * selectedTabPosition is a fixed tab number from 0 (details) to 3 (maps), not an index
         * among the tabs shown. changeSubTabTo goes to the details fragment and
         * selectedBathymetryMapId to the maps tab.
         */
        fun createIntent(
            context: Context,
            fisheryId: Int,
            selectedTabPosition: Int = 0,
            selectedBathymetryMapId: Int? = null,
            changeSubTabTo: Boolean = false,
        ): Intent = Intent(context, FisheryDetailsActivity::class.java)
            .putExtra(FISHERY_ID, fisheryId)
            .putExtra(TAB, selectedTabPosition)
            .putExtra(SHOW_CIRCUIT, changeSubTabTo)
            .apply { selectedBathymetryMapId?.let { putExtra(MAP_ID, it) } }

        /**
         * Takes the same arguments as createIntent and starts the screen from the given context.
         */
        fun startActivity(
            context: Context,
            fisheryId: Int,
            selectedTabPosition: Int = 0,
            selectedBathymetryMapId: Int? = null,
            changeSubTabTo: Boolean = false,
        ) = context.startActivity(
            createIntent(context, fisheryId, selectedTabPosition, selectedBathymetryMapId, changeSubTabTo)
        )
    }

    private val viewModel: FisheryDetailsViewModel by viewModel()
    private lateinit var binding: ActivityFisheryDetailsBinding
    /**
     * Set only in addTabs, so menu actions check it before use.
     */
    private lateinit var detailsFragment: FisheryDetailsFragment

    /**
     * Set before any tab is added; the tab fragments read it from this activity.
     */
    lateinit var fishery: FisheryDto
        private set

    /**
     * Gives the TabActivity helpers, such as swipeTabTo, access to this screen's tab layout.
     */
    override val tabLayout: TabLayout
        get() = binding.tabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFisheryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.fishery.observe(this) {
            // The first value wins; later values neither change the title nor add tabs again.
            if (!::fishery.isInitialized) {
                fishery = it
                title = it.name
                addTabs()
            }
        }
        viewModel.error.observe(this) {
            showToast(R.string.server_error)
            // Without fishery data there is nothing to show, so the screen closes.
            finish()
        }
        viewModel.sendReportResponse.observe(this) { response ->
            response.ifSuccess { showToast(R.string.report_sent) }
                .ifError { showToast(R.string.server_error) }
        }

        // Older screens put the id as a String.
        val fisheryId = intent.getStringExtra(FISHERY_ID)?.toIntOrNull() ?: intent.getIntExtra(FISHERY_ID, -1)
        // Without either form of the extra, the id passed here is -1.
        viewModel.loadFisheryData(fisheryId, App.instance.getDeviceLocation())
    }

    private fun addTabs() {
        // Made here rather than at construction, so the help item works only once the tabs exist.
        detailsFragment = FisheryDetailsFragment.create(intent.getBooleanExtra(SHOW_CIRCUIT, false))
        // The maps tab gets null when no map id was passed; -1 is only getIntExtra's default.
        val mapId = if (intent.hasExtra(MAP_ID)) intent.getIntExtra(MAP_ID, -1) else null
        // Each tab keeps its fixed number so the requested tab can still be found after optional
        // tabs are dropped. Example: with maps but no permits the numbers are 0, 1, 3, so a
        // request for tab 3 selects position 2.
        val tabs = listOfNotNull(
            0 to TabLayout.Tab(detailsFragment, getString(R.string.info)),
            1 to TabLayout.Tab(FisheryRestrictionsFragment(), getString(R.string.fishery_restrictions)),
            if (fishery.hasFisheryPermits == true) 2 to TabLayout.Tab(FisheryPermitsFragment(), getString(R.string.licenses)) else null,
            if (fishery.hasBathymetryMaps == true) 3 to TabLayout.Tab(FisheryBathymetryMapsFragment.newInstance(mapId), getString(R.string.bathymetry)) else null,
        )
        binding.tabLayout.addTabs(tabs.map { it.second })
        val position = tabs.indexOfFirst { it.first == intent.getIntExtra(TAB, 0) }
        // Position 0 and -1, which means the requested tab is absent, both leave the first tab
        // selected.
        if (position > 0) swipeTo(position, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reuses the menu_store_details resource.
        menuInflater.inflate(R.menu.menu_store_details, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through the back dispatcher, so registered back callbacks also run.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            // Help runs only after addTabs has created the details fragment and it is attached.
            R.id.action_help -> if (::detailsFragment.isInitialized && detailsFragment.isAdded) detailsFragment.showHelpDialog()
            // Reporting needs loaded data; withUserLoggedIn hands its value to the dialog.
            R.id.action_report -> if (::fishery.isInitialized) authManager.withUserLoggedIn {
                ReportErrorDialog(it) { title, message ->
                    viewModel.sendErrorReport(fishery.id, title, message)
                }.show(this)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Items handled here return true so the superclass does not handle them too.
        return true
    }

    override fun swipeTo(position: Int, smoothScroll: Boolean) {
        // Forwards to the swipeTabTo extension, which calls the tab layout's own swipeTo.
        swipeTabTo(position, smoothScroll)
    }
}
