/*
 * Lists available bathymetry maps loaded page by page through the view model's data loader, with a
 * search bar, filter switches and two ways to open the fishery map. Every change of request
 * options goes through loadMaps, which shows the refresh spinner and updates the loader's options
 * only when online. The page flow collected in attachObservers hides the spinner, switches between
 * the list and the empty placeholder, and hands rows to the adapter. Connectivity changes, device
 * location updates and missing location access each start a reload. onViewCreated must create
 * endlessManager before it calls attachObservers, which uses it.
 */
package pl.nortalor.app.activity.bathymetry.list.available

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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.base.LocationActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.map.fishery.BathymetryMapsMode
import pl.nortalor.app.activity.map.fishery.FisheryMapActivity
import pl.nortalor.app.api.bathymetry.AvailableBathymetryMapDto
import pl.nortalor.app.databinding.FragmentAvailableBathymetryMapBinding
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.utils.withInternetConnection
import pl.nortalor.app.utils.ext.observeIgnoreFirst
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.DataLazyLoader
import pl.nortalor.app.view.PagedRecyclerViewHelper
import pl.nortalor.app.view.layout.TabLayout

/**
 * Shows the list of available bathymetry maps.
 */
class AvailableBathymetryMapsFragment : BaseFragment(), TabLayout.TabFragmentCallbacks {

    private val viewModel: AvailableBathymetryMapsViewModel by viewModel()

    private lateinit var binding: FragmentAvailableBathymetryMapBinding
    /**
     * Assigned in onViewCreated before attachObservers reads it, so any earlier access throws.
     */
    private lateinit var endlessManager: PagedRecyclerViewHelper<AvailableBathymetryMapDto>

    /**
     * Clicking a row opens the details of that map's fishery, passing 3 as the last argument.
     */
    private val adapter = AvailableBathymetryMapsAdapter { map ->
        FisheryDetailsActivity.startActivity(requireContext(), map.fisheryId, 3)
    }

    /**
     * The cast throws if the host activity is not a LocationActivity.
     */
    private val parentActivity get() = requireActivity() as LocationActivity

    /**
     * Kept current by onVisibilityChange and read only to decide whether the tooltip may appear.
     */
    private var isVisible: Boolean = false

    private fun attachObservers() {
        viewModel.dataLoader.error.observe(viewLifecycleOwner) {
            requireContext().showToast(getString(R.string.server_error))
        }

        // Local to one attachObservers call, so it starts out false again each time the view is
        // recreated.
        var mapsLoaded = false
        endlessManager.observeData(viewLifecycleOwner, object : FlowCollector<DataLazyLoader<AvailableBathymetryMapDto>.PageData> {
            override suspend fun emit(data: DataLazyLoader<AvailableBathymetryMapDto>.PageData) {
                binding.refreshLayout.isRefreshing = false
                binding.noMapsToShow.isVisible = data.data.isEmpty()
                binding.rvBathymetryMaps.isVisible = data.data.isNotEmpty()

                // If the first non-empty page arrives while the tab is hidden, the flag stays
                // false, so a later page that arrives while the tab is visible can still show the
                // tooltip.
                if (data.data.isNotEmpty() && !mapsLoaded && isVisible) {
                    showMapTooltip()
                    mapsLoaded = true
                }

                binding.refreshLayout.isRefreshing = false

                adapter.setAvailableMaps(data.data)
            }
        })

        // Refresh options when network is available
        App.connectionStatus.observeIgnoreFirst(viewLifecycleOwner) { isOnline ->
            binding.rvBathymetryMaps.isVisible = isOnline
            // isInvisible keeps the placeholder's layout space while it is hidden.
            binding.offlinePlaceholder.isInvisible = isOnline
            if (isOnline) {
                // Reuses the last known location, which may be null.
                loadMaps {
                    refPoint = parentActivity.deviceLocation.value
                }
            } else {
                adapter.submitList(listOf())
            }
        }

        // Refresh when receiving a new location.
        parentActivity.deviceLocation.observe(viewLifecycleOwner) {
            loadMaps {
                refPoint = it
            }
        }

        // The block passed here loads maps with no reference point.
        parentActivity.withoutLocationAccess {
            loadMaps {
                refPoint = null
            }
        }
    }

    private fun goToMap() {
        FisheryMapActivity.startActivity(requireContext()) {
            withOnMapLoadListener(BathymetryMapsMode())
        }
        // Opening the map turns the tooltip off for good.
        App.prefs.setBoolean(PrefType.SHOW_MAP_ICON_TOOLTIP_IN_AVAIL_BMAPS, false)
    }

    /**
     * Reloads the maps with request options updated by [block].
     */
    private fun loadMaps(block: AvailableBathymetryMapsViewModel.GetMapsRequestOptions.() -> Unit) {
        // When offline, the block does not run, so the spinner is not shown and the request
        // options stay as they were.
        withInternetConnection {
            binding.refreshLayout.isRefreshing = true
            viewModel.dataLoader.updateRequestOptions(block)
        }
    }

    private fun showMapTooltip() {
        val showTooltip = App.prefs.getBoolean(PrefType.SHOW_MAP_ICON_TOOLTIP_IN_AVAIL_BMAPS, true)
        if (showTooltip) {
            val now = Date().time
            if (App.prefs.has(PrefType.AVAIL_BMAPS_TOOLTIP_LAST_DISPLAY_TIME)) {
                val lastDisplayTime = App.prefs.getLong(PrefType.AVAIL_BMAPS_TOOLTIP_LAST_DISPLAY_TIME)
                // A clock set back would give a negative gap; coercing it to 0 counts it as zero
                // days, so the tooltip stays suppressed.
                val deltaMs = (now - lastDisplayTime).coerceAtLeast(0L)
                val deltaDays = deltaMs / 1000 / 60 / 60 / 24
                // Integer division truncates: a gap of 2.5 days is 216,000,000 ms, which gives
                // deltaDays 2, so the method returns; the tooltip shows again only after 3 full
                // days.
                if (deltaDays < 3L) {
                    return
                }
            }

            // Anchor the tooltip to the map menu item on the main thread.
            activity?.apply {
                // Posting runs the lookup after the current message, when the toolbar's menu item
                // view may exist.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    // If the anchor view is not found, nothing is shown and no display time is
                    // saved.
                    findViewById<View>(R.id.action_map)?.apply {
                        Balloon.Builder(requireContext())
                            .setText(getString(R.string.avail_bmaps_map_icon_tooltip))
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
                            .setTextColor(0xFF000000.toInt())
                            .setBackgroundColor(0xFFFFFFFF.toInt())
                            .setOverlayColor(Color.parseColor("#BB000000"))
                            .setOverlayShape(BalloonOverlayRoundRect(15f, 15f))
                            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                            .build()
                            .showAlignBottom(this)
                        // The time is stored only after the balloon is shown, which starts the
                        // 3-day wait.
                        App.prefs.setLong(PrefType.AVAIL_BMAPS_TOOLTIP_LAST_DISPLAY_TIME, now)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked and the map menu item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_bathymetry_available, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvailableBathymetryMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_map) {
            goToMap()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvBathymetryMaps.adapter = adapter
        // Initial visibility comes from the current connectivity, because observeIgnoreFirst skips
        // the first value.
        binding.rvBathymetryMaps.isVisible = App.isOnline()
        binding.offlinePlaceholder.isInvisible = App.isOnline()

        endlessManager = PagedRecyclerViewHelper(binding.rvBathymetryMaps, viewModel.dataLoader)

        binding.searchBar.debounceTimeMs = 500
        // Queries shorter than 3 characters become null, so "ab" clears the search and "abc" is
        // sent.
        binding.searchBar.addOnQueryChangedDebouncedListener { q ->
            loadMaps { searchQuery = q.takeIf { it.length >= 3 } }
        }
        binding.searchBar.setOnFiltersClickListener {
            binding.mapFilters.toggle()
        }

        binding.mapButton.button.setOnClickListener {
            goToMap()
        }

        binding.mapFilters.addSwitchItem(R.string.bmap_filters_only_free_maps) { _, toggled ->
            loadMaps { onlyFree = toggled }
        }
        binding.mapFilters.addSwitchItem(R.string.bmap_filters_sort_by_distance) { _, toggled ->
            loadMaps { orderByDistance = toggled }
        }

        binding.mapFilters.addOnSlideListener { pixelsToMoveUp ->
            // Keep the map button above the filters sheet while it slides.
            binding.mapButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The margin equals the pixels reported by the slide listener.
                bottomMargin = pixelsToMoveUp
            }
        }

        // Shown before the first page arrives; the flow collector hides it again.
        binding.refreshLayout.isRefreshing = true
        // Swipe-to-refresh resets the loader directly, without the connectivity check in loadMaps.
        binding.refreshLayout.setOnRefreshListener { viewModel.dataLoader.reset() }

        attachObservers()
    }

    override fun onVisibilityChange(isVisible: Boolean) {
        // Called through TabLayout.TabFragmentCallbacks when this tab is shown or hidden.
        this.isVisible = isVisible
    }
}
