/*
 * Shows fish as selectable cards and keeps the full list apart from the filtered list that is
 * submitted to ListAdapter. setFishes stores the full list. applyFilters narrows it and submits
 * the result for diffing. selectFish marks one id with a stroke, and taps go to the constructor's
 * callback.
 */
package pl.nortalor.app.view.dialog.fishesdialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.utils.Dimens as Dimensions
import pl.nortalor.app.database.fish.Fish
import pl.nortalor.app.databinding.ItemFishBinding
import pl.nortalor.app.utils.ext.view.setImageUrl

class FishesAdapter(
	private val clickListener: (Fish) -> Unit
) : ListAdapter<Fish, FishesAdapter.ViewHolder>(FishSpeciesDiff()) {

	/**
	 * Unfiltered source list; currentList holds only what the last applyFilters submitted.
	 */
	private var fish = emptyList<Fish>()
	private var selectedFishId: Int? = null

	fun applyFilters(filters: FishesFilters) {
		val result = filters.apply(fish)
		submitList(result)
	}

	fun selectFish(fishId: Int) {
		selectedFishId = fishId
		// Selection is not part of the diff, so every row is rebound to move the stroke.
		notifyDataSetChanged()
	}

	fun setFishes(fish: List<Fish>, filters: FishesFilters? = null) {
		this.fish = fish
		// With null filters nothing is submitted, so the rows on screen stay as they were.
		if (filters != null) {
			applyFilters(filters)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = ItemFishBinding.inflate(inflater, parent, false)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val fish = currentList[position]
		val item = holder.item

		item.root.setOnClickListener {
			clickListener.invoke(fish)
		}

		item.fishName.text = fish.name
		item.fishImage.setImageUrl(fish.thumbnailUrl)

		if (fish.id == selectedFishId) {
			item.main.strokeWidth = Dimensions.dpToPx(2f)
			item.main.strokeColor = Color.parseColor("#0080D1")
		} else {
			// Recycled holders may still carry the highlight, so the stroke is reset here.
			item.main.strokeWidth = 0
		}
	}

	class FishSpeciesDiff : DiffUtil.ItemCallback<Fish>() {
		override fun areItemsTheSame(oldItem: Fish, newItem: Fish): Boolean = oldItem.id == newItem.id
		/**
		 * A change in the thumbnail alone counts as the same content, so such a row is not
		 * rebound.
		 */
		override fun areContentsTheSame(oldItem: Fish, newItem: Fish): Boolean = oldItem.id == newItem.id &&
			oldItem.name == newItem.name
	}

	inner class ViewHolder(val item: ItemFishBinding) : RecyclerView.ViewHolder(item.root)
}
