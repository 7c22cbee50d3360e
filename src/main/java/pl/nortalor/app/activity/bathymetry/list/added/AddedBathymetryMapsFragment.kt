/*
 * Shows the logged-in user's activated bathymetry maps in a searchable, pull-to-refresh list,
 * where each map can be downloaded or opened. onViewCreated builds the adapter and wires search,
 * refresh and an optional pre-filter from the launching intent, then attaches observers; onStart
 * calls loadMaps, and the result arrives later through the view model's LiveData. Each delivered
 * list is sorted, kept in userMaps and passed through filters before the adapter sees it, so a
 * search change re-filters the list without reloading it. Download progress and completion flow
 * back into the adapter through downloadObserver.
 */
package pl.nortalor.app.activity.bathymetry.list.added

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.base.TabActivity
import pl.nortalor.app.activity.base.showLogin
import pl.nortalor.app.activity.bathymetry.list.LargeFileDialog
import pl.nortalor.app.activity.bathymetry.list.UserBathymetryMapsFilters
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.databinding.FragmentAddedBathymetryMapsBinding
import pl.nortalor.app.utils.withInternetConnection
import pl.nortalor.app.utils.ext.observeIgnoreFirst

class AddedBathymetryMapsFragment : BaseFragment() {

    private val viewModel: AddedBathymetryMapsViewModel by viewModel()

    /**
     * Last unfiltered list, sorted by descending mapId. It stays null until the first load
     * arrives, so a search change made before then leaves the adapter untouched.
     */
    private var userMaps: List<BathymetryMap>? = null
    /**
     * Holds the search query and map-id restriction applied to every list handed to the adapter.
     */
    private val filters = UserBathymetryMapsFilters()

    private lateinit var binding: FragmentAddedBathymetryMapsBinding
    private lateinit var adapter: AddedBathymetryMapsAdapter

    private fun loadMaps() {
        // With no user logged in, no request is made and this method does not turn the spinner on.
        if (authManager.isUserLoggedIn()) {
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.loadMaps()
        }
    }

    fun attachObservers() {
        viewModel.bathymetryMaps.observe(viewLifecycleOwner) { maps ->

            binding.noMapsToShow.visibility = if(maps.isEmpty()) {View.VISIBLE} else { View.GONE}
            binding.recyclerView.visibility = if(maps.isEmpty()) {View.GONE} else { View.VISIBLE}
            binding.swipeRefreshLayout.isRefreshing = false

            // For example, maps with ids 3, 7 and 5 are stored in the order 7, 5, 3.
            userMaps = maps.sortedByDescending { it.mapId }
            adapter.setUserMaps(filters.apply(userMaps!!))

            val activity = requireActivity()
            // Maps already marked as downloading get the observer attached again, so their
            // progress keeps reaching this adapter.
            for (map in maps) {
                if (map.isBeingDownloaded) map.attachDownloadObserver(activity, downloadObserver)
            }
        }
        // Every emitted error shows the same generic server-error toast, whatever message it
        // carries.
        viewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.server_error, Toast.LENGTH_LONG).show()
        }
        // Reload whenever the connection status changes after the initial value
        App.connectionStatus.observeIgnoreFirst(viewLifecycleOwner) {
            loadMaps()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddedBathymetryMapsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as TabActivity
        // A null result from the login request opens the login screen from the hosting tab
        // activity.
        authManager.requestLogin { dto ->
            if (dto == null) {
                showLogin(
                    activity,
                    populateFisheryList = false
                )
            }
        }
    }

    /**
     * Because loading runs in onStart, the list reloads each time the fragment becomes visible
     * again.
     */
    override fun onStart() {
        super.onStart()
        loadMaps()
    }

    @SuppressLint("NotifyDataSetChanged")
    private val actionButtonClickListener = object : AddedBathymetryMapsAdapter.ActionButtonClickListener {
        override fun onDownloadClick(map: BathymetryMap) {
            withInternetConnection {
                // When the remote file size is unknown, 0L is passed to the dialog.
                LargeFileDialog.showOrRunOnConfirm(
                    requireContext(),
                    map.remoteData?.map?.approxFileSize ?: 0L,
                    onConfirm = {
                        map.downloadMapFile(requireActivity(), downloadObserver)
                    },
                    onCancel = {
                        adapter.notifyDataSetChanged()
                    }
                )
            }
        }

        override fun onShowClick(map: BathymetryMap) {
            startActivity(BathymetryMapActivity.newIntent(requireContext(), map))
        }
    }

    /**
     * Each read of this property builds a new observer object, and every one forwards events to
     * the current adapter.
     */
    private val downloadObserver: BathymetryMap.DownloadProcessObserver
        get() = object : BathymetryMap.DownloadProcessObserver {
            override fun onProgress(userMap: BathymetryMap, progress: Float) {
                adapter.setDownloadProgress(userMap, progress)
            }
            override fun onFinish(userMap: BathymetryMap) {
                adapter.updateUserMap(userMap)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = AddedBathymetryMapsAdapter(actionButtonClickListener)
        binding.recyclerView.adapter = adapter

        binding.searchBar.addOnQueryChangedDebouncedListener {
            // A blank query clears the text filter. Clearing mapIds means a pre-filter taken from
            // the intent lasts only until the first query change.
            filters.searchQuery = if (it.isNotBlank()) it else null
            filters.mapIds = null
            userMaps?.let { maps ->
                adapter.setUserMaps(filters.apply(maps))
            }
        }

        binding.addFirstMapButton.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app-vendor.example/dokumentacja/aplikacja-desktopowa#/toutorial/first-map/index")
                )
            )
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            loadMaps()
        }

        val intent = requireActivity().intent
        // This extra is read only in onViewCreated, so it applies when the view is first created.
        val dataMap = intent.getSerializableExtra("SELECTED_USER_MAP") as BathymetryMap?

        // Opened for a specific map: pre-filter the list to show only that map
        if (requireActivity().intent.getBooleanExtra("GO_TO_ADDED_TAB", false)
            && dataMap != null
        ) {
            // The search bar shows the map's fishery name, and the filter is limited to that one
            // mapId, so only this map appears once data arrives.
            binding.searchBar.setQueryString(dataMap.fisheryName, false)
            filters.mapIds = listOf(dataMap.mapId)
        }

        // Observers are attached last because the maps observer writes into the adapter created
        // above.
        attachObservers()
    }
}
