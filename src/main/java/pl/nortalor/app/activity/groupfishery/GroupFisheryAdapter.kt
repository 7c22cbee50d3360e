/*
 * Backs a list of fisheries in which each row shows a fishery's name. Tapping a name opens the map
 * in fisheries mode with every fishery in the list, zoomed to the tapped one. A row is inflated
 * from group_fishery_item only when no recycled view is supplied, and getItemId uses the position
 * as the id.
 */
package pl.nortalor.app.activity.groupfishery

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import pl.nortalor.app.R
import pl.nortalor.app.activity.map.MapActivity
import pl.nortalor.app.activity.map.MapMode
import pl.nortalor.app.model.MapFishery
import pl.nortalor.app.model.ShortFishery

class GroupFisheryAdapter(
    val context: Context,
    val fisheries: ArrayList<ShortFishery>
) : BaseAdapter() {
    override fun getCount(): Int {
        return fisheries.size
    }

    override fun getItem(position: Int): Any {
        return fisheries[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // A recycled row is reused when one is passed in. Otherwise a new row is inflated without
        // a parent.
        var localConvertView = convertView
        if (localConvertView == null) {
            localConvertView = inflater.inflate(R.layout.group_fishery_item, null)
        }
        localConvertView?.findViewById<TextView>(R.id.group_fishery_item_name)?.let {
            it.text = fisheries[position].name
        }
        // The listener is set again on every bind, so a recycled row opens the map for its current
        // position rather than the one it first showed.
        localConvertView?.findViewById<TextView>(R.id.group_fishery_item_name)?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, MapActivity::class.java)
                // The whole list is converted, not just the tapped item. For example, tapping
                // position 2 of 5 sends five map fisheries and zooms to the third fishery's id.
                val mapFisheries = ArrayList<MapFishery>(fisheries.map{ MapFishery.toMapFishery(it) })
                intent.putExtra("FISHERIES_ID", ArrayList(mapFisheries))
                intent.putExtra("MAP_MODE", MapMode.FISHERIES)
                intent.putExtra("MAP_ZOOM_TO_ID", fisheries[position].id)
                context.startActivity(intent)
            }
        })
        return localConvertView
    }
}
