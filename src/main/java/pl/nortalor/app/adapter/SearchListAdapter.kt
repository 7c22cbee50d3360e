/*
 * Lists fisheries and keeps a full copy of the last list set, so filter and removeAds can rebuild
 * the shown rows without the caller passing the data again. Null entries are allowed in both lists
 * and show as rows with no fishery data: filter keeps them and removeAds drops them. Every
 * notifyDataSetChanged is forwarded to the optional OnChangedListener. getView fills a row from a
 * Fishery and hides the favourite star and licence hook when the adapter was built for a user who
 * is not logged in.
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
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList
import java.util.Random
import pl.nortalor.app.R
import pl.nortalor.app.model.Fishery

class SearchListAdapter(
    context: Context,
    private val mResourceId: Int,
    private val logged: Boolean,
    val listener: OnChangedListener?
) : ArrayAdapter<Fishery>(context, mResourceId) {

    /**
     * ArrayAdapter's add and clear also call notifyDataSetChanged while notify-on-change is on, so
     * the listener can be told once per added item, not only once per batch.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        listener?.onDataSetChanged(this)
    }

    private val mInflater: LayoutInflater =
        LayoutInflater.from(context)

    /**
     * Master list; filter reads it but never changes it, so each filter call starts again from the
     * full set.
     */
    private var mFisheries: ArrayList<Fishery?> = arrayListOf()

    fun setFisheries(fisheries: List<Fishery?>) {
        val height = context.resources.displayMetrics.heightPixels / context.resources.displayMetrics.density
        val roundedHeight = Math.round(height - 100f)
        var onePart = 100
        if (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            onePart = 120
        }
        if (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            onePart = 150
        }
        val answers = roundedHeight / onePart
        Log.d("HEIGHT", "$height $answers")
        if (answers > 0) {
            val random = Random()
            var randomInt = random.nextInt(answers)
            if (randomInt > fisheries.size - 1) randomInt = random.nextInt(answers)
            Log.d("wylosowana", randomInt.toString())
        }

        // The shown list and the master copy get the same Fishery references, so a change made
        // through getItem is seen in both.
        clear()
        mFisheries.clear()
        for (f in fisheries) {
            add(f)
            mFisheries.add(f)
        }
        if (isEmpty) {
            this.notifyDataSetInvalidated()
        } else {
            this.notifyDataSetChanged()
        }
        Log.d("SearchListAdapter", "fisheries set up")
    }

    /**
     * Changes the shared Fishery object in place, so the new value survives later filter calls; a
     * position of -1 or a null row is ignored.
     */
    fun updateFavourite(position: Int, favourite: Int) {
        if (position == -1 || this.getItem(position) == null) return
        val f = this.getItem(position)!!
        f.favorite = favourite
        this.notifyDataSetChanged()
    }

    /**
     * Each flag narrows the list only when true: with pzw true and the rest false, only fisheries
     * whose isPzw is true remain, plus every null entry. This method makes no explicit notify
     * call; the view learns of the change through the calls that clear and add make.
     */
    fun filter(isReservoir: Boolean, pzw: Boolean, license: Boolean, canBuy: Boolean) {
        clear()
        for (f in mFisheries) {
            if (f == null) {
                add(f)
                continue
            }
            if ((pzw && !f.isPzw()) || (license && f.user_license != 1) || (canBuy && !f.canBuyLicense())) continue
            if ((isReservoir && !f.isReservoir())) continue
            add(f)
        }
    }

    /**
     * Drops null entries from both the master copy and the shown rows; any earlier filter is lost,
     * because every non-null fishery is added back.
     */
    fun removeAds() {
        if (mFisheries.size != 0) {
            clear()
            val fisheries: ArrayList<Fishery?> = arrayListOf()
            for (f in mFisheries) {
                if (f == null) continue
                add(f)
                fisheries.add(f)
            }
            mFisheries.clear()
            mFisheries = fisheries
            if (isEmpty) {
                this.notifyDataSetInvalidated()
            } else {
                this.notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        var convertView = convertView
        var holder: ViewHolder? = null
        if (convertView == null) {
            holder = ViewHolder()
            convertView = this.mInflater.inflate(this.mResourceId, viewGroup, false)
            setViews(holder, convertView!!)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        // get the item
        val f = this.getItem(position)

        // checks if holder exists
        if (holder == null) {
            holder = ViewHolder()
            convertView = this.mInflater.inflate(this.mResourceId, viewGroup, false)
            setViews(holder, convertView!!)
            convertView.tag = holder
        }

        // Without a logged-in user, the star and hook are hidden and the fish image background is
        // cleared.
        if (!logged) {
            holder.mStar!!.visibility = View.INVISIBLE
            holder.mHook!!.visibility = View.INVISIBLE
            holder.mFish!!.setBackgroundDrawable(null)
        }

        if (holder.mFisheryName == null) {
            Log.d("null", "fisheryname")
        }

        // A null entry returns the row without filling in any fishery data.
        if (f == null) {
            Log.d("null", "fisheries")
            return convertView
        }
        if (f.name == null) {
            Log.d("null", "getname")
        }
        holder.mFisheryName!!.text = f.name
        if (f.favorite == 0)
            holder.mStar!!.setImageResource(R.drawable.star_empty)
        else
            holder.mStar!!.setImageResource(R.drawable.star_full)

        holder.mHook!!.setImageResource(R.drawable.hook_grey)
        // A user_license of 0 shows the grey hook untinted; any other value tints it blue.
        if (f.user_license == 0)
            holder.mHook!!.imageTintList = null
        else {
            holder.mHook!!.imageTintList =
                ColorStateList.valueOf(context.resources.getColor(R.color.blue))
        }
        // Only licence codes "1", "2" and "3" set an image; any other code leaves the image the
        // row already had.
        if (f.license != null) {
            when (f.license) {
                "1" -> holder.mFish!!.setImageResource(R.drawable.fish_green)
                "2" -> holder.mFish!!.setImageResource(R.drawable.fish_image)
                "3" -> holder.mFish!!.setImageResource(R.drawable.no_fishing)
            }
        }
        holder.mFisheryLocation!!.text = f.province_name + ", " + f.district_name
        // owner name
        holder.mFisheryOwner!!.text = f.owner

        return convertView
    }

    /**
     * Looks up each child view once per inflated row; the distance field is always hidden.
     */
    private fun setViews(viewHolder: ViewHolder, convertView: View) {
        viewHolder.mFisheryName = convertView.findViewById<View>(R.id.item_textView) as TextView
        viewHolder.mFisheryOwner = convertView.findViewById<View>(R.id.item_owner) as TextView
        viewHolder.mFisheryLocation = convertView.findViewById<View>(R.id.item_location) as TextView
        viewHolder.mFisheryDistance = convertView.findViewById<View>(R.id.item_distance) as TextView
        viewHolder.mFisheryDistance!!.visibility = View.GONE
        viewHolder.mFish = convertView.findViewById<View>(R.id.item_fish) as ImageView
        viewHolder.mHook = convertView.findViewById<View>(R.id.item_hook) as ImageView
        viewHolder.mStar = convertView.findViewById<View>(R.id.item_star) as ImageView
    }

    private inner class ViewHolder {
        internal var mFisheryName: TextView? = null
        internal var mFisheryOwner: TextView? = null
        internal var mFisheryLocation: TextView? = null
        internal var mFisheryDistance: TextView? = null
        internal var mStar: ImageView? = null
        internal var mHook: ImageView? = null
        internal var mFish: ImageView? = null
    }

    /**
     * The default body is empty, so an implementer overrides it only when it needs the callback.
     */
    interface OnChangedListener {
        fun onDataSetChanged(adapter: ArrayAdapter<Fishery>) {
        }
    }

}
