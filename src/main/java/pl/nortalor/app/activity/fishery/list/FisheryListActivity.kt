/*
 * Shows the fisheries found near the device location, sorted by distance and narrowed by the
 * filter panel. Tapping an entry opens its details screen, and the filtered set can be handed to
 * the map screen. A load starts on pull-to-refresh, on reconnecting and on every location change.
 * The result observer stores the full list, applies the current filters to it and fills the owner
 * filter once. The observers, the filter listener and the map action all share the stored full and
 * filtered lists.
 */
package pl.nortalor.app.activity.fishery.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import org.koin.android.ext.android.inject
import pl.nortalor.app.App
import pl.nortalor.app.Const
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.LocationActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.map.fishery.FisheryMapActivity
import pl.nortalor.app.activity.map.fishery.MapFishery
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.api.fishery.FisheryOwnerDto
import pl.nortalor.app.databinding.ActivityFisheryListBinding
import pl.nortalor.app.utils.withInternetConnection
import pl.nortalor.app.utils.ext.observeIgnoreFirst
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.AcusensorDialog
import pl.nortalor.app.R

class FisheryListActivity : LocationActivity(), BaseActivity.HasTitle {
    private val viewModel: FisheryListViewModel by inject()

    private lateinit var binding: ActivityFisheryListBinding
    /**
     * Set in onCreate from the filter view, before attachObservers runs, so every new result is
     * filtered with it.
     */
    private lateinit var filters: FisheryListFilters

    private var fisheries = emptyList<FisheryDto>()
    private var filteredFisheries = emptyList<FisheryDto>()

    private var owners = emptyList<FisheryOwnerDto>()

    /**
     * Tapping a row opens the details screen with that fishery's id.
     */
    private val adapter = FisheryListAdapter {
        FisheryDetailsActivity.startActivity(this, it.id)
    }

    override val screenTitle: String get() = getString(R.string.title_activity_list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFisheryListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.fisheryList.adapter = adapter
        binding.fisheryList.visibility = if (App.isOnline()) View.VISIBLE else View.GONE
        binding.offlinePlaceholder.visibility = if (App.isOnline()) View.INVISIBLE else View.VISIBLE

        // The spinner starts on. loadFisheries turns it off while offline, and the result observer
        // turns it off after a response.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setOnRefreshListener { loadFisheries() }

        filters = binding.searchFilters.filters
        // A filter change only refilters the already loaded list, with no new request.
        binding.searchFilters.setOnChangeListener { newFilters ->
            filteredFisheries = newFilters.applyFilters(fisheries)
            adapter.submitList(filteredFisheries)
        }

        binding.mapButton.button.setOnClickListener { goToMap() }

        // The panel reports a slide offset, which becomes the map button's bottom margin so the
        // button moves with the panel.
        binding.searchFilters.addOnSlideListener {
            binding.mapButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = it
            }
        }

        attachObservers()

        // The fallback point is set after attachObservers, so the location observer loads
        // fisheries for it.
        withoutLocationAccess {
            deviceLocation.set(Const.POLAND_CENTER)
        }

        AcusensorDialog.show(this)
    }

    private fun attachObservers() {
        viewModel.fisheries.observe(this) { response ->
            response.ifSuccess {
                // Sorted in ascending distance, so the nearest fishery is first.
                fisheries = it.data.sortedBy { it.userDistance }
                binding.fisheryList.isVisible = fisheries.isNotEmpty()
                binding.noItemsToShow.isVisible = fisheries.isEmpty()

                filteredFisheries = filters.applyFilters(fisheries)
                adapter.submitList(filteredFisheries)

                // Owners are taken only from the first result that has any, and are deduplicated
                // by id. For example, owners with ids 1, 1 and 2 give two options. Later loads
                // leave the options unchanged.
                if (owners.isEmpty()) {
                    owners = fisheries.mapNotNull { it.owner }.distinctBy { it.id }
                    if (owners.isNotEmpty()) {
                        binding.searchFilters.setOwners(owners)
                    }
                }
            }

            // Any error shows a toast and closes the screen.
            response.ifError {
                showToast(R.string.server_error)
                finish()
            }

            // Runs after both success and error.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        App.connectionStatus.observeIgnoreFirst(this) { isOnline ->
            binding.fisheryList.isVisible = isOnline
            binding.offlinePlaceholder.isInvisible = isOnline

            // Going offline empties the shown list but keeps the stored lists.
            if (isOnline) {
                loadFisheries()
            } else {
                adapter.submitList(emptyList())
            }
        }

        deviceLocation.observe(this) {
            binding.locationPlaceholder.isVisible = it.isReliable()
            // Each location update reloads fisheries for the new position.
            loadFisheries()
        }
    }

    private fun goToMap() {
        // Only the currently filtered fisheries are sent to the map. An empty set gives a toast
        // instead.
        if (filteredFisheries.isEmpty()) {
            Toast.makeText(this, R.string.no_fisheries_to_show, Toast.LENGTH_SHORT).show()
            return
        }

        FisheryMapActivity.startActivity(this) {
            withFisheries(
                filteredFisheries.map { MapFishery.fromDto(it) }
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The map and filter items do the same as the map button and the filter panel. Other items
        // go to the base class.
        return when (item.itemId) {
            R.id.action_map -> {
                goToMap()
                return true
            }
            R.id.action_filters -> {
                binding.searchFilters.show()
                return true
            }
            R.id.action_help -> {
                FisheryListHelpDialog().show(this)
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * While offline only stops the spinner; it is only turned on when a request is actually sent.
     */
    private fun loadFisheries() {
        if (!App.isOnline()) binding.swipeRefreshLayout.isRefreshing = false
        withInternetConnection {
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.loadFisheries(
                deviceLocation.get()
            )
        }
    }
}
