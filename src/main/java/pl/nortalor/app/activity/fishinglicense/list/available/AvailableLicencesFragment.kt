/*
 * Shows the fisheries that offer available licences, sorted by distance from the device and
 * narrowed by a search query and an owner filter. Each device location update calls loadFisheries,
 * which asks the view model. The fisheries observer stores the sorted result, pushes the filtered
 * list to the adapter, rebuilds the owner choices and may show a one-off tooltip over the map
 * icon. Search and owner changes re-filter the stored list without a new request. Both the toolbar
 * map item and the map button open the map with the list exactly as the adapter shows it.
 */
package pl.nortalor.app.activity.fishinglicense.list.available

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.App
import pl.nortalor.app.Const
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.base.LocationActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishery.list.FiltersOwnerItem
import pl.nortalor.app.activity.fishery.list.FisheryListAdapter
import pl.nortalor.app.activity.map.fishery.FisheryMapActivity
import pl.nortalor.app.activity.map.fishery.MapFishery
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.databinding.FragmentAvailableLicensesBinding
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.utils.withInternetConnection
import pl.nortalor.app.utils.ext.observeIgnoreFirst
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.OwnersFilterDialog
import pl.nortalor.app.view.filters.FiltersSelectItem
import java.util.Date

class AvailableLicencesFragment: BaseFragment() {

    companion object {
        private const val SEARCH_QUERY = "SEARCH_QUERY"
        private const val OWNER_IDS = "OWNER_IDS"

        /**
         * A null ownerIds stores a null array, so onViewCreated then leaves the owner filter
         * untouched.
         */
        fun newInstance(searchQuery: String? = null, ownerIds: List<Int>? = null): AvailableLicencesFragment {
            return AvailableLicencesFragment().apply {
                arguments = Bundle().apply {
                    putString(SEARCH_QUERY, searchQuery)
                    putIntArray(OWNER_IDS, ownerIds?.toIntArray())
                }
            }
        }
    }

    private lateinit var binding: FragmentAvailableLicensesBinding
    /**
     * Built in onViewCreated before attachObservers runs, so the fisheries observer can always
     * call setItems on it.
     */
    private lateinit var ownersFilterItem: FiltersOwnerItem

    /**
     * Holds the active search query and owner ids; apply(fisheries) yields the list handed to the
     * adapter.
     */
    private val filters = AvailableLicencesFilters()

    private val viewModel: AvailableLicencesViewModel by viewModel()

    /**
     * The full, unfiltered, distance-sorted result of the last successful load. Filter changes
     * re-filter this list rather than reloading.
     */
    private var fisheries = listOf<FisheryDto>()
    private val adapter = FisheryListAdapter {
        FisheryDetailsActivity.startActivity(requireContext(), it.id, 2)
    }

    /**
     * Lazy cast; a host activity that is not a LocationActivity throws on first use.
     */
    private val parentActivity by lazy { requireActivity() as LocationActivity }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_fishery_licenses_available, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.action_map -> {
                    goToMap()
                    true
                }
                else -> false
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvailableLicensesBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The provider is added in onResume and removed here, so the map menu item exists only while
     * the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().removeMenuProvider(menuProvider)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An absent query is written as an empty string, under the same key the arguments use.
        outState.putString(SEARCH_QUERY, filters.searchQuery ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A blank or missing query leaves the text filter unset and the search bar untouched.
        val savedQuery = arguments?.getString(SEARCH_QUERY) ?: ""
        val ownerIds = arguments?.getIntArray(OWNER_IDS)?.asList()
        if (savedQuery.isNotBlank()) {
            filters.searchQuery = savedQuery
            binding.searchBar.setQueryString(savedQuery, false)
        }
        if (ownerIds != null) {
            filters.ownerIds = ownerIds
        }

        // Sets the first online/offline state here, because the connection observer skips its
        // first value. Online, the offline placeholder is INVISIBLE rather than GONE.
        binding.availableList.visibility = if(App.isOnline) View.VISIBLE else View.GONE
        binding.offlinePlaceholder.visibility = if(App.isOnline) View.INVISIBLE else View.VISIBLE

        binding.availableList.layoutManager = LinearLayoutManager(context)
        binding.availableList.adapter = adapter

        // The spinner starts on because the first load is triggered by the location observer, not
        // by a swipe.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadFisheries()
        }

        binding.searchBar.addOnQueryChangedDebouncedListener {
            // A blank query becomes null, which clears the text filter. Only the stored list is
            // re-filtered; nothing is fetched.
            filters.searchQuery = it.ifBlank { null }
            adapter.submitList(filters.apply(fisheries))
        }

        binding.searchBar.setOnFiltersClickListener {
            binding.bottomFilters.show()
        }
        binding.mapButton.button.setOnClickListener {
            goToMap()
        }
        binding.bottomFilters.addOnSlideListener {
            binding.mapButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The sheet's slide value, truncated to an int, becomes the map button's bottom
                // margin, so the button moves with the sheet.
                bottomMargin = it.toInt()
            }
        }

        ownersFilterItem = FiltersOwnerItem(requireContext()).apply {
            setOnChangeListener { _items ->
                val items = _items as List<FiltersSelectItem.SelectedItem<OwnersFilterDialog.OwnerData>>
                // An empty selection becomes null, which clears the owner filter instead of
                // filtering by an empty id list.
                filters.ownerIds =
                    items.map { it.value.id }.ifEmpty { null }

                adapter.submitList(filters.apply(fisheries))
            }
        }

        binding.bottomFilters.addItem(ownersFilterItem)

        // Must run after ownersFilterItem is assigned, since the fisheries observer uses it.
        attachObservers()

        // Without location access, the shared device location is moved to Const.POLAND_CENTER, so
        // loads still have a location to send.
        parentActivity.withoutLocationAccess {
            parentActivity.deviceLocation.moveTo(Const.POLAND_CENTER)
        }
    }

    private fun attachObservers() {
        viewModel.fisheries.observe(viewLifecycleOwner) { response ->
            response.ifSuccess {
                // Sorted ascending by userDistance. The owner choices below are built from the
                // unsorted it.data.
                fisheries = it.data.sortedBy { fishery -> fishery.userDistance }
                // An empty result while offline changes no visibility, leaving the offline
                // placeholder shown.
                if (fisheries.isEmpty()) {
                    if (App.isOnline) {
                        binding.availableList.visibility = View.GONE
                        binding.availableNoItems.visibility = View.VISIBLE
                    }
                } else {
                    binding.availableNoItems.visibility = View.GONE
                    if (App.isOnline) {
                        binding.availableList.visibility = View.VISIBLE
                    }

                    adapter.submitList(filters.apply(fisheries))

                    // One entry per owner id, pre-checked when that id is already in the active
                    // filter so the dialog matches the list. Fisheries without an owner add no
                    // entry.
                    ownersFilterItem.setItems(
                        it.data
                            .mapNotNull { fishery -> fishery.owner }
                            .distinctBy { owner -> owner.id }
                            .map { owner ->
                                val ownerData = OwnersFilterDialog.OwnerData(owner.id, owner.name)
                                OwnersFilterDialog.OwnerItem(
                                    ownerData,
                                    filters.ownerIds?.contains(ownerData.id) ?: false
                                )
                            }
                    )

                    // The tooltip is considered only while the fragment is visible; showMapTooltip
                    // applies its own once-a-week rule.
                    if (isVisible) {
                        showMapTooltip()
                    }
                }
            }
            response.ifError {
                // Falls back to the generic server error text when the error carries no message.
                requireContext().showToast(it ?: getString(R.string.server_error))
            }
            // Runs for both success and error, so every finished response stops the spinner.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Skips the current value because onViewCreated already applied it. Going offline empties
        // the adapter but keeps fisheries, and coming back online reloads.
        App.connectionStatus.observeIgnoreFirst(viewLifecycleOwner) { isOnline ->
            binding.availableList.visibility = if(isOnline) View.VISIBLE else View.GONE
            binding.offlinePlaceholder.visibility = if(isOnline) View.INVISIBLE else View.VISIBLE
            if (isOnline) loadFisheries() else adapter.submitList(emptyList())
        }

        parentActivity.deviceLocation.observe(viewLifecycleOwner) { location ->
            binding.locationPlaceholder.visibility =
                if (location.isReliable) View.VISIBLE else View.GONE
            // Every location update triggers a fresh request with the new position.
            loadFisheries()
        }
    }

    private fun goToMap() {
        // Uses adapter.currentList, so the map gets the same filtered, sorted fisheries the list
        // shows.
        FisheryMapActivity.startActivity(requireContext()) {
            withFisheries(adapter.currentList.map {
                MapFishery.fromDto(it)
            })
        }
    }

    private fun loadFisheries() {
        // With no connection, nothing is requested and the spinner is turned off.
        if (!App.isOnline) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        withInternetConnection {
            // Turned back on here because loads also come from the location and connection
            // observers, where no swipe has set it.
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.loadFisheries(parentActivity.deviceLocation.currentLocation())
        }
    }

    /**
     * Shows the tooltip only when the preference allows it (default true) and either it was never
     * shown or at least 7 whole days have passed. Example: shown 3 days and 5 hours ago gives
     * 277200 s, which is 77 h, which is 3 days, so it returns. A last time in the future is
     * coerced to 0 elapsed, which also returns.
     */
    private fun showMapTooltip() {
        val showTooltipPref = PrefType.SHOW_MAP_ICON_TOOLTIP_IN_AVAIL_FISHERY_LICENSES
        val tooltipLastDisplayTimePref = PrefType.AVAIL_FISHERY_LICENSES_TOOLTIP_LAST_DISPLAY_TIME
        if (App.prefs.getBoolean(showTooltipPref, true)) {
            val nowInMillis = Date().time
            if (App.prefs.has(tooltipLastDisplayTimePref)) {
                val lastDisplayTime = App.prefs.getLong(tooltipLastDisplayTimePref)
                val elapsedTimeInSec = (nowInMillis - lastDisplayTime).coerceAtLeast(0L) / 1000
                // Integer division floors, so 6 days and 23 hours counts as 6 and still returns.
                val elapsedTimeInDays = (elapsedTimeInSec / 60 / 60) / 24
                if (elapsedTimeInDays < 7) return
            }
            activity?.let {
                // Posted to the main looper so the toolbar's action_map view can exist first. If
                // it is not found, nothing is shown and no time is saved.
                Handler(Looper.getMainLooper()).post {
                    val anchorView = it.findViewById<View>(R.id.action_map) ?: return@post
                    val balloon = Balloon.Builder(requireContext())
                        .setText(
                            getString(
                                R.string.avail_bmaps_map_icon_tooltip
                            )
                        )
                        .setTextSize(14f)
                        .setTextTypeface(R.font.roboto)
                        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                        .setArrowSize(10)
                        .setArrowPosition(0.5f)
                        .setPadding(12)
                        .setMarginTop(10)
                        .setMarginRight(15)
                        .setCornerRadius(8f)
                        .setIsVisibleOverlay(true)
                        .setTextColor(Color.BLACK)
                        .setBackgroundColor(Color.WHITE)
                        .setOverlayColor(Color.parseColor("#BB000000"))
                        .setOverlayShape(BalloonOverlayRoundRect(15f, 15f))
                        .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                        .build()
                    balloon.showAlignBottom(anchorView)
                    // The timestamp is saved only after the balloon is shown, which starts the
                    // next 7-day wait.
                    App.prefs.setLong(tooltipLastDisplayTimePref, nowInMillis)
                }
            }
        }
    }
}
