/*
 * Binds fish restriction entries to rows that show the fish name, season, minimum and maximum
 * length, and catch limit. Each value falls back to the lack string when it is missing. Each title
 * and value pair turns red when the entry flags it as special, and grey otherwise. setRestrictions
 * replaces the whole list and redraws every row, and the last row hides its separator.
 */
package pl.nortalor.app.activity.fishery.details.restrictions

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.FishRestrictionDto
import pl.nortalor.app.databinding.ItemFisheryRestrictionsBinding

class FishRestrictionsAdapter : RecyclerView.Adapter<FishRestrictionsAdapter.ViewHolder>() {

    private var restrictions = listOf<FishRestrictionDto>()

    /**
     * Every row is redrawn because no diff is computed. The list is kept by reference.
     */
    fun setRestrictions(restrictions: List<FishRestrictionDto>) {
        this.restrictions = restrictions
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = this.restrictions.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val restriction = this.restrictions[position]
        val context = holder.binding.root.context
        val specialColor = context.getColor(R.color.red_background)
        // The grey defaults are set explicitly in every else branch because a recycled holder may
        // still carry the red colour from a special row bound earlier.
        val defaultTitleColor = Color.parseColor("#8e8f90")
        val defaultValueColor = Color.parseColor("#666666")

        holder.binding.apply {
            restrictionName.text = restriction.fishName
            restrictionTime.text = restriction.getTimeString() ?: context.getString(R.string.lack)
            // Comparing with true treats a null flag the same as false, so a missing flag shows
            // grey.
            if(restriction.isPeriodSpecial == true){
                restrictionTimeTitle.setTextColor(specialColor)
                restrictionTime.setTextColor(specialColor)
            }
            else {
                restrictionTimeTitle.setTextColor(defaultTitleColor)
                restrictionTime.setTextColor(defaultValueColor)
            }
            // A length of zero or below counts as no restriction. For example, lengthFrom 0 shows
            // the lack text, while 35 shows "35 cm".
            if(restriction.lengthFrom > 0){
                lengthFrom.text = "${restriction.lengthFrom} cm"
            } else{
                lengthFrom.text = context.getString(R.string.lack)
            }
            if(restriction.isLengthFromSpecial == true){
                lengthFromTitle.setTextColor(specialColor)
                lengthFrom.setTextColor(specialColor)
            }
            else {
                lengthFromTitle.setTextColor(defaultTitleColor)
                lengthFrom.setTextColor(defaultValueColor)
            }
            if(restriction.lengthTo > 0){
                lengthTo.text = "${restriction.lengthTo} cm"
            } else{
                lengthTo.text = context.getString(R.string.lack)
            }
            if(restriction.isLengthToSpecial == true){
                lengthToTitle.setTextColor(specialColor)
                lengthTo.setTextColor(specialColor)
            }
            else {
                lengthToTitle.setTextColor(defaultTitleColor)
                lengthTo.setTextColor(defaultValueColor)
            }
            // Only null triggers the lack fallback here. Any other limit text is shown exactly as
            // given.
            if(restriction.limit != null){
                limit.text = restriction.limit
            } else{
                limit.text = context.getString(R.string.lack)
            }
            if(restriction.isLimitSpecial == true){
                limitTitle.setTextColor(specialColor)
                limit.setTextColor(specialColor)
            }
            else {
                limitTitle.setTextColor(defaultTitleColor)
                limit.setTextColor(defaultValueColor)
            }

            // The separator is hidden only after the final row. For example, with 3 entries only
            // position 2 hides it. The else branch restores it because holders are reused.
            separator.visibility = if(position == restrictions.size-1) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFisheryRestrictionsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemFisheryRestrictionsBinding) : RecyclerView.ViewHolder(binding.root)
}
