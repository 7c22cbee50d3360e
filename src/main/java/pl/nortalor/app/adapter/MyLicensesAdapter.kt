/*
 * Shows a user's licences in a list, one row per License, with processing entries (statut -1)
 * placed first by setLicenses. getView picks each row's status text, colour and icon by comparing
 * the parsed start and end times with the current time, giving an expired, active or
 * not-yet-started state. Rows are reused through a ViewHolder kept in the view tag. Dates must
 * match the pattern yyyy-MM-dd HH:mm:ss for the status to be worked out from them.
 */
package pl.nortalor.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import pl.nortalor.app.R
import pl.nortalor.app.model.License
import pl.nortalor.app.utils.isToday
import pl.nortalor.app.utils.toHM

class MyLicensesAdapter(context: Context, private val mResourceId: Int) :
    ArrayAdapter<License>(context, mResourceId) {

    private val mInflater: LayoutInflater =
        LayoutInflater.from(context)

    internal var context: Context = context

    /**
     * Rebuilds the list in two passes so the order inside each group is kept: statut values [0,
     * -1, 2, -1] become the two -1 entries followed by the 0 and 2 entries. An empty input calls
     * notifyDataSetInvalidated instead of notifyDataSetChanged.
     */
    fun setLicenses(licenses: Array<License>) {
        clear()
        for (l in licenses) {
            if (l.statut == -1)
                add(l)
        }
        for (l in licenses) {
            if (l.statut != -1)
                add(l)
        }

        if (isEmpty) {
            notifyDataSetInvalidated()
        } else {
            notifyDataSetChanged()
        }
    }

    @SuppressLint("ViewHolder", "SetTextI18n")
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        // A new row is inflated and its child views are looked up once, then stored in the tag; a
        // recycled row gets them back from that tag.
        if (convertView == null) {
            holder = ViewHolder()
            view = this.mInflater.inflate(this.mResourceId, viewGroup, false)
            holder.mLicenseName = view.findViewById<View>(R.id.item_mypermitions_textView) as TextView
            holder.mOwnerName = view.findViewById<View>(R.id.tvMyPermitionsOwnerName) as TextView
            holder.mActive = view.findViewById<View>(R.id.item_mypermitions_textView2) as TextView
            holder.mImage = view.findViewById<View>(R.id.item_mypermitions_refresh) as ImageView
            holder.mLogo = view.findViewById<View>(R.id.item_mypermitions_logo) as ImageView
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val item = this.getItem(position)!!
        // The logo is loaded only for a non-empty URL. With a null or empty URL, the logo view is
        // cleared so a recycled row does not keep the previous logo.
        if (item.logoUrl != null && item.logoUrl != "") {
            Picasso.with(getContext()).load(item.logoUrl).into(holder.mLogo)
        } else {
            Picasso.with(getContext()).cancelRequest(holder.mLogo)
            holder.mLogo?.setImageDrawable(null)
        }
        holder.mLicenseName?.text = item.name
        holder.mOwnerName?.text = item.ownerName
        // Any statut other than -1 has its state worked out from its dates; -1 goes to the
        // processing branch at the end.
        if (item.statut != -1) {
            holder.mImage?.visibility = View.GONE

            var startDate: Date
            var endDate: Date
            try {
                endDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.end)
                startDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.start)
            } catch (e: ParseException) {
                e.printStackTrace()
                startDate = Date()
                endDate = Date()
            }
            val tDate =
                Date(System.currentTimeMillis())
            val startTime = startDate.time
            val currTime = tDate.time
            val endTime = endDate.time

            // Expired when the end time is before now: name, owner and status all turn grey, and
            // the status shows the end date.
            if (endTime < currTime) {
                holder.mLicenseName?.setTextColor(
                    context.resources.getColor(
                        R.color.light_grey_text
                    )
                )
                holder.mOwnerName?.setTextColor(
                    context.resources.getColor(
                        R.color.light_grey_text
                    )
                )
                holder.mActive?.setTextColor(
                    context.resources.getColor(
                        R.color.light_grey_text
                    )
                )
                holder.mActive?.text = context.getString(R.string.inactive_from)+ " " + item.endString
                holder.mImage?.setImageDrawable(context.resources.getDrawable(R.drawable.nieaktywne))
            } else {
                holder.mLicenseName!!.setTextColor(
                    context.resources.getColor(
                        R.color.blue_text
                    )
                )
            }
            // Active only strictly between start and end; an end equal to the current millisecond
            // matches none of the three cases.
            if (startTime < currTime && endTime > currTime) {
                holder.mActive!!.setTextColor(context.resources.getColor(R.color.new_green))
                holder.mActive!!.text = context.getString(R.string.active_to) + " " + item.endString
                holder.mImage!!.setImageDrawable(
                    context.resources.getDrawable(
                        R.drawable.aktywne
                    )
                )
                if (isToday(endDate)) {
                    holder.mActive!!.text = context.getString(R.string.active_to_today)
                }
                // 86400000 ms is 24 hours. With an end 5 hours away, " g." and the end time from
                // toHM are appended, after any replacement by the today text above.
                if (endDate.time - currTime <= 86400000) {
                    holder.mActive!!.text = holder.mActive!!.text.toString() + " g." + endDate.toHM()
                }
            }
            if (currTime < startTime) {
                holder.mActive!!.setTextColor(context.resources.getColor(R.color.yellow))
                holder.mActive!!.text = context.getString(R.string.active_from) + " " + item.startString
                holder.mImage!!.setImageDrawable(
                    context.resources.getDrawable(
                        R.drawable.nieaktywne
                    )
                )
                // The same 24-hour rule is applied to a start that is near.
                if (startDate.time - currTime <= 86400000) {
                    holder.mActive!!.text = holder.mActive!!.text.toString() + " g." + startDate.toHM()
                }
            }
        } else {
            holder.mActive!!.setTextColor(context.resources.getColor(R.color.orange))
            holder.mActive!!.text = context.getString(R.string.processing)
            holder.mImage!!.setImageDrawable(context.resources.getDrawable(R.drawable.refresh))
        }
        // The icon is made visible for every row, including the dated rows whose icon was set to
        // GONE earlier in this call.
        holder.mImage!!.visibility = View.VISIBLE
        return view
    }

    /**
     * Caches a row's child views so a recycled row needs no further findViewById calls.
     */
    private inner class ViewHolder {
        internal var mLicenseName: TextView? = null
        internal var mOwnerName: TextView? = null
        internal var mActive: TextView? = null
        internal var mImage: ImageView? = null
        internal var mLogo: ImageView? = null
    }
}
