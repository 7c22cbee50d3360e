/*
 * Orders waypoints newest first by comparing createdAt with the arguments swapped, so later
 * timestamps sort ahead.
 */
package pl.nortalor.app.activity.favourites.waypoints

import java.util.Comparator
import pl.nortalor.app.database.waypoint.Waypoint

class CreatedAtDescendingComparator<T> : Comparator<Waypoint> {
    override fun compare(o1: Waypoint, o2: Waypoint): Int {
        return compareValues(o2.createdAt, o1.createdAt)
    }
}
