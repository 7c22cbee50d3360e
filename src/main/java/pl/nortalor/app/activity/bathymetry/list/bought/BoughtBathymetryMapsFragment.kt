/*
 * Lists the signed-in user's purchased bathymetry maps and routes each row's actions to
 * activation, download, re-purchase or display. On start (and on swipe-to-refresh or a connection
 * change) loadMaps asks the view model for data; the bathymetryMaps observer sorts the result,
 * caches it in userMaps, runs it through the shared filters and hands it to the adapter. The
 * search bar edits the same filters and re-applies them to the cached list without reloading.
 * Download progress flows from each BathymetryMap into the adapter through downloadObserver. The
 * adapter must be created in onViewCreated before attachObservers, because every observer writes
 * to it.
 */
package pl.nortalor.app.activity.bathymetry.list.bought

import android.annotation.SuppressLint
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
import pl.nortalor.app.activity.base.showLoginScreen
import pl.nortalor.app.activity.bathymetry.list.LargeFileDialog
import pl.nortalor.app.activity.bathymetry.list.UserBathymetryMapsFilters
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.databinding.FragmentMyBathymetryMapsBinding
import pl.nortalor.app.utils.toHM
import pl.nortalor.app.utils.toReadableDMY
import pl.nortalor.app.utils.withInternetConnection
import pl.nortalor.app.utils.ext.observeIgnoreFirst
import pl.nortalor.app.view.dialog.BaseDialog
import java.util.Calendar
import java.util.Date

class BoughtBathymetryMapsFragment : BaseFragment() {

    private lateinit var binding: FragmentMyBathymetryMapsBinding
    private lateinit var adapter: BoughtBathymetryMapsAdapter

    /**
     * Sorted copy of the last loaded list; it stays null until the first emission, so search edits
     * made before then change nothing.
     */
    private var userMaps: List<BathymetryMap>? = null
    private val filters = UserBathymetryMapsFilters()

    private val viewModel by viewModel<BoughtBathymetryMapsViewModel>()

    private fun attachObservers() {
        viewModel.bathymetryMaps.observe(viewLifecycleOwner) {
            binding.noMapsToShow.visibility =
                if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.visibility =
                if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.swipeRefreshLayout.isRefreshing = false

            // Descending order on Booleans puts true first, so ready maps lead, then activatable,
            // then downloadable, with higher licence ids first among equals. A ready map therefore
            // precedes an activatable one whatever their licence ids. Every map is expected to
            // carry a licence here.
            userMaps = it.sortedWith(
                compareByDescending<BathymetryMap> { userMap -> userMap.isReadyToShow() }
                    .thenByDescending { userMap -> userMap.isActivatable() }
                    .thenByDescending { userMap -> userMap.isDownloadable() }
                    .thenByDescending { userMap -> userMap.licence!!.id }
            )
            // Filtering goes through the cached sorted copy, so the search listener can later
            // re-filter it without a new load.
            adapter.setUserMaps(filters.apply(userMaps!!))

            // Downloads still running from an earlier load are re-attached so their progress keeps
            // reaching the adapter after a refresh.
            requireActivity().let { activity ->
                it.forEach { userMap ->
                    if (userMap.isBeingDownloaded) {
                        userMap.attachDownloadObserver(activity, downloadObserver)
                    }
                }
            }
        }
        viewModel.showMap.observe(viewLifecycleOwner) {
            startActivity(BathymetryMapActivity.newIntent(requireContext(), it))
        }
        viewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.server_error, Toast.LENGTH_LONG).show()
        }
        // A connection change reloads through loadMaps, which still skips the request when nobody
        // is logged in.
        App.connectionStatus.observeIgnoreFirst(viewLifecycleOwner) { loadMaps() }
    }

    /**
     * The getter builds a new observer object on each access; both callbacks only forward to the
     * adapter.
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

    private val actionButtonClickListener =
        object : BoughtBathymetryMapsAdapter.ActionButtonClickListener {
            override fun onActivateClick(map: BathymetryMap) {
                withInternetConnection {
                    showActivateMapDialog(map)
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onDownloadClick(map: BathymetryMap) {
                withInternetConnection {
                    // A missing remote size counts as 0 bytes. The first lambda starts the
                    // download and the second redraws the whole list.
                    LargeFileDialog.showOrRunOnConfirm(requireContext(), map.remoteData?.map?.approxFileSize ?: 0,{
                        map.downloadMapFile(
                            requireActivity(),
                            downloadObserver
                        )
                    }, {
                        adapter.notifyDataSetChanged()
                    })
                }
            }

            override fun onBuyAgainClick(map: BathymetryMap) {
                withInternetConnection {
                    // Opens the fishery's details with its map id so the map can be bought again.
                    FisheryDetailsActivity.startActivity(
                        requireContext(), map.fisheryId,
                        3, map.mapId
                    )
                }
            }

            override fun onShowClick(map: BathymetryMap) {
                startActivity(
                    BathymetryMapActivity.newIntent(requireContext(), map)
                )
            }
        }

    private fun loadMaps() {
        // When logged out, the spinner is not started, so the list keeps whatever it last showed.
        if (authManager.isUserLoggedIn()) {
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.loadMaps()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMyBathymetryMapsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as TabActivity).let { activity ->
            authManager.requestLogin {
                if (it == null) {
                    showLoginScreen(activity)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Loading on every start refreshes the list each time the fragment becomes visible again.
        loadMaps()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BoughtBathymetryMapsAdapter(actionButtonClickListener)
        binding.recyclerView.adapter = adapter
        binding.searchBar.addOnQueryChangedDebouncedListener {
            // Clearing mapIds means the map preselected from the intent stops narrowing the list
            // once the user edits the search.
            filters.searchQuery = if (it.isBlank()) null else it
            filters.mapIds = null
            userMaps?.run {
                adapter.setUserMaps(filters.apply(this))
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { loadMaps() }

        // Bought tab opened with a selected map: narrow the list down to it.
        val boughtMap =
            requireActivity().intent.getSerializableExtra("SELECTED_USER_MAP") as BathymetryMap?
        if (requireActivity().intent.getBooleanExtra(
                "GO_TO_BOUGHT_TAB",
                false
            ) && boughtMap != null
        ) {
            binding.searchBar.setQueryString(boughtMap.fisheryName, false)
            // Only the ids are set here; they take effect when the first list reaches the
            // observer.
            filters.mapIds = listOf(boughtMap.mapId)
        }

        attachObservers()
    }

    private fun showActivateMapDialog(map: BathymetryMap) {
        // The end date is now plus subscriptionPeriod days; a period of 30 moves it 30 days ahead,
        // with Calendar rolling over month and year ends.
        val subscriptionEnd = Calendar.getInstance().also {
            it.time = Date()
            it.add(Calendar.DAY_OF_YEAR, map.licence!!.subscriptionPeriod)
        }

        BaseDialog<BaseDialog<*>>().show(requireActivity()) {
            setTitle(R.string.map_activate_title)
            setPrimaryButton(R.string.activate) {
                // The dialog closes before activation starts, so a second tap cannot activate the
                // map twice.
                dismiss()
                viewModel.activateMap(map)
            }
            setSecondaryButton(R.string.cancel) {
                dismiss()
            }
            // The message receives the fishery name and the subscription end as time followed by
            // date.
            addContent(
                R.string.map_activate_msg,
                map.fisheryName,
                "${subscriptionEnd.time.toHM()}, ${subscriptionEnd.time.toReadableDMY()}"
            )
        }
    }
}
