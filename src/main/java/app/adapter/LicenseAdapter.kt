package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.analytics.isToday
import app.analytics.toHM
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import pl.nortalor.app.R
import pl.nortalor.app.model.License

/**
 * Shows the user's licenses with a colour and text for each status. The list is filled only
 * through setLicenses.
 */
class LicenseAdapter(private var context: Context, private val itemLayout: Int) : ArrayAdapter<License>(context, itemLayout) {

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Clears the list and repopulates it with new data.
     * Licenses that are still being processed (statut == -1) are moved to the top.
     * @param licenses - licenses to show.
     * */
    fun setLicenses(licenses: MutableList<License>){
        // Two passes put every processing license (statut == -1) first and keep the given order
        // inside each group, e.g. statuses [1, -1, 2, -1] become [-1, -1, 1, 2].
        clear()
        for(item in licenses){
            if(item.statut == -1){
            add(item) }
        }
        for(item in licenses){
            if(item.statut != -1){
            add(item) }
        }
        // An empty list invalidates the data set, and any other list reports a change.
        if (isEmpty) {
            notifyDataSetInvalidated()
        }else{
            notifyDataSetChanged()
        }
    }

    /**
     * Holds the row's child views so a recycled row skips the findViewById lookups.
     */
    private inner class LicenseViewHolder{
        lateinit var nameView: TextView
        lateinit var ownerView: TextView
        lateinit var statusView: TextView
        lateinit var refreshView: ImageView
        lateinit var logoView: ImageView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        var viewHolder: LicenseViewHolder? = null
        var v = convertView

        if (v == null) {
            viewHolder = LicenseViewHolder()
            v = layoutInflater.inflate(itemLayout, parent, false)
            viewHolder.nameView = v!!.findViewById(R.id.item_mypermitions_textView)
            viewHolder.ownerView = v.findViewById(R.id.tvMyPermitionsOwnerName)
            viewHolder.statusView = v.findViewById(R.id.item_mypermitions_textView2)
            viewHolder.refreshView = v.findViewById(R.id.item_mypermitions_refresh)
            viewHolder.logoView = v.findViewById(R.id.item_mypermitions_logo)
            v.tag = viewHolder
        }else{
            // A recycled row always carries the holder stored in its tag when it was inflated.
            viewHolder = v.tag as LicenseViewHolder
        }

        val item = getItem(position)!!

        if(item.logoUrl != null && item.logoUrl != ""){
            Picasso.with(context)
                    .load(item.logoUrl)
                    .into(viewHolder.logoView)
        } else {
            Picasso.with(context).cancelRequest(viewHolder.logoView)
            viewHolder.logoView.setImageDrawable(null)
        }

        if (viewHolder!!.nameView != null) { viewHolder.nameView.text = item.name }

        /** Show owner of fishery */
        if (viewHolder.ownerView != null) { viewHolder.ownerView.text = item.ownerName }

        if (item.statut != -1) {
            /** License is not being processed, hide the refresh icon. */
            if (viewHolder.refreshView != null) { viewHolder.refreshView.visibility = View.GONE }

            /* parse endDate - when it's active to and starDate*/
            var startDate = Date()
            var endDate = Date()
            // End is parsed before start. If either parse fails, both dates fall back to the
            // moment of failure, which is never later than today below.
            try {
                // The pattern is read in the device's default time zone, with the hour in 00–23.
                endDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.end)
                startDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.start)
            } catch (e: ParseException) {
                e.printStackTrace()
                startDate = Date()
                endDate = Date()
            }

            /*get time today */
            val today = Date(System.currentTimeMillis())

            /** Change status for this license according to date. **/

            /** if license is inactive, present inactive date & set view to grey */
            if (endDate.time < today.time) {
                // End strictly before now means expired, and name, owner and status all turn grey.
                if (viewHolder.nameView != null) { viewHolder.nameView.setTextColor(context.resources.getColor(R.color.light_grey_text)) }
                if (viewHolder.ownerView != null) { viewHolder.ownerView.setTextColor(context.resources.getColor(R.color.light_grey_text)) }
                if (viewHolder.statusView != null) { viewHolder.statusView.setTextColor(context.resources.getColor(R.color.light_grey_text)) }
                if (viewHolder.statusView != null) {
                    /* set date */
                    viewHolder.statusView.text = context.getString(R.string.inactive_from) +" "+ item.endString
                }

                if (viewHolder.refreshView != null) {
                    viewHolder.refreshView.setImageDrawable(context.resources.getDrawable(R.drawable.nieaktywne))
                }
            }else{
                /** License has not expired yet */
                viewHolder.nameView.setTextColor(context.resources.getColor(R.color.blue_text))
            }

            /** If today's date is between license's start & end date,
             *  present active date */
            if (startDate.time < today.time && endDate.time > today.time) {
                // Active only strictly between start and end. A start or end equal to now matches
                // neither this branch nor the not-started one.
                viewHolder.statusView.setTextColor(context.resources.getColor(R.color.new_green))
                viewHolder.statusView.text = context.getString(R.string.active_to) + " " + item.endString

                viewHolder.refreshView.setImageDrawable(context.resources.getDrawable(R.drawable.aktywne))
                /** if active until today, show the "active to today" text */
                if (isToday(endDate))
                    viewHolder.statusView.text = context.getString(R.string.active_to_today)
                /** if endDate is within 24 hours, show also time */
                if (endDate.time - today.time <= 3600 * 24 * 1000)
                    // 3600 * 24 * 1000 = 86,400,000 ms, one day, which fits in Int. Here end is
                    // after now, so the difference is positive. The time is appended after any
                    // "today" text replacement.
                    viewHolder.statusView.text = viewHolder.statusView.text.toString() + " g." + toHM(endDate)
            }

            /** if today's time is before start date, present "active from date" */
            if (today.time < startDate.time) {
                /** set view to yellow info */
                viewHolder.statusView.setTextColor(context.resources.getColor(R.color.yellow))
                /** set the text as active from start date*/
                viewHolder.statusView.text = context.getString(R.string.active_from) + " " + item.startString

                // Start strictly after now means not started yet.
                viewHolder.refreshView.setImageDrawable(context.resources.getDrawable(R.drawable.nieaktywne))
                /** if start date is within 24 hours, show also time */
                if (startDate.time - today.time <= 3600 * 24 * 1000)
                    // Same one-day window as above, measured to the start.
                    viewHolder.statusView.text = viewHolder.statusView.text.toString() + " g." + toHM(startDate)
            }
        } else {
            /** License is still being processed */
            viewHolder.statusView.setTextColor(context.resources.getColor(R.color.orange))
            // A processing license skips all date parsing.
            viewHolder.statusView.text = context.getString(R.string.processing)
            viewHolder.refreshView.setImageDrawable(context.resources.getDrawable(R.drawable.refresh))
        }
        // This runs for every row, so the icon is always visible when the row is returned.
        viewHolder.refreshView.visibility = View.VISIBLE
        return v
    }
}
