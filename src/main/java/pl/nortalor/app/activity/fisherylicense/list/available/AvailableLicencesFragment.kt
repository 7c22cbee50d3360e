/*
 * Shows the fisheries whose licences are available as a list sorted by user distance, filtered on
 * the device by search text and owner. The view model loads the data, and the loads are triggered
 * by location updates, reconnection and swipe-to-refresh. The full sorted result is kept in
 * fisheries, and every filter change reapplies filters to that list without reloading. Owner
 * filter options are rebuilt from each successful result. attachObservers must run after the
 * views, adapter and ownersFilterItem are set up, because its callbacks use all of them.
 */
package pl.nortalor.app.activity.fisherylicense.list.available

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.App
import pl.nortalor.app.Const
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.base.LocationActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishery.list.FiltersOwnerItem
import pl.nortalor.app.activity.fishery.list.FisheryListAdapter
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.databinding.FragmentAvailableLicensesBinding
import pl.nortalor.app.utils.withInternetConnection
import pl.nortalor.app.utils.ext.observeIgnoreFirst
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.OwnersFilterDialog

class AvailableLicencesFragment : BaseFragment() {


    /**
     * A tapped row opens FisheryDetailsActivity with the tapped fishery's id and the constant 2.
     */
    private val adapter = FisheryListAdapter {
        FisheryDetailsActivity.startActivity(requireContext(), it.id, 2)
    }

    private lateinit var binding: FragmentAvailableLicensesBinding
    private lateinit var ownersFilterItem: FiltersOwnerItem

    /**
     * Holds the current search text and owner ids, and both are applied to fisheries before each
     * submitList call.
     */
    private val filters = AvailableLicencesFilters()

    private val viewModel: AvailableLicencesViewModel by viewModel()
    /**
     * Keeps the unfiltered, distance-sorted result, so changing a filter can narrow it again
     * without a network call.
     */
    private var fisheries: List<FisheryDto> = emptyList()

    /**
     * The cast throws on first access if the host activity is not a LocationActivity.
     */
    private val parentActivity by lazy {
        requireActivity() as LocationActivity
    }

    companion object {

        private const val SEARCH_QUERY: String = "SEARCH_QUERY"

        private const val OWNER_IDS: String = "OWNER_IDS"


        /**
         * A null ownerIds stores a null array, which onViewCreated reads back as no owner filter.
         */
        fun newInstance(searchQuery: String? = null, ownerIds: List<Int>? = null) =
            AvailableLicencesFragment().apply {
                arguments = Bundle().apply {
                    putString(SEARCH_QUERY, searchQuery)
                    putIntArray(OWNER_IDS, ownerIds?.toIntArray())
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAvailableLicensesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null query is saved as an empty string.
        outState.putString(SEARCH_QUERY, filters.searchQuery ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val searchQuery: String = arguments?.getString(SEARCH_QUERY) ?: ""
        val ownerIds: List<Int>? = arguments?.getIntArray(OWNER_IDS)?.toList()

        // A blank argument leaves filters.searchQuery at its default and the search bar untouched.
        if (searchQuery.isNotBlank()) {
            filters.searchQuery = searchQuery
            binding.searchBar.setQueryString(searchQuery, false)
        }
        ownerIds?.let {
            filters.ownerIds = it
        }
        /*
         * Check for online connection
         */
        binding.availableList.visibility = if (App.isOnline()) View.VISIBLE else View.GONE
        // Offline hides the list and shows the placeholder. Online makes the placeholder INVISIBLE
        // rather than GONE.
        binding.offlinePlaceholder.visibility = if (App.isOnline()) View.INVISIBLE else View.VISIBLE

        binding.availableList.layoutManager = LinearLayoutManager(context)
        binding.availableList.adapter = adapter

        // The spinner starts on and is cleared by the fisheries observer after a success or an
        // error, or by loadFisheries when offline.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadFisheries()
        }
        binding.searchBar.addOnQueryChangedDebouncedListener {
            // Blank text is stored as null rather than as an empty string.
            filters.searchQuery = it.ifBlank { null }
            adapter.submitList(filters.apply(fisheries))
        }

        ownersFilterItem =
            FiltersOwnerItem(requireContext()).apply {
                // Clearing every owner sets ownerIds to null instead of an empty list.
                onChangeListener = { items ->
                    filters.ownerIds = items.map {
                        (it.value as OwnersFilterDialog.OwnerData).id
                    }.ifEmpty {
                        null
                    }
                    adapter.submitList(filters.apply(fisheries))
                }
            }
        binding.bottomFilters.addItem(ownersFilterItem)

        attachObservers()
        parentActivity.withoutLocationAccess {
            parentActivity.deviceLocation.x(Const.POLAND_CENTER)
        }
    }

    private fun attachObservers() {
        viewModel.fisheries.observe(viewLifecycleOwner, {
            it.ifSuccess { fisheryPaginated ->
                fisheries =
                    fisheryPaginated.data.sortedBy {
                        it.userDistance
                    }

                // An empty result shows the no-items view only when online, because the offline
                // placeholder already covers that case.
                if (fisheries.isEmpty()) {
                    if (App.isOnline()) {
                        binding.availableList.visibility = View.GONE
                        binding.availableNoItems.visibility = View.VISIBLE
                    }
                } else {
                    binding.availableNoItems.visibility = View.GONE
                    binding.availableList.visibility = View.VISIBLE
                    adapter.submitList(filters.apply(fisheries))

                    // Options are distinct by owner id, and fisheries without an owner are
                    // skipped. An owner is pre-checked only if its id is in filters.ownerIds, so a
                    // null filter leaves every option unchecked.
                    ownersFilterItem.items =
                        fisheryPaginated.data.mapNotNull { it.owner }.distinctBy { it.id }.map {
                            OwnersFilterDialog.OwnerItem(
                                OwnersFilterDialog.OwnerData(it.id, it.name),
                                filters.ownerIds?.contains(it.id) == true
                            )
                        }
                }
            }
            it.ifError { error ->
                requireContext().showToast(error ?: getString(R.string.server_error))
            }
            binding.swipeRefreshLayout.isRefreshing = false
        })
        // The initial online state is applied directly in onViewCreated. Going offline empties the
        // adapter, but fisheries is kept for the next filter pass.
        App.connectionStatus.observeIgnoreFirst(viewLifecycleOwner) { isOnline ->
            binding.availableList.visibility = if (isOnline) View.VISIBLE else View.GONE
            binding.offlinePlaceholder.visibility = if (isOnline) View.INVISIBLE else View.VISIBLE

            if (isOnline) {
                loadFisheries()
            } else {
                adapter.submitList(emptyList())
            }
        }
        // Every location emission triggers a new load.
        parentActivity.deviceLocation.observe(viewLifecycleOwner) {
            binding.locationPlaceholder.visibility = if (it.e()) View.VISIBLE else View.GONE

            loadFisheries()
        }
    }

    private fun loadFisheries() {
        // Stops the spinner when offline. Inside withInternetConnection the spinner is turned on
        // again before the view model is asked to load.
        if (!App.isOnline()) binding.swipeRefreshLayout.isRefreshing = false
        withInternetConnection {
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.loadFisheries(parentActivity.deviceLocation.f())
        }
    }

}
