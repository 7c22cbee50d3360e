/*
 * Shows bought fishing licenses in a RecyclerView, one row each with the license name, owner name,
 * owner logo, a coloured status badge and a one-line status text. onCreateViewHolder inflates the
 * row binding. onBindViewHolder takes the license at the given position and passes at most one
 * StatusBadge to setBadge, which paints the badge. Tapping a row opens the details screen, but
 * only for a paid license.
 */
package pl.nortalor.app.activity.fishinglicense.list.bought

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.R
import pl.nortalor.app.activity.fishinglicense.details.FishingLicenseDetailsActivity
import pl.nortalor.app.database.fishinglicense.FishingLicense
import pl.nortalor.app.databinding.ItemOnListMypermitionsBinding
import pl.nortalor.app.utils.ext.toDMYHM
import pl.nortalor.app.utils.ext.view.setImageUrl

/**
 * Lists licenses with a status badge; rows are diffed by FisheryLicenceDiff, so a change in any
 * field, status included, triggers a rebind.
 */
class BoughtLicensesAdapter : ListAdapter<FishingLicense, BoughtLicensesAdapter.ViewHolder>(FisheryLicenceDiff()) {

    /**
     * Sets the badge to VISIBLE on every call. The string resource is resolved through the row's
     * own context, and the colours come straight from the StatusBadge entry.
     */
    private fun setBadge(binding: ItemOnListMypermitionsBinding, badge: StatusBadge) {
        binding.apply {
            badgeWrapper.visibility = View.VISIBLE
            badgeWrapper.setFillColor(badge.backgroundColor)
            badgeText.text = binding.root.context.getString(badge.text)
            badgeText.setTextColor(badge.textColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOnListMypermitionsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.item
        // This local value shadows the adapter's currentList property: it holds the one license at
        // this position, not the list.
        val currentList = currentList[position]
        val context = binding.root.context
        binding.apply {
            itemMypermitionsTextView.text = currentList.getName(context)
            tvMyPermitionsOwnerName.text = currentList.ownerName
            itemMypermitionsLogo.setImageUrl(currentList.ownerLogoUrl)
            // The listener captures this row's license at bind time, so a recycled row always acts
            // on the license it currently shows.
            root.setOnClickListener {
                if (currentList.isPaid) {
                    FishingLicenseDetailsActivity.startActivity(context, currentList)
                }
            }
            when {
                // The first true condition wins, so the order is the precedence. A refunded
                // license shows REFUNDED even if it is paid. An unpaid one shows PROCESSING
                // whatever its dates are. Only paid licenses that are not refunded reach the
                // date-based branches.
                currentList.isRefunded -> {
                    setBadge(holder.item, StatusBadge.REFUNDED)
                    itemMypermitionsTextView2.apply {
                        setTextColor(context.getColor(R.color.light_grey_text))
                        text = context.getString(R.string.refunded)
                    }
                }
                !currentList.isPaid -> {
                    setBadge(holder.item, StatusBadge.PROCESSING)
                    itemMypermitionsTextView2.apply {
                        setTextColor(context.getColor(R.color.light_grey_text))
                        text = context.getString(R.string.processing)
                    }
                }
                // Only this branch shows startDate, with the "active from" text. The ACTIVE and
                // EXPIRED branches both show endDate.
                currentList.isInactive -> {
                    setBadge(holder.item, StatusBadge.INACTIVE)
                    itemMypermitionsTextView2.apply {
                        setTextColor(context.getColor(R.color.yellow))
                        text =
                            context.getString(R.string.active_from) + " " + currentList.startDate.toDMYHM()
                    }
                }
                currentList.isActive -> {
                    setBadge(holder.item, StatusBadge.ACTIVE)
                    itemMypermitionsTextView2.apply {
                        setTextColor(context.getColor(R.color.new_green))
                        text =
                            context.getString(R.string.active_to) + " " + currentList.endDate.toDMYHM()
                    }
                }
                currentList.isExpired -> {
                    setBadge(holder.item, StatusBadge.EXPIRED)
                    itemMypermitionsTextView2.apply {
                        setTextColor(context.getColor(R.color.light_grey_text))
                        text =
                            context.getString(R.string.inactive_from) + " " + currentList.endDate.toDMYHM()
                    }
                }
            }
        }
    }


    /**
     * Keeps the row binding as item, so onBindViewHolder and setBadge reach the row's views
     * directly.
     */
    inner class ViewHolder(val item: ItemOnListMypermitionsBinding) : RecyclerView.ViewHolder(item.root)

    /**
     * Each entry pairs a string resource with a background colour. The text colour defaults to
     * white, and no entry overrides it. ACTIVE is the only entry with a distinct background; the
     * other four share one grey value.
     */
    enum class StatusBadge(
        @StringRes val text: Int,
        @ColorInt val backgroundColor: Int,
        @ColorInt val textColor: Int = Color.WHITE
    ) {
        PROCESSING(
            R.string.fishery_license_badge_processing,
            Color.parseColor("#A1A1A1")
        ),
        INACTIVE(R.string.fishery_license_badge_inactive, Color.parseColor("#A1A1A1")),
        ACTIVE(R.string.fishery_license_badge_active, Color.parseColor("#16a085")),
        EXPIRED(R.string.fishery_license_badge_expired, Color.parseColor("#A1A1A1")),
        REFUNDED(R.string.fishery_license_badge_refunded, Color.parseColor("#A1A1A1"))
    }
}
