/*
 * Tells ListAdapter how to match and compare map DTOs. Rows are the same item when fisheryId
 * matches. Their content counts as unchanged when the listed fields, including the nested match
 * indices, are all equal.
 */
package pl.nortalor.app.activity.bathymetry.list.available

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import pl.nortalor.app.api.bathymetry.AvailableBathymetryMapDto

/**
 * [DiffUtil.ItemCallback] implementation for [AvailableBathymetryMapDto].
 *
 */
class BathymetryGroupDiff : DiffUtil.ItemCallback<AvailableBathymetryMapDto>() {

    /**
     * Two nulls are equal and one null is not; otherwise the lists are compared element by
     * element, so [[3, 7]] equals another [[3, 7]] but differs from [[7, 3]].
     */
    private fun compareMatchIndices(mi1: List<List<Int>>?, mi2: List<List<Int>>?): Boolean {
        return if(mi1 == null && mi2 == null) {
            return true
        } else if(mi1 == null || mi2 == null) {
            return false
        } else {
            ArrayList(mi1) == ArrayList(mi2)
        }
    }

    override fun areItemsTheSame(oldItem: AvailableBathymetryMapDto, newItem: AvailableBathymetryMapDto): Boolean {
        return oldItem.fisheryId == newItem.fisheryId
    }

    /**
     * Fields not listed, such as imageUrl and groupHasRasterLayers, are not compared, so a change
     * only in those does not count as a content change.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: AvailableBathymetryMapDto, newItem: AvailableBathymetryMapDto): Boolean {
        return oldItem.fisheryName == newItem.fisheryName &&
                oldItem.sellerName == newItem.sellerName &&
                oldItem.avgRating == newItem.avgRating &&
                oldItem.groupMinPrice == newItem.groupMinPrice &&
                oldItem.matchedFisheryName == newItem.matchedFisheryName &&
                compareMatchIndices(oldItem.matchIndices, newItem.matchIndices) &&
                oldItem.userDistance == newItem.userDistance
    }

}
