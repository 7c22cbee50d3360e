/*
 * Holds the sorted waypoint list as LiveData and runs repository loads, deletions and remote syncs
 * in viewModelScope coroutines. loadWaypoints must publish a list before removeWaypoints runs,
 * because removeWaypoints edits the current value instead of reloading it.
 */
package pl.nortalor.app.activity.favourites.waypoints

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.App
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.database.waypoint.Waypoint
import pl.nortalor.app.repository.WaypointsRepository

class WaypointsViewModel(private val waypointsRepo: WaypointsRepository) : BaseViewModel() {

    private val _waypoints: MutableLiveData<List<Waypoint>> = MutableLiveData()

    /**
     * Ascending order: non-highlighted before highlighted (false sorts first), then oldest
     * createdAt first within each group.
     */
    private fun sortWaypoints(list: List<Waypoint>): List<Waypoint> {
        return list
            .sortedWith(compareBy({ it.isHighlighted }, { it.createdAt.time }))
    }

    fun getWaypoints(): LiveData<List<Waypoint>> {
        return _waypoints
    }

    fun loadWaypoints() {
        viewModelScope.launch {
            _waypoints.value = sortWaypoints(waypointsRepo.getWaypoints())
        }
    }

    fun removeWaypoints(waypoints: List<Waypoint>) {
        viewModelScope.launch {
            // Remove from database
            waypoints.forEach { waypointsRepo.deleteWaypoint(it) }

            // Remove from watched live data
            val newWaypointsList = _waypoints.value!!.toMutableList()
            // Removal matches by equality against a set, and observers are notified only when
            // something was actually removed.
            if (newWaypointsList.removeAll(waypoints.toSet())) {
                _waypoints.value = newWaypointsList
            }

            // Synchronize with remote
            if (App.isOnline()) {
                // The local deletion has already happened even when offline; only this remote sync
                // is skipped then.
                waypointsRepo.synchronizeWithRemote(true)
            }
        }
    }

    fun synchronizeWithRemote() {
        viewModelScope.launch {
            if (App.isOnline()) {
                waypointsRepo.synchronizeWithRemote(true, true)
            }
        }
    }
}
