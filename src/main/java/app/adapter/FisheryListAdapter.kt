/*
 * Keeps two lists of fisheries: allItems, a full copy, and the adapter's own list, which holds the
 * visible subset. setItems replaces both lists. filter rebuilds the visible list from allItems,
 * keeping only items that pass every enabled flag. getView reuses row views through a
 * FisheryViewHolder stored in each view's tag, and fills text and icons from each item's favorite,
 * user_license and license fields. Every notifyDataSetChanged is passed on to the optional
 * listener, so it also fires for the clear and add calls that ArrayAdapter notifies by default.
 */
package app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList
import java.util.Random
import pl.nortalor.app.R
import pl.nortalor.app.model.Fishery

/**
 * @param context
 * @param itemLayout - layout of a list row
 * @param compact - if false, the favorite star and hook icons are hidden
 * @param listener - notified whenever the data set changes
 */
class FisheryListAdapter(context: Context,
 private val itemLayout: Int,
 private val compact: Boolean,
 private val listener: FisheryChangeListener?) : ArrayAdapter<Fishery>(context, itemLayout) {

    private val inflater: LayoutInflater
    //full list
    private var allItems: ArrayList<Fishery> = arrayListOf()

    /**
     * A false flag lets every item through, and a true flag demands its check. For example,
     * pzwOnly=true with userLicenseOnly=true keeps only items where isPzw() holds and user_license
     * == 1. Null entries are always kept. With all flags false, the visible list equals allItems.
     */
    fun filter(reservoirOnly: Boolean, pzwOnly: Boolean, userLicenseOnly: Boolean, canBuyLicenseOnly: Boolean) {
        clear()
        for (f in allItems) {
            if (f == null
                    || (!pzwOnly || f.isPzw())
                    && (!userLicenseOnly || f.user_license == 1)
                    && (!canBuyLicenseOnly || f!!.canBuyLicense())
                    && (!reservoirOnly || f!!.isReservoir()))
                add(f)
        }
    }

    fun setItems(fisheries: MutableList<Fishery>) {

        // Converts the screen height from pixels to dp. For example, 1920 px at density 3.0 gives
        // 640 dp.
        val dpHeight = context.resources.displayMetrics.heightPixels / context.resources.displayMetrics.density

        // The 100 dp taken off leaves room for the action bar. The 640 dp above becomes 540.
        val heightLessActBar = Math.round(dpHeight - 100)
        var itemHeight = 100
        // Row height in dp depends on the screen size class: 100 by default, 120 on large screens
        // and 150 on xlarge screens.
        if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
            itemHeight = 120
        else if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            itemHeight = 150

        // Integer division: 540 / 100 gives 5 rows that fit.
        val maxItems = heightLessActBar / itemHeight

        Log.d("HEIGHT", "" + dpHeight + " " + maxItems)
        if (maxItems > 0) {
            val rand = Random()
            // Draws an index in the range 0 until maxItems. The index is only logged.
            var indexOfItem = rand.nextInt(maxItems)

            //if the drawn index is past the end of the list, draw once more
            indexOfItem = if (indexOfItem > fisheries.size - 1) rand.nextInt(maxItems) else indexOfItem

            Log.d("wylosowana", "" + indexOfItem)
        }

        // Clearing both lists before copying keeps allItems and the visible list in the same order
        // with the same contents, so a later filter starts from this new set.
        clear()
        allItems.clear()

        for (i in fisheries.indices) {
            add(fisheries[i])
            allItems.add(fisheries[i])
        }

        // An empty list invalidates the data set instead of reporting a change.
        if (this.isEmpty) {
            notifyDataSetInvalidated()
        } else {
            notifyDataSetChanged()
        }

        Log.d("SearchListAdapter", "fisheries set up")
    }

    internal inner class FisheryViewHolder {
        lateinit var titleView: TextView
        lateinit var ownerView: TextView
        lateinit var locationView: TextView
        lateinit var distanceView: TextView
        lateinit var fishView: ImageView
        lateinit var hookView: ImageView
        lateinit var starView: ImageView
    }

    /**
     * Looks up a row's child views once per inflated row. The distance view is always hidden.
     * starView is bound to item_fish and fishView to item_star. getView uses fishView for the
     * favorite star and starView for the license fish icon.
     */
    private fun initViews(holder: FisheryViewHolder, view: View) {

        holder.titleView = view.findViewById(R.id.item_textView)
        holder.ownerView = view.findViewById(R.id.item_owner)
        holder.locationView = view.findViewById(R.id.item_location)
        holder.distanceView = view.findViewById(R.id.item_distance)
        //hide distance view
        holder.distanceView.visibility = View.GONE
        holder.starView = view.findViewById(R.id.item_fish)
        holder.hookView = view.findViewById(R.id.item_hook)
        holder.fishView = view.findViewById(R.id.item_star)
    }

    /**
     * An index of -1, or a position with no item, is ignored. Otherwise the item's favorite flag
     * is changed in place, and the redraw also notifies the listener.
     */
    fun setItemFavorite(index: Int, isFavorite: Int) {
        if (index == -1 || getItem(index) == null)
            return
        val f = getItem(index)
        f!!.favorite = isFavorite
        notifyDataSetChanged()
    }


    override fun getView(i: Int, itemView: View?, parent: ViewGroup): View {
        var view = itemView
        var holder: FisheryViewHolder?
        val context = context

        if (view == null) {
            holder = FisheryViewHolder()
            view = inflater.inflate(itemLayout, parent, false)
            initViews(holder, view!!)
            view.tag = holder
        } else {
            holder = view.tag as FisheryViewHolder
        }

        val fisheryName = getItem(i)

        if (holder == null) {
            holder = FisheryViewHolder()
            view = inflater.inflate(itemLayout, parent, false)
            initViews(holder, view!!)
            view.tag = holder
        }

        //in non-compact mode hide star and hook icons
        if (!compact) {
            // INVISIBLE hides the icons but keeps their space in the row layout.
            holder.fishView.visibility = View.INVISIBLE
            holder.hookView.visibility = View.INVISIBLE
            holder.starView.setBackgroundDrawable(null)
        }
        if (holder.titleView == null) {
            Log.d("null", "fisheryname")
        }
        // A missing item returns the row unchanged, so a reused view still shows its old content.
        if (fisheryName == null) {
            Log.d("null", "fisheries")
            return view!!
        }
        if (fisheryName.name == null) {
            Log.d("null", "getname")
        }
        holder.titleView.text = fisheryName.name

        // A favorite value of 0 shows an empty star, and any other value shows a full star.
        holder.fishView.setImageResource(if (fisheryName.favorite == 0)
            R.drawable.star_empty
        else
            R.drawable.star_full)

        holder.hookView.setImageResource(R.drawable.hook_grey)
        // The hook is tinted blue when user_license is nonzero and left untinted when it is 0.
        // License codes other than "1", "2" and "3" leave whatever fish icon the reused row
        // already showed.
        holder.hookView.imageTintList = if (fisheryName.user_license == 0) null else ColorStateList.valueOf(context.resources.getColor(R.color.blue))

        /* Change icons acc. to fishing authorization*/

        when (fisheryName.license) {
            "1" -> holder.starView.setImageResource(R.drawable.fish_green)
            "2" -> holder.starView.setImageResource(R.drawable.fish_image)
            "3" -> holder.starView.setImageResource(R.drawable.no_fishing)
            else -> {
            }
        }
        // show province and district
        holder.locationView.text = fisheryName.province_name + ", " + fisheryName.district_name
        holder.ownerView.text = fisheryName.owner

        return view!!
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        // The listener is called after the base adapter has updated its observers, and only when a
        // listener was supplied.
        listener?.onDataChanged(this)
    }

    interface FisheryChangeListener {
        fun onDataChanged(adapter: ArrayAdapter<Fishery>)
    }

    /**
     * Runs after the property initializers and sets the inflater that getView uses.
     */
    init {
        this.inflater = LayoutInflater.from(context)
    }

}
