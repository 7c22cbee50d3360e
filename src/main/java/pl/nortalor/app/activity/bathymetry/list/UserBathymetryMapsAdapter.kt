/*
 * Holds an ordered list of bathymetry maps for a RecyclerView, plus a lookup from map index to row
 * position, so that single rows can be refreshed. setUserMaps replaces the list and the lookup
 * together, then redraws everything. setDownloadProgress sends the progress as a payload, and the
 * payload bind path passes it straight to the item's progress bar instead of doing a full rebind.
 * Subclasses fill the rest of each row in prepareListItem.
 */
package pl.nortalor.app.activity.bathymetry.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.database.bathymetry.BathymetryMapIndex

abstract class UserBathymetryMapsAdapter : RecyclerView.Adapter<UserBathymetryMapsAdapter.ViewHolder>() {

    private var userMaps: List<BathymetryMap> = listOf()
    /**
     * Rebuilt only in setUserMaps. If two maps share an index, the later position overwrites the
     * earlier one.
     */
    private val userMapsDict: HashMap<BathymetryMapIndex, Int> = HashMap()

    /**
     * A hit in the dictionary is constant-time. On a miss it scans the list with indexOf, which
     * returns -1 when the map is absent.
     */
    private fun getUserMapPosition(map: BathymetryMap): Int = userMapsDict[map.index] ?: userMaps.indexOf(map)

    abstract fun prepareListItem(item: UserBathymetryMapItem, map: BathymetryMap, holder: ViewHolder, position: Int)

    override fun getItemCount(): Int = userMaps.size

    fun setDownloadProgress(userMap: BathymetryMap, progress: Float) {
        notifyItemChanged(getUserMapPosition(userMap), progress)
    }

    fun setUserMaps(userMaps: List<BathymetryMap>) {
        this.userMaps = userMaps
        userMapsDict.clear()
        userMaps.forEachIndexed { i, map ->
            userMapsDict[map.index] = i
        }
        notifyDataSetChanged()
    }

    fun updateUserMap(userMap: BathymetryMap) {
        notifyItemChanged(getUserMapPosition(userMap))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = parent.context.run {
        ViewHolder(UserBathymetryMapItem(this))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = holder.item
        val map = userMaps[position]
        item.setUserMap(map)
        // Runs after setUserMap, so the subclass works on an item that already shows this map.
        prepareListItem(item, map, holder, position)
    }

    /**
     * Only the first payload is read, and it must be the Float sent by setDownloadProgress for the
     * cast to succeed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val item = holder.item
            item.showProgressBar(payloads[0] as Float)
        }
    }

    inner class ViewHolder(val item: UserBathymetryMapItem) : RecyclerView.ViewHolder(item)

}
