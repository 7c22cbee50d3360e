/*
 * Lists bought fishing licenses, one row per license, showing its name, owner logo, a colored
 * status badge and a status line. onCreateViewHolder inflates a row binding. onBindViewHolder
 * reads the license at that position from currentList, fills the views and picks a StatusBadge
 * entry, which setBadge applies. Tapping a row opens the details screen, but only for paid
 * licenses.
 */
package pl.nortalor.app.activity.fisherylicense.list.bought

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q_2
import pl.nortalor.app.R
import pl.nortalor.app.activity.fisherylicense.details.FisheryLicenceDetailsActivity
import pl.nortalor.app.database.fisherylicense.FisheryLicense
import pl.nortalor.app.databinding.ItemOnListMypermitionsBinding
import pl.nortalor.app.utils.ext.toDMYHM
import pl.nortalor.app.utils.ext.view.setImageUrl

/**
 * Rows are diffed by FisheryLicenceDiff, so submitting a new list rebinds licenses in which any
 * field changed, status included.
 */
class BoughtLicensesAdapter : q_2<FisheryLicense, BoughtLicensesAdapter.ViewHolder>(FisheryLicenceDiff()) {

    /**
     * Makes the badge wrapper visible on every call, then applies the entry's fill color, its
     * string resource resolved through the row's context, and its text color.
     */
    private fun setBadge(binding: ItemOnListMypermitionsBinding, badge: StatusBadge) {
        binding.badgeWrapper.visibility = View.VISIBLE
        binding.badgeWrapper.setFillColor(badge.backgroundColor)
        binding.badgeText.text = binding.root.context.getString(badge.text)
        binding.badgeText.setTextColor(badge.textColor)
    }

    /**
     * Runs inside with(holder.item), so bare names such as licenseName refer to views of the row
     * binding. Each bind overwrites the texts, badge and click listener that a recycled row kept
     * from its previous license.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int): Unit = with(holder.item) {
        val item = currentList[position]
        val context: Context = root.context

        licenseName.text = item.getName(context)
        ownerName.text = item.ownerName
        ownerLogo.setImageUrl(item.ownerLogoUrl)

        // The listener captures this bind's item and replaces any earlier one. It checks only
        // isPaid, so a refunded license that is still paid opens details, and an unpaid one does
        // nothing.
        root.setOnClickListener {
            if (item.isPaid) {
                FisheryLicenceDetailsActivity.startActivity(context, item)
            }
        }

        when {
            // The first true flag wins. Because refunded is checked before unpaid, and unpaid
            // before the date states, a refunded license shows REFUNDED whatever its dates, and an
            // unpaid one shows PROCESSING even when isActive holds.
            item.isRefunded -> {
                setBadge(holder.item, StatusBadge.REFUNDED)
                licenceStatus.setTextColor(context.getColor(R.color.light_grey_text))
                licenceStatus.text = context.getString(R.string.refunded)
            }

            !item.isPaid -> {
                setBadge(holder.item, StatusBadge.PROCESSING)
                licenceStatus.setTextColor(context.getColor(R.color.light_grey_text))
                licenceStatus.text = context.getString(R.string.processing)
            }

            item.isInactive -> {
                setBadge(holder.item, StatusBadge.INACTIVE)
                licenceStatus.setTextColor(context.getColor(R.color.yellow))
                // Inactive licenses show their start date and active ones their end date, each
                // formatted by toDMYHM after a single space.
                licenceStatus.text = context.getString(R.string.active_from) + " " + item.startDate.toDMYHM()
            }

            item.isActive -> {
                setBadge(holder.item, StatusBadge.ACTIVE)
                licenceStatus.setTextColor(context.getColor(R.color.new_green))
                licenceStatus.text = context.getString(R.string.active_to) + " " + item.endDate.toDMYHM()
            }

            item.isExpired -> {
                setBadge(holder.item, StatusBadge.EXPIRED)
                licenceStatus.setTextColor(context.getColor(R.color.light_grey_text))
                licenceStatus.text = context.getString(R.string.inactive_from) + " " + item.endDate.toDMYHM()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemOnListMypermitionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    inner class ViewHolder(val item: ItemOnListMypermitionsBinding) : RecyclerView.d0_2(item.root)

    /**
     * Each entry pairs a badge string resource with a parsed background color. textColor defaults
     * to white and no entry overrides it; only ACTIVE has a background different from the rest.
     */
    enum class StatusBadge(val text: Int, val backgroundColor: Int, val textColor: Int = Color.WHITE) {
        PROCESSING(
            text = R.string.fishery_license_badge_processing,
            backgroundColor = Color.parseColor("#A1A1A1"),
        ),
        INACTIVE(
            text = R.string.fishery_license_badge_inactive,
            backgroundColor = Color.parseColor("#A1A1A1"),
        ),
        ACTIVE(
            text = R.string.fishery_license_badge_active,
            backgroundColor = Color.parseColor("#16a085"),
        ),
        EXPIRED(
            text = R.string.fishery_license_badge_expired,
            backgroundColor = Color.parseColor("#A1A1A1"),
        ),
        REFUNDED(
            text = R.string.fishery_license_badge_refunded,
            backgroundColor = Color.parseColor("#A1A1A1"),
        ),
    }
}
