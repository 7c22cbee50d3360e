/*
 * Lists waypoints and offers a select mode in which an action bar replaces the add button. The
 * adapter reports mode and selection changes through its callbacks. This fragment keeps the latest
 * selection for the delete, share and export buttons. Every load ends select mode, so no selection
 * carries over a reload. Editing and importing reload the list when their dialogs finish.
 */
package pl.nortalor.app.activity.favourites.waypoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.database.waypoint.Waypoint
import pl.nortalor.app.databinding.FragmentWaypointsBinding
import pl.nortalor.app.view.dialog.BaseDialog
import pl.nortalor.app.view.dialog.WaypointDialog

/**
 * The user's waypoints: a long tap starts selecting; the selection can be deleted, shared by a code
 * or exported to a GPX file. The add button imports the waypoints shared under a code.
 */
class WaypointsFragment : BaseFragment(), WaypointsAdapter.Callbacks {

    /**
     * Created on first access with LazyThreadSafetyMode.NONE, which uses no locking, so it must
     * only be touched from the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        WaypointsViewModelProvider(this, null, FragmentProvider(this), null, null)() as WaypointsViewModel
    }

    private val adapter = WaypointsAdapter(this)
    private val exporter = WaypointsExporter(this)
    /**
     * Copy of the adapter's selection, updated by onSelectionChanged and emptied whenever select
     * mode ends.
     */
    private var selectedWaypoints = emptyList<Waypoint>()
    private var allSelected = false
    private lateinit var binding: FragmentWaypointsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWaypointsBinding.inflate(inflater, container, false)
        binding.waypointsList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.loadWaypoints() }
        binding.addButton.setOnClickListener { showImportDialog() }
        binding.closeButton.setOnClickListener { adapter.setSelectModeEnabled(false) }
        binding.selectAllButton.setOnClickListener { adapter.setAllIsSelected(!allSelected) }
        binding.deleteButton.setOnClickListener {
            // Each action button does nothing while the selection is empty.
            if (selectedWaypoints.isNotEmpty()) {
                BaseDialog<BaseDialog<*>>().show(requireContext(), DeleteWaypointsDialog(selectedWaypoints, this))
            }
        }
        binding.shareButton.setOnClickListener {
            if (selectedWaypoints.isNotEmpty()) {
                // Only waypoints that have an id are shared; any without one are dropped from the
                // list sent.
                ShareWaypointsDialog(true, selectedWaypoints.mapNotNull { it.id }).show(requireContext())
            }
        }
        binding.exportButton.setOnClickListener {
            if (selectedWaypoints.isNotEmpty()) exporter.export(selectedWaypoints)
        }
        // Starts with the action bar hidden, the add button shown and no stored selection.
        onSelectModeChanged(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getWaypoints().observe(viewLifecycleOwner, FunctionObserver(::onWaypointsLoaded))
        // The spinner is switched on by hand because only a swipe shows it on its own;
        // onWaypointsLoaded switches it off.
        binding.refreshLayout.isRefreshing = true
        viewModel.loadWaypoints()
    }

    private fun onWaypointsLoaded(waypoints: List<Waypoint>) {
        // Select mode is ended before the new list goes in.
        adapter.setSelectModeEnabled(false)
        adapter.submitList(waypoints)
        binding.noDataLabel.isVisible = waypoints.isEmpty()
        binding.refreshLayout.isRefreshing = false
    }

    private fun showImportDialog() {
        // The callback gets a count and an owner, shows them in a success dialog, then reloads the
        // list.
        ShareWaypointsDialog(false) { count, owner ->
            BaseDialog<BaseDialog<*>>().show(context, WaypointsOwnerSuccessDialog(count, owner))
            viewModel.loadWaypoints()
        }.show(requireContext())
    }

    override fun onSelectionChanged(waypoints: List<Waypoint>, allSelected: Boolean) {
        selectedWaypoints = waypoints
        this.allSelected = allSelected
        // Example: with all rows selected the button reads deselect all and shows a full checkbox,
        // so the next tap passes false to setAllIsSelected.
        binding.selectAllText.setText(if (allSelected) R.string.menu_deselect_all else R.string.menu_select_all)
        binding.selectAllIcon.setImageResource(if (allSelected) R.drawable.ic_checkbox_full else R.drawable.ic_checkbox_empty)
    }

    override fun onClickEditButton(waypoint: Waypoint, position: Int) {
        WaypointDialog(authManager, waypoint, editMode = true, myLocationButton = false) {
            viewModel.loadWaypoints()
        }.show(requireContext())
    }

    override fun onSelectModeChanged(enabled: Boolean) {
        // Ending the mode clears the stored selection and the select-all state before the bar is
        // hidden.
        if (!enabled) onSelectionChanged(emptyList(), false)
        binding.actionsBar.isVisible = enabled
        binding.addButton.isVisible = !enabled
    }
}
