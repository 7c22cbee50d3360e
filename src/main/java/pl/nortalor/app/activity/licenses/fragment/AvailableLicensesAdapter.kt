/*
 * Shows fisheries in a RecyclerView and narrows them by a text query matched against name or
 * owner. The full list lives in fisheries, and the rows shown come from filteredFisheries, which
 * only the filter's publishResults rewrites. updateFisheries replaces the full list and then
 * reruns the last query, so the visible rows stay consistent with it. Tapping a row opens the
 * fishery's details when a remote-config check allows it; otherwise a dialog offers the store
 * page. After each filter pass the callback is told whether a query is active.
 */
package pl.nortalor.app.activity.licenses.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.model.Fishery
import pl.nortalor.app.utils.normalize
import pl.nortalor.app.utils.pref.RemoteConfigKey
import pl.nortalor.app.view.MyDialog
import java.util.Locale

class AvailableLicensesAdapter(
    val context: Context,
    val fisheries: ArrayList<Fishery>,
    val callback: FilterCallback
) :
    RecyclerView.Adapter<AvailableLicensesAdapter.ViewHolder>(), Filterable {
    /**
     * Starts as a copy of the full list, so every fishery is shown until the first filter pass.
     */
    val filteredFisheries = ArrayList(fisheries)
    /**
     * Last constraint seen by the filter; an empty value means no query.
     */
    private var filterText = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.available_license_item, null)

        return ViewHolder(view)
    }

    fun updateFisheries(newFisheries: List<Fishery>) {
        // List equality compares elements, so an identical update does nothing; this also keeps
        // fisheries from being cleared when newFisheries is the same list object.
        if (fisheries != newFisheries) {
            // fisheries is the list passed to the constructor, so the caller's list is changed in
            // place.
            fisheries.clear()
            fisheries.addAll(newFisheries)
            filter.filter(filterText)
        }
    }

    override fun getItemCount() = filteredFisheries.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = filteredFisheries[position].name
        // Formats with one decimal place in the default locale, e.g. 3.456 becomes "3.5 km".
        holder.distance.text = String.format("%.1f km", filteredFisheries[position].distance)
        holder.owner.text = filteredFisheries[position].owner

        val img = filteredFisheries[position].img
        if (!img.isNullOrEmpty()) {
            Picasso.with(context).load(img).into(holder.image)
        } else {
            // Cancelling first keeps a recycled holder from receiving an image still loading for
            // an earlier row.
            Picasso.with(context).cancelRequest(holder.image)
            holder.image.setImageDrawable(null)
        }

        holder.itemView.setOnClickListener {
            if (isAppVersionSupported()) {
                val intent = Intent(context, FisheryDetailsActivity::class.java)
                intent.putExtra("fisheryId", filteredFisheries[position].id)
                intent.putExtra("tabIndex", 2)
                context.startActivity(intent)
            } else {
                showCriticalUpdateDialog()
            }
        }
    }

    /**
     * True only when the application is WodyInfoApp and its remote-config value for
     * LAST_SUPPORT_VERSION is at most 135; with any other application class the check fails.
     */
    private fun isAppVersionSupported(): Boolean {
        val appContext = context.applicationContext
        if (appContext is WodyInfoApp) {
            val supportedHighestVersion =
                appContext.getRemoteConfigLong(RemoteConfigKey.LAST_SUPPORT_VERSION.key)
            return supportedHighestVersion <= 135
        }
        return false
    }

    private fun showCriticalUpdateDialog() {
        val negativeClick = View.OnClickListener {}
        val positiveClick = View.OnClickListener {
            val uri = Uri.parse("market://details?id=${context.packageName}")
            val googleStoreIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
            }
            // Tries the market: URI first; when no app handles it, falls back to the same listing
            // over http.
            try {
                context.startActivity(googleStoreIntent)
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=${context.packageName}")
                    )
                )
            }
        }

        MyDialog(
            context,
            context.getString(R.string.critical_update_title),
            context.getString(R.string.critical_update_message),
            context.getDrawable(R.drawable.google_store),
            context.getString(R.string.cancel),
            negativeClick,
            context.getString(R.string.update),
            positiveClick,
            3
        ).dialog.show()
    }

    override fun getItemId(position: Int): Long = filteredFisheries[position].id.toLong()

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val image: ImageView = v.findViewById(R.id.availableLicenseImage)
        val name: TextView = v.findViewById(R.id.availableLicenseName)
        val distance: TextView = v.findViewById(R.id.availableLicenseDistance)
        val owner: TextView = v.findViewById(R.id.availableLicenseOwner)
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            filterText = constraint?.toString() ?: ""
            // A null or blank query returns the full list unchanged.
            if (constraint.isNullOrBlank()) {
                return FilterResults().apply {
                    values = fisheries
                    count = fisheries.size
                }
            }

            val text = constraint.toString()
            val filteredFisheries = ArrayList<Fishery>()


            for (fishery in fisheries) {
                // Both sides are trimmed, lowercased and passed through normalize before a
                // substring test: the query " Lake " becomes "lake" and matches a name "Big Lake".
                val matchName = normalize((fishery.name ?: "").trim().lowercase(Locale.getDefault())).contains(
                    normalize(text.trim().lowercase(Locale.getDefault()))
                )
                // When the name already matched, the owner test is skipped.
                val matchOwner =
                    matchName || normalize(
                        (fishery.owner ?: "").trim().lowercase(Locale.getDefault())
                    ).contains(normalize(text.trim().lowercase(Locale.getDefault())))

                if (matchName || matchOwner) {
                    filteredFisheries.add(fishery)
                }
            }

            return FilterResults().apply {
                values = filteredFisheries
                count = filteredFisheries.size
            }
        }

        // Copies the results into filteredFisheries and redraws every row; results that are not a
        // List leave the shown rows as they were.
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            (results?.values as? List<Fishery>)?.let {
                filteredFisheries.clear()
                filteredFisheries.addAll(it)
            }

            notifyDataSetChanged()

            if (constraint.isNullOrBlank()) {
                callback.onRemovedFilter()
            } else {
                callback.onFiltered(constraint.toString())
            }
        }
    }

    /**
     * Receives the outcome of each filter pass: onFiltered with the query text, or onRemovedFilter
     * when the query was blank.
     */
    interface FilterCallback {
        fun onFiltered(input: String)
        fun onRemovedFilter()
    }
}
