/*
 * Shows the fisheries with licenses near a center point and lets the user narrow the list with
 * search text. The location and visibility hooks from LicensesAbstractFragment choose the center
 * and call requestLicenses, which passes it to the presenter. Results come back through onSuccess
 * or onNoResults. The search text lives in filter: it is restored from saved state or the activity
 * controller, kept in step with the search view and the chip row, and reapplied after each
 * successful load. No fetch starts while licensesActivityController is null or reports offline.
 */
package pl.nortalor.app.activity.licenses.fragment

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import pl.nortalor.app.R
import pl.nortalor.app.databinding.FragmentAvailableLicensesBinding
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.Fishery
import pl.nortalor.app.utils.LocationUtil
import pl.nortalor.app.view.filter.HorizontalFilterList

class AvailableLicensesFragment : LicensesAbstractFragment(), AvailableLicensesContract.View {

    /**
     * Bundle key under which filter is written in onSaveInstanceState and read back in
     * onViewCreated.
     */
    val FILTER_ID = "bundle.filter"
    /**
     * Set in onViewCreated. Because it is checked first in onFragmentBecameVisible,
     * short-circuiting keeps binding from being read before the view exists.
     */
    var created: Boolean = false
    /**
     * Set by requestLicenses and never cleared here, so after the first request the
     * visibility-triggered load in onFragmentBecameVisible no longer fires.
     */
    var downloading: Boolean = false
    /**
     * Last location that caused a fetch in onLocationFixed; it is the reference point for the 200
     * m check and is reused by onModuleOff.
     */
    var location: Location? = null
    var visible: Boolean = false
    private lateinit var binding: FragmentAvailableLicensesBinding
    /**
     * Current search text; an empty string means no filtering.
     */
    var filter: String = ""
    private var presenter: AvailableLicensesContract.Presenter? = null
    private var searchView: SearchView? = null
    /**
     * Point sent to the presenter. It starts at the default center and is replaced only when
     * requestLicenses receives a non-null location; pull-to-refresh reuses it.
     */
    var center = LocationUtil.getDefaultCenter()

    /**
     * Lets the adapter keep the chip row in step with filtering: a new filter updates the chip,
     * and removing the filter clears every chip.
     */
    private val filterListener = object : AvailableLicensesAdapter.FilterCallback {
        override fun onRemovedFilter() {
            binding.filters.removeAllItems()
        }

        override fun onFiltered(input: String) {
            binding.filters.updateItem(input)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Results and errors from the presenter come back through this fragment's View methods.
        presenter = AvailableLicensesPresenter(this, autoDisposable)
    }

    override fun onFragmentBecameVisible() {
        visible = true
        // Loads only once the view exists, the list has no adapter and no request has started; it
        // then fetches at the current center.
        if (visible && created && (binding.availableList.adapter == null) && !downloading) {
            if (licensesActivityController != null && !licensesActivityController!!.isOffline()) {
                requestLicenses(null)
            }
        }
    }

    private fun showProgress() {
        val activityController = activityController
        activityController?.showProgress(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAvailableLicensesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        created = true
        val stringSaved = savedInstanceState?.getString(FILTER_ID, "")
        // A non-blank saved filter wins over the controller's. For example, a saved " " is blank,
        // so the controller's filter is used instead.
        filter = if (!stringSaved.isNullOrBlank()) {
            savedInstanceState?.getString(FILTER_ID, "") ?: ""
        } else {
            licensesActivityController?.getFilter() ?: ""
        }
        if (filter != "") {
            filterLicenses(filter)
        }

        // Removing a chip clears the search view. Calling setQuery with submit true fires the
        // query listener, which sets filter to "" and refilters with the empty text.
        binding.filters.addOnItemRemovedListener(object : HorizontalFilterList.OnItemRemovedListener {
            override fun onRemoved() {
                searchView?.setQuery("", true)
                searchView?.clearFocus()
                searchView?.isIconified = true
            }
        })


        binding.availableList.layoutManager = LinearLayoutManager(context)
        // The adapter starts with an empty list and onSuccess fills it. If there is no context, it
        // stays null and filterLicenses does nothing.
        binding.availableList.adapter = context?.let { AvailableLicensesAdapter(it, ArrayList(), filterListener) }
        // Pull-to-refresh calls the presenter directly at the current center, bypassing
        // requestLicenses and the downloading flag.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter?.getFisheries(center) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(FILTER_ID, filter)
    }

    /**
     * With a null location the previous center is kept, so the default center or the last known
     * one is queried.
     */
    private fun requestLicenses(location: Location? = null) {
        downloading = true
        showProgress()
        if (location != null) {
            center = Center(location.latitude, location.longitude)
        }
        presenter?.getFisheries(center)
    }

    override fun onNoLocation() {
        // TODO: Hide location loading

    }

    /**
     * After the data is replaced, the current filter is applied again so the search still narrows
     * the new list.
     */
    override fun onSuccess(fisheries: List<Fishery>) {
        (binding.availableList.adapter as AvailableLicensesAdapter).updateFisheries(fisheries)
        binding.availableNoItems.visibility = View.GONE
        val activityController = activityController
        activityController?.showProgress(false)
        if (filter != "") {
            filterLicenses(filter)
        }
    }

    override fun onNoResults() {
        binding.availableNoItems.visibility = View.VISIBLE
        val activityController = activityController
        activityController?.showProgress(false)
    }

    private fun showDefaultLocationTitle(visibility: Boolean,
                                         isProgressVisibile: Boolean = true,
                                         isTextVisible: Boolean = true,
                                         textID: Int = R.string.fixing_location,
                                         isSubTextVisible: Boolean = false,
                                         subText: Int = R.string.default_location_results) {
        //TODO: if possible add location title to the screen
    }

    /**
     * For example, a fix 150 m from the stored location is ignored, while one 250 m away triggers
     * a fetch. The location is stored only when a fetch is actually made.
     */
    override fun onLocationFixed(location: Location) {
        showDefaultLocationTitle(false)
        // Fetch only if 200m diff
        if (this.location == null || this.location!!.distanceTo(location) >= 200) {
            if (licensesActivityController != null && !licensesActivityController!!.isOffline()) {
                requestLicenses(location)
                this.location = location
            }
        }
    }

    override fun onNoPermissionGranted() {
        showDefaultLocationTitle(true, isProgressVisibile = false, isTextVisible = false, isSubTextVisible = true, subText = R.string.default_location_results)
        if (licensesActivityController != null && !licensesActivityController!!.isOffline()) {
            requestLicenses(null)
        }
    }

    /**
     * Fetches at the approximate point without storing it in this.location, so the next fixed
     * location is still compared against the last fixed one, or always fetches if there was none.
     */
    override fun onNewApproximateLocation(location: Location?) {
        if (location != null) {
            showDefaultLocationTitle(true,
                    isProgressVisibile = true,
                    isTextVisible = true,
                    textID = R.string.fixing_location,
                    isSubTextVisible = true,
                    subText = R.string.approximate_location_result)
            if (licensesActivityController != null && !licensesActivityController!!.isOffline()) {
                requestLicenses(location)
            }
        }
    }

    /**
     * Passes the last fixed location; when it is null, the current center is kept.
     */
    override fun onModuleOff() {
        showDefaultLocationTitle(true, isProgressVisibile = false, isTextVisible = false, isSubTextVisible = true, subText = R.string.default_location_results)
        if (licensesActivityController != null && !licensesActivityController!!.isOffline()) {
            requestLicenses(location)
        }
    }

    override fun onFixingStarted() {
        showDefaultLocationTitle(true, subText = 0)
    }

    /**
     * Submitting only refilters and hides the keyboard, while each text change also stores the
     * text in filter. Returning false leaves SearchView's default handling in place.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchItem = menu.findItem(R.id.action_search)
        searchView = searchItem.actionView as SearchView
        searchView?.inputType = 145 or 32
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                filterLicenses(query)
                searchView?.clearFocus()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filter = newText
                filterLicenses(newText)
                return false
            }
        })
    }

    /**
     * Does nothing until the list holds an AvailableLicensesAdapter.
     */
    fun filterLicenses(text: String) {
        if (binding.availableList.adapter != null && binding.availableList.adapter is AvailableLicensesAdapter) {
            (binding.availableList.adapter as AvailableLicensesAdapter).filter.filter(text)
        }
    }
}
