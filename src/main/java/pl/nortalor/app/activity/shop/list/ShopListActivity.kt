/*
 * Shows shops near the device sorted by distance, with pull-to-refresh, an offline placeholder, an
 * open-only filter and a jump to a map of the loaded shops. onCreate builds the views, wires the
 * buttons and attaches observers. Loads start from location updates, connectivity returning,
 * refresh gestures and the offline placeholder's refresh button. Each response reaches the screen
 * through viewModel.shopList, and the adapter renders it with the same filters object that the
 * filter dialog changes.
 */
package pl.nortalor.app.activity.shop.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import org.koin.android.ext.android.inject
import pl.nortalor.app.App
import pl.nortalor.app.Const
import pl.nortalor.app.R
import pl.nortalor.app.activity.auth.LoginActivity
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.LocationActivity
import pl.nortalor.app.activity.map.fishery.FisheryMapActivity
import pl.nortalor.app.activity.shop.add.AddShopActivity
import pl.nortalor.app.databinding.ActivityStoresListBinding
import pl.nortalor.app.utils.withInternetConnection
import pl.nortalor.app.utils.ext.observeIgnoreFirst
import pl.nortalor.app.view.dialog.LoginRequiredDialog
import pl.nortalor.app.view.dialog.ServerErrorDialog

class ShopListActivity : LocationActivity(), BaseActivity.HasTitle {

    private val viewModel: ShopListViewModel by inject()
    /**
     * One instance is shared by the adapter and the filter dialog; it is changed in place, so
     * applyFilters always reads the current openOnly value.
     */
    private val filters = ShopFilters()
    private lateinit var binding: ActivityStoresListBinding
    private lateinit var adapter: StoreListAdapter

    override val screenTitle: String get() {
        return getString(R.string.title_activity_stores_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoresListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = StoreListAdapter()
        binding.storesList.adapter = adapter
        // Initial connectivity state; later changes come from the connectionStatus observer.
        // isInvisible hides the placeholder but keeps its layout space, unlike isVisible.
        binding.storesList.isVisible = App.isOnline()
        binding.offlinePlaceholder.isInvisible = App.isOnline()

        binding.addButton.setOnClickListener {
            // Guests get a login prompt instead of the add screen, and LoginActivity receives the
            // BACK_TO_LAST_ACTIVITY flag.
            if (App.user == null) {
                LoginRequiredDialog {
                    startActivity(
                        Intent(this@ShopListActivity, LoginActivity::class.java)
                            .putExtra("BACK_TO_LAST_ACTIVITY", true)
                    )
                }.show(this)
            } else {
                startActivity(Intent(this, AddShopActivity::class.java))
            }
        }

        // The spinner starts on because a load is expected once the location observer fires.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setOnRefreshListener { loadStores() }
        binding.offlinePlaceholder.setOnRefreshButtonClickListener { loadStores() }

        binding.mapButton.button.setOnClickListener { goToMap() }

        // Runs after the binding and adapter are set, because every observer callback touches
        // them.
        attachObservers()

        // Without location access, fall back to the centre of Poland
        withoutLocationAccess {
            deviceLocation.setDefaultLocation(Const.POLAND_CENTER)
        }
    }

    private fun attachObservers() {
        // A success sorts by userDistance ascending (e.g. 1200 and 300 become 300, 1200) and
        // switches between the list and the empty message. An error shows a dialog that closes the
        // screen when dismissed. In both cases the spinner stops.
        viewModel.shopList.observe(this) { response ->
            response.ifSuccess { body ->
                val shops = body.data.sortedBy { it.userDistance }

                binding.storesList.isVisible = shops.isNotEmpty()
                binding.noItemsToShow.isVisible = shops.isEmpty()
                binding.noItemsToShow.setText(R.string.no_stores_in_nearby)
                adapter.setStores(shops, filters)
            }

            response.ifError {
                ServerErrorDialog()
                    .show(this) {
                        addOnDismissListener { finish() }
                    }
            }

            binding.swipeRefreshLayout.isRefreshing = false
        }

        // onCreate has already applied the starting state. Later changes toggle the list and
        // placeholder, and reconnecting triggers a reload.
        App.connectionStatus.observeIgnoreFirst(this) { isOnline ->
            binding.storesList.isVisible = isOnline
            binding.offlinePlaceholder.isInvisible = isOnline

            if(isOnline)
                loadStores()
        }

        // Every location emission reloads the list, so a fallback or updated position refreshes
        // the distances.
        deviceLocation.observe(this) {
            binding.locationPlaceholder.isVisible = it.isReliable()
            loadStores()
        }
    }

    private fun goToMap() {
        // Uses the last loaded response. A missing response, body or data shows the toast, but an
        // empty list still opens the map.
        viewModel.shopList.value?.body?.data?.let {
            FisheryMapActivity.startActivity(this) {
                withShops(it)
                withMapStyleUri("mapbox://styles/mapbox/streets-v12")
            }
        } ?:
        Toast.makeText(this,R.string.no_fisheries_to_show,Toast.LENGTH_SHORT).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_stores_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.action_map -> {
                goToMap()
                true
            }
            R.id.action_filter -> {
                // The dialog starts from the current choice. Confirming changes the shared filters
                // and refilters the loaded shops without a new request.
                ShopFiltersDialog(filters.openOnly) { openOnly ->
                    filters.openOnly = openOnly
                    adapter.applyFilters(filters)
                }.show(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadStores() {
        // Offline, nothing is requested and the spinner is stopped.
        if (!App.isOnline()) binding.swipeRefreshLayout.isRefreshing = false
        withInternetConnection {
            binding.swipeRefreshLayout.isRefreshing = true
            // The location may be null if none has been emitted yet.
            viewModel.loadStores(this.deviceLocation.value)
        }
    }
}
