/*
 * Lists fisheries with distance, owner, favorite star and license icons, and can narrow them by
 * several criteria. updateFisheries loads data into both the ArrayAdapter's own list and
 * allFisheries, optionally adding a null placeholder at a random on-screen slot. filterFisheries
 * later rebuilds the shown list from allFisheries. getView binds real items through a cached
 * ViewHolder and inflates a bare row for the placeholder. Every notifyDataSetChanged also reports
 * to the optional DataChangeListener.
 */
package pl.nortalor.app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import pl.nortalor.app.R
import pl.nortalor.app.model.Fishery
import java.util.Locale
import java.util.Random

class DistanceListAdapter(context: Context, private val mResourceId: Int, private val hideIcons: Boolean?, private val insertPlaceholder: Boolean?, private val changeListener: DataChangeListener?) : ArrayAdapter<Fishery>(context, mResourceId), Filterable {
    private val mInflater: LayoutInflater
    /**
     * Holds the full result of the last updateFisheries call, placeholder included, and
     * filterFisheries reads from it. The ArrayAdapter's own list holds only what is shown.
     */
    private var allFisheries: ArrayList<Fishery?> = ArrayList()

    /**
     * Looks up each row view once per inflated layout and stores it in the holder. The location
     * line is hidden here, yet getView still fills in its text.
     */
    private fun bindViews(holder: ViewHolder, view: View) {
        holder.setNameView(view.findViewById<View>(R.id.item_textView) as TextView)
        holder.setOwnerView(view.findViewById<View>(R.id.item_owner) as TextView)
        holder.setLocationView(view.findViewById<View>(R.id.item_location) as TextView)
        holder.getLocationView()!!.visibility = View.GONE
        holder.setDistanceView(view.findViewById<View>(R.id.item_distance) as TextView)
        holder.setFishView(view.findViewById<View>(R.id.item_fish) as ImageView)
        holder.setHookView(view.findViewById<View>(R.id.item_hook) as ImageView)
        holder.setStarView(view.findViewById<View>(R.id.item_star) as ImageView)
    }

    /**
     * Each flag set to false lets every fishery pass that test; set to true, it requires the
     * matching property, e.g. pzw=true keeps only isPzw() fisheries. An empty owner string
     * disables the owner test, and null placeholders always pass. If the placeholder is the only
     * entry that passes, the shown list is emptied.
     */
    fun filterFisheries(reservoir: Boolean, pzw:Boolean, userLicense: Boolean, canBuy: Boolean,  owner: String) {
        clear()
        for (fishery in allFisheries) {
            if(fishery == null || (((pzw && fishery.isPzw()) || !pzw) &&
                ((fishery.user_license == 1 && userLicense) || !userLicense) &&
                (canBuy && fishery.canBuyLicense() || !canBuy) &&
                ((reservoir && fishery.isReservoir()) || !reservoir) &&
                (owner == "" || (fishery.owner != null && fishery.owner == owner)))
            ) {
                add(fishery)
            }
        }

        if(count == 1 && getItem(0) == null) {
            clear()
            notifyDataSetInvalidated()
            return
        }

        if(!isEmpty) {
            notifyDataSetChanged()
        } else {
            notifyDataSetInvalidated()
        }
    }

    /**
     * Replaces all data. The placeholder slot depends on how many rows fit on screen. For example,
     * 1920 px at density 3.0 gives 640 dp, or 540 after subtracting 100. At 100 dp per row that
     * makes itemsCount 5, so randomInt is drawn from 0..4.
     */
    fun updateFisheries(fisheries: List<Fishery>) {
        val res = context.resources
        val metrics = res.displayMetrics
        val dpHeight = metrics.heightPixels / metrics.density
        val placeholderSpacing = Math.round(dpHeight - 100)
        val layout = res.configuration.screenLayout.and(Configuration.SCREENLAYOUT_SIZE_MASK)
        val layoutExpandable = res.configuration.screenLayout.and(Configuration.SCREENLAYOUT_SIZE_MASK)
        var itemHeight = 100
        if(layout == Configuration.SCREENLAYOUT_SIZE_LARGE) itemHeight = 120
        if(layoutExpandable == Configuration.SCREENLAYOUT_SIZE_XLARGE) itemHeight = 150
        val itemsCount = placeholderSpacing / itemHeight
        Log.d("HEIGHT", "$dpHeight $itemsCount")
        // Random position for the null placeholder item among the rows that fit on screen
        var randomInt = -1
        // When not even one row fits, randomInt stays -1, which matches no index, so no
        // placeholder is added.
        if(itemsCount > 0) {
            val item = Random()
            randomInt = item.nextInt(itemsCount)
            // A draw past the last fishery is redrawn once. The second draw is kept even if it is
            // still past the end, and the append below handles that case.
            if(randomInt > fisheries.size - 1)
                randomInt = item.nextInt(itemsCount)
            Log.d("wylosowana", randomInt.toString())
        }
        allFisheries.clear()
        clear()
        for(i: Int in fisheries.indices) {
            // The placeholder goes before the fishery at randomInt, in both lists, so later
            // filtering keeps it.
            if (insertPlaceholder == true && i == randomInt) {
                add(null)
                allFisheries.add(null)
            }
            add(fisheries[i])
            allFisheries.add(fisheries[i])

        }
        // A slot at or beyond the list size puts the placeholder at the end; for example, 3
        // fisheries with randomInt 4 append it after the third. With empty input, the placeholder
        // becomes the only entry.
        if(insertPlaceholder == true && randomInt >= fisheries.size) {
            add(null)
            allFisheries.add(null)
        }

        // A placeholder on its own is removed from the shown list, but allFisheries still holds
        // it.
        if(insertPlaceholder == true && count == 1 && getItem(0) == null) {
            clear()
            notifyDataSetInvalidated()
            return
        }

        if(!isEmpty) {
            notifyDataSetChanged()
        } else {
            notifyDataSetInvalidated()
        }
    }

    fun updateFavorite(position: Int, favorite: Int) {
        // Skips -1 and placeholder rows. The favorite is written onto the Fishery object held in
        // the list, and then the rows are redrawn.
        if(position != -1 && getItem(position) != null && position < count) {
            val item = getItem(position)
            item!!.favorite = favorite
            notifyDataSetChanged()
        }
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val holder: ViewHolder
        val item: Fishery?
        var view: View
        item = getItem(position)
        if (item != null) {
            // Only views tagged with a ViewHolder are reused. Placeholder rows are inflated
            // without a tag, so they are never recycled for real items.
            if (convertView == null || convertView.tag == null) {
                holder = ViewHolder()
                view = mInflater.inflate(mResourceId, viewGroup, false)
                bindViews(holder, view)
                view.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                view = convertView
            }
            // Unless hideIcons is true, the star and hook are made invisible and the fish
            // background is cleared; their images are still set below.
            if (hideIcons!= true) {
                holder.getStarView()!!.visibility = View.INVISIBLE
                holder.getHookView()!!.visibility = View.INVISIBLE
                holder.getFishView()!!.setBackgroundDrawable(null)
            }
            holder.getNameView()!!.text = item.name
            // Shows one decimal with the default locale's separator; 3.456 appears as 3.5 km.
            holder.getDistanceView()!!.text = String.format(Locale.getDefault(), "%.1f km", item.distance)

            if (item.favorite == 0) {
                holder.getStarView()!!.setImageResource(R.drawable.gwiazdka)
            } else {
                holder.getStarView()!!.setImageResource(R.drawable.star_full)
            }

            holder.getHookView()!!.setImageResource(R.drawable.hook_grey)
            // Any nonzero user_license tints the grey hook blue. A value of 0 clears the tint, so
            // a recycled row does not keep the old one.
            if(item.user_license == 0)
                holder.getHookView()!!.imageTintList = null
            else
                holder.getHookView()!!.imageTintList = ColorStateList.valueOf(context.resources.getColor(R.color.blue))
            if (item.license != null) {
                when (item.license) {
                    "1" -> {
                        holder.getFishView()!!.setImageResource(R.drawable.fish_green)
                    }
                    "2" -> {
                        holder.getFishView()!!.setImageResource(R.drawable.fish_image)
                    }
                    "3" -> {
                        holder.getFishView()!!.setImageResource(R.drawable.no_fishing)
                    }
                }
            }
            holder.getLocationView()!!.text = item.province_name + ", " + item.district_name
            holder.getOwnerView()!!.text = item.owner
            return view
        }
        // For a null placeholder, returns a fresh row of the same layout with no data bound and no
        // tag.
        view = mInflater.inflate(mResourceId, viewGroup, false)
        return view
    }

    /**
     * Also reports to changeListener. With ArrayAdapter's default notify-on-change, clear() and
     * add() pass through here as well.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        if(changeListener != null) {
            changeListener.onDataChanged(this)
        }
    }

    /**
     * Caches a row's views so getView can rebind a recycled row without calling findViewById
     * again; bindViews fills it in.
     */
    inner class ViewHolder {
        private var nameView: TextView? = null
        private var distanceView: TextView? = null
        private var ownerView: TextView? = null
        private var locationView: TextView? = null
        private var starView: ImageView? = null
        private var hookView: ImageView? = null
        private var fishView: ImageView? = null

        fun getNameView(): TextView? {
            return nameView
        }
        fun getDistanceView(): TextView? {
            return distanceView
        }
        fun getOwnerView(): TextView? {
            return ownerView
        }
        fun getLocationView(): TextView? {
            return locationView
        }
        fun getStarView(): ImageView? {
            return starView
        }
        fun getHookView(): ImageView? {
            return hookView
        }
        fun getFishView(): ImageView? {
            return fishView
        }
        fun setNameView(nameView: TextView?) {
            this.nameView = nameView
        }
        fun setOwnerView(ownerView: TextView?) {
            this.ownerView = ownerView
        }
        fun setLocationView(locationView: TextView?) {
            this.locationView = locationView
        }
        fun setStarView(starView: ImageView?) {
            this.starView = starView
        }
        fun setHookView(hookView: ImageView?) {
            this.hookView = hookView
        }
        fun setFishView(fishView: ImageView?) {
            this.fishView = fishView
        }
        fun setDistanceView(distanceView: TextView?) {
            this.distanceView = distanceView
        }
    }

    init {
        mInflater = LayoutInflater.from(context)
    }

    /**
     * Receives this adapter after every notifyDataSetChanged, but not after
     * notifyDataSetInvalidated.
     */
    interface DataChangeListener {
        fun onDataChanged(adapter: ArrayAdapter<Fishery>)
    }
}
