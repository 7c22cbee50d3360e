/*
 * Shows the fisheries that can be licensed near the user's location and narrows that list by a
 * text tag. Locations arrive from the activity-scoped FishingViewModel and go through
 * handleLocation or the fallback handlers into loadFisheries. That call asks
 * AvailableLicensesViewModel for data, whose observer fills the adapter and reapplies filterText.
 * The tag comes from the search view or the filter chips. It survives recreation through the saved
 * bundle, or otherwise comes from the activity's circuit. binding is inflated in onCreateView, and
 * every later step assumes it exists.
 */
package app.licenses.fragment

import android.location.Location
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.MapUtils
import app.license.FishingViewModel
import app.location.LocationState
import app.ui.binding.AvailableLicensesFragmentBinding
import app.ui.callbacks.ClickCallbacks
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.model.Center
import pl.nortalor.app.retrofit.ResourceKt.ifError
import pl.nortalor.app.retrofit.ResourceKt.ifSuccess
import pl.nortalor.app.view.filter.HorizontalFilterList

class AvailableLicensesFragment : BaseLicensesFragment(), ClickCallbacks {

    private lateinit var binding: AvailableLicensesFragmentBinding
    private val filterKey = "bundle.filter"
    /**
     * Set in onViewCreated so that onVisible never touches binding before the view exists.
     */
    private var hasViewCreated = false
    private var isResumed = false
    /**
     * The location that last triggered a load. It is compared against new fixes for the 200 m
     * threshold, and useLastLocation reuses it.
     */
    private var lastLocation: Location? = null
    /**
     * Set by loadFisheries. onVisible skips its own load while this is true.
     */
    private var isLoading = false
    private var searchView: SearchView? = null
    /**
     * The active filter tag. It is saved under filterKey and reapplied after every successful
     * load, because updateItems replaces the adapter's items.
     */
    var filterText = ""
        private set

    private val licensesViewModel: AvailableLicensesViewModel by viewModel()
    private val locationViewModel: FishingViewModel by activityViewModels()
    /**
     * Starts at the default center and moves to each location passed to loadFisheries.
     * Swipe-to-refresh reloads around it.
     */
    var center: Center = MapUtils.getDefaultCenter()
        private set

    /**
     * Lets the adapter clear or add chips in the horizontal filter list.
     */
    private val adapterListener = object : AvailableLicensesAdapter.AdapterCallbacks {
        override fun onClearFilters() {
            binding.filters.clearFilters()
        }

        override fun onAddFilter(tag: String) {
            binding.filters.addFilter(tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(filterKey, filterText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hasViewCreated = true

        // Prefers a non-blank saved filter, then the activity's circuit, then an empty string.
        val savedFilter = savedInstanceState?.getString(filterKey, "")
        filterText = if (savedFilter.isNullOrBlank()) {
            (licensesActivity()?.getCircuit() ?: "")
        } else {
            savedInstanceState?.getString(filterKey, "") ?: ""
        }
        if (filterText != "") {
            filterList(filterText)
        }

        // Clearing the chips also resets the search view. setQuery with submit true fires the
        // query listener, which sets filterText back to empty.
        binding.filters.setOnClearListener(object : HorizontalFilterList.OnClearListener {
            override fun onClear() {
                searchView?.apply {
                    setQuery("", true)
                    clearFocus()
                    isIconified = true
                }
            }
        })

        binding.availableList.layoutManager = LinearLayoutManager(context)
        // The adapter starts with an empty list. It stays null if no context is attached.
        binding.availableList.adapter = context?.let {
            AvailableLicensesAdapter(
                it,
                arrayListOf(),
                adapterListener
            )
        }
        // Reloads around the current center by calling the view model directly. This bypasses
        // loadFisheries, so isLoading and the activity's loading state are left unchanged.
        binding.swipeRefreshLayout.setOnRefreshListener {
            licensesViewModel.loadFisheries(center)
        }

        observeViewModels()
    }

    /**
     * Loads without a location only when the view exists, no adapter is set, no load is in flight,
     * and the activity exists and is not an offline license.
     */
    override fun onVisible() {
        isResumed = true
        if (hasViewCreated) {
            if (binding.availableList.adapter == null && !isLoading) {
                val activity = licensesActivity()
                if (activity == null || activity.isOfflineLicense()) {
                    return
                }
                loadFisheries(null)
            }
        }
    }

    private fun observeViewModels() {
        // On success, the adapter gets the new items, the empty message is hidden and the
        // activity's loading indicator stops. On error, the empty message is shown and loading
        // also stops.
        licensesViewModel.getFisheries().observe(viewLifecycleOwner) { fisheries ->
            fisheries.ifSuccess { data ->
                (binding.availableList.adapter as AvailableLicensesAdapter).updateItems(data)
                binding.availableNoItems.visibility = View.GONE
                abstractActivity()?.setLoading(false)
                if (filterText != "") {
                    filterList(filterText)
                }
            }
            fisheries.ifError {
                binding.availableNoItems.visibility = View.VISIBLE
                abstractActivity()?.setLoading(false)
            }
        }

        locationViewModel.getLastLocation().observe(viewLifecycleOwner) {
            handleLocation(it)
        }

        locationViewModel.getCurrentLocation().observe(viewLifecycleOwner) {
            handleApproximateLocation(it)
        }

        locationViewModel.getMessage().observe(viewLifecycleOwner) {
            // Reacts only when getContentIfNotHandled returns non-null. onNoLocation has an empty
            // body, so nothing visible follows.
            if (it.getContentIfNotHandled() != null) {
                onNoLocation()
            }
        }

        locationViewModel.getDeleteResult().observe(viewLifecycleOwner) {
            // A false delete result falls back to loading without a location.
            if (!it.getContent()) {
                useDefaultLocation()
            }
        }

        locationViewModel.getCheckResult().observe(viewLifecycleOwner) {
            // A false check result falls back to the last location that triggered a load.
            if (!it.getContent()) {
                useLastLocation()
            }
        }
    }

    /**
     * Does nothing unless the adapter is an AvailableLicensesAdapter. Filtering goes through the
     * adapter's Filter.
     */
    fun filterList(tag: String) {
        val adapter = binding.availableList.adapter
        if (adapter is AvailableLicensesAdapter) {
            adapter.filter.filter(tag)
        }
    }

    private fun handleLocation(location: Location) {
        setLocationTitleState(false)
        // Reloads only on the first fix or after moving at least 200 m. With a previous fix, a new
        // fix 150 m away is ignored, while one 250 m away reloads and becomes lastLocation.
        if (lastLocation == null || lastLocation!!.distanceTo(location) >= 200) {

            val activity = licensesActivity()
            // Because of the parentheses, the load is skipped only when location is disabled and
            // the activity is also missing or an offline license. With location enabled, it loads
            // even for an offline license.
            if ((activity == null || activity.isOfflineLicense()) && !LocationState.isEnabled()) {
                return
            }
            loadFisheries(location)
            // Updated only after a load, so a skipped fix is not remembered.
            lastLocation = location
        }
    }

    /**
     * Shows the header with progress, text and the approximate-result subtext. lastLocation is
     * left untouched here, so the 200 m check still measures from the last precise fix.
     */
    private fun handleApproximateLocation(location: Location?) {
        location?.let {
            setLocationTitleState(
                true,
                true,
                true,
                R.string.fixing_location,
                true,
                R.string.approximate_location_result
            )

            val activity = licensesActivity()
            if ((activity == null || activity.isOfflineLicense()) && !LocationState.isEnabled()) {
                return
            }
            loadFisheries(location)
        }
    }

    private fun useLastLocation() {
        setLocationTitleState(
            true,
            false,
            false,
            R.string.fixing_location,
            true,
            R.string.default_location_results
        )

        val activity = licensesActivity()
        if ((activity == null || activity.isOfflineLicense()) && !LocationState.isEnabled()) {
            return
        }
        // If lastLocation is still null, this loads without a location.
        loadFisheries(lastLocation)
    }

    private fun useDefaultLocation() {
        setLocationTitleState(
            true,
            false,
            false,
            R.string.fixing_location,
            true,
            R.string.default_location_results
        )

        val activity = licensesActivity()
        if ((activity == null || activity.isOfflineLicense()) && !LocationState.isEnabled()) {
            return
        }
        loadFisheries(null)
    }

    private fun onNoLocation() {
    }

    /**
     * A non-null location moves center and calls loadAtLocation. A null location leaves center as
     * it was and calls loadFisheries(null).
     */
    private fun loadFisheries(location: Location?) {
        isLoading = true
        setLoading()
        location?.let { center = Center(it.latitude, it.longitude) }
        location?.let { loc -> licensesViewModel.loadAtLocation(loc) } ?: licensesViewModel.loadFisheries(
            null
        )
    }

    private fun setLoading() {
        abstractActivity()?.setLoading(true)
    }

    // Shows or hides the location header above the list; does nothing before the view is inflated
    private fun setLocationTitleState(
        showTitle: Boolean,
        showProgress: Boolean = true,
        showText: Boolean = true,
        textRes: Int = R.string.fixing_location,
        showSubText: Boolean = false,
        subTextRes: Int = R.string.default_location_results
    ) {
        // Location events can arrive before onCreateView, so the header is only touched once
        // binding exists.
        if (::binding.isInitialized) {
            if (showTitle) {
                binding.root.findViewById<LinearLayout>(R.id.locationListTitleLayout)?.visibility = View.VISIBLE
                if (showProgress) {
                    binding.root.findViewById<ProgressBar>(R.id.locationListTitleProgress)?.visibility = View.VISIBLE
                } else {
                    binding.root.findViewById<ProgressBar>(R.id.locationListTitleProgress)?.visibility = View.INVISIBLE
                }
                if (showText) {
                    binding.root.findViewById<TextView>(R.id.locationListTitleText)?.visibility = View.VISIBLE
                    binding.root.findViewById<TextView>(R.id.locationListTitleText)?.setText(textRes)
                } else {
                    binding.root.findViewById<TextView>(R.id.locationListTitleText)?.visibility = View.GONE
                }
                if (showSubText) {
                    binding.root.findViewById<TextView>(R.id.locationListTitleSubText)?.visibility = View.VISIBLE
                    binding.root.findViewById<TextView>(R.id.locationListTitleSubText)?.setText(subTextRes)
                } else {
                    binding.root.findViewById<TextView>(R.id.locationListTitleSubText)?.visibility = View.GONE
                }
            } else {
                binding.root.findViewById<LinearLayout>(R.id.locationListTitleLayout)?.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AvailableLicensesFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchItem = menu.findItem(R.id.action_search)
        // The cast throws if the search item's action view is not a SearchView.
        searchView = searchItem.actionView as SearchView
        searchView?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_FILTER

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Typing updates filterText, so the filter is saved and reapplied after reloads.
            // Returning false leaves the SearchView's default handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                filterText = newText
                filterList(newText)
                return false
            }

            // filterText is not set here, because the text-change callback has already stored the
            // same text.
            override fun onQueryTextSubmit(query: String): Boolean {
                filterList(query)
                searchView?.clearFocus()
                return false
            }
        })
    }
}
