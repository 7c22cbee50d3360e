/*
 * Shows waypoints as rounded list rows and tracks a multi-selection keyed by each waypoint's
 * localId. A long press on a row adds that waypoint to the selection and switches the adapter into
 * select mode. In select mode each row tap toggles its checkbox and its entry in the selection
 * map. setAllIsSelected and setSelectModeEnabled change the same shared map and mode flag, then
 * rebind every row. Each change to the selection or mode is reported through Callbacks.
 */
package pl.nortalor.app.activity.favourites.waypoints

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.utils.Dimens as DisplayUtils
import geo.GeoPoint
import java.util.LinkedHashMap
import pl.nortalor.app.database.waypoint.Waypoint
import pl.nortalor.app.databinding.ItemWaypointBinding

class WaypointsAdapter(private val callbacks: Callbacks) :
    ListAdapter<Waypoint, WaypointsAdapter.ViewHolder>(Diff()) {

    /**
     * Converted from 15dp to pixels once and applied only to the outer corners of the first and
     * last rows.
     */
    private val cornerRadius = DisplayUtils.dpToPx(15f)
    /**
     * Holds one entry per localId. Insertion order is kept, so lists handed to callbacks follow
     * the order of selection. onCurrentListChanged leaves it untouched.
     */
    private val selectedWaypoints: LinkedHashMap<Int, Waypoint> = LinkedHashMap()
    /**
     * Read at bind time to decide whether the checkbox shows and whether a tap toggles selection
     * or a long press starts it.
     */
    private var selectMode: Boolean = false

    interface Callbacks {
        fun onSelectionChanged(waypoints: List<Waypoint>, allSelected: Boolean)
        fun onClickEditButton(waypoint: Waypoint, position: Int)
        fun onSelectModeChanged(enabled: Boolean)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCurrentListChanged(
        previousList: MutableList<Waypoint>,
        currentList: MutableList<Waypoint>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Rebinds every row, because the separator and the rounded corners depend on whether a row
        // is first or last. For example, after an append the former last row must regain its
        // separator.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAllIsSelected(selected: Boolean) {
        // Selecting all overwrites the entries by localId, so the ones already selected are not
        // duplicated.
        if (selected) {
            for (item in currentList) {
                selectedWaypoints[item.localId] = item
            }
        } else {
            selectedWaypoints.clear()
        }
        callbacks.onSelectionChanged(
            waypoints = selectedWaypoints.values.toList(),
            allSelected = selected
        )
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectModeEnabled(enabled: Boolean) {
        selectMode = enabled
        // Enabling keeps the existing entries, such as the one a long press adds just before
        // calling this.
        if (enabled.not()) {
            selectedWaypoints.clear()
        }
        callbacks.onSelectModeChanged(enabled = enabled)
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        val binding: ItemWaypointBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWaypointBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        holder.binding.apply {
            name.text = item.name
            location.text = GeoPoint(item.lat, item.lng).format()
            separator.visibility =
                if (position != itemCount - 1) View.VISIBLE else View.GONE
            checkobx.visibility =
                if (selectMode) View.VISIBLE else View.GONE
            // edges[0] marks the first row and edges[1] the last. A single-row list has both, so
            // all four corners are rounded. Middle rows reset to 0, because recycled views may
            // still carry rounded corners.
            arrayOf(position == 0, position == itemCount - 1).let { edges ->
                if (edges.any { it }) {
                    if (edges[0]) {
                        root.cornerRadiusTL = cornerRadius
                        root.cornerRadiusTR = cornerRadius
                    }
                    if (edges[1]) {
                        root.cornerRadiusBL = cornerRadius
                        root.cornerRadiusBR = cornerRadius
                    }
                } else {
                    root.cornerRadius = 0
                }
            }
            root.apply {
                isRippleEnabled = selectMode
                if (selectMode) {
                    // Drops a long-click listener left from a bind made outside select mode.
                    setOnLongClickListener(null)
                    setOnClickListener {
                        // The checkbox itself is not clickable, so the row tap toggles it and
                        // keeps the map in step. With 3 rows, checking the third gives a size of 3
                        // == itemCount, so allSelected is true.
                        checkobx.isChecked = !checkobx.isChecked
                        if (checkobx.isChecked) {
                            selectedWaypoints[item.localId] = item
                        } else {
                            selectedWaypoints.remove(item.localId)
                        }
                        callbacks.onSelectionChanged(
                            waypoints = selectedWaypoints.values.toList(),
                            allSelected = selectedWaypoints.size == itemCount
                        )
                    }
                } else {
                    setOnLongClickListener {
                        // The item is stored before select mode turns on, so the full rebind shows
                        // it checked. Returning true consumes the long press.
                        selectedWaypoints[item.localId] = item
                        callbacks.onSelectionChanged(
                            waypoints = selectedWaypoints.values.toList(),
                            allSelected = selectedWaypoints.size == itemCount
                        )
                        setSelectModeEnabled(true)
                        true
                    }
                }
            }
            checkobx.apply {
                isClickable = false
                // Restored from the map on each bind, since holders are reused for other
                // waypoints.
                isChecked = selectedWaypoints.containsKey(item.localId)
            }
            editButton.setOnClickListener {
                callbacks.onClickEditButton(
                    waypoint = item,
                    position = position
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payload, falls back to a full bind.
            onBindViewHolder(holder, position)
            return
        }
        // The payload carries the new checked state of the item
        holder.binding.apply {
            checkobx.isChecked = payloads[0] as Boolean
        }
    }

}
