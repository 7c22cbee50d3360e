/*
 * Tells a RecyclerView list differ that two Waypoint entries are the same row when their ids
 * match, and that the row must be redrawn when its name, lat or lng changed.
 */
package pl.nortalor.app.activity.favourites.waypoints

import androidx.recyclerview.widget.DiffUtil

import pl.nortalor.app.database.waypoint.Waypoint

class Diff : DiffUtil.ItemCallback<Waypoint>() {

    override fun areItemsTheSame(oldItem: Waypoint, newItem: Waypoint) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Waypoint, newItem: Waypoint): Boolean {
        return oldItem.name == newItem.name &&
                oldItem.lat == newItem.lat &&
                oldItem.lng == newItem.lng
    }
}
