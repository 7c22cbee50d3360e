/*
 * Builds a dialog that lets the user pick a fish species from a searchable list. Construction
 * wires a FishesAdapter into the inflated layout. It then loads fish from the repository in a
 * coroutine and hands them to the adapter with the shared filters, so a query typed before loading
 * still applies. Each debounced search change updates those filters and refilters the adapter. A
 * row tap reports the fish to the select listener and closes the dialog.
 */
package pl.nortalor.app.view.dialog.fishesdialog

import android.graphics.Color
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.nortalor.app.R
import pl.nortalor.app.database.fish.Fish
import pl.nortalor.app.databinding.DialogFishesBinding
import pl.nortalor.app.repository.FishesRepository
import pl.nortalor.app.utils.ext.view.setHeight
import pl.nortalor.app.view.dialog.BaseDialog

class FishesDialog : BaseDialog<FishesDialog>() {

	private lateinit var binding: DialogFishesBinding
	private var onSelectListener: ((Fish) -> Unit)? = null
	val filters = FishesFilters()
	val adapter: FishesAdapter

	init {
		adapter = FishesAdapter {
			onSelectListener?.invoke(it)
			dismiss()
		}

		configure {
			binding = DialogFishesBinding.inflate(layoutInflater, content, false)

			val scrH = resources.displayMetrics.heightPixels

			binding.run {
				list.adapter = adapter
				// The list takes 55% of the screen height; for example, 2000 px gives 1100 px.
				list.setHeight((scrH * 0.55).toInt())

				searchBar.addOnQueryChangedDebouncedListener {
					applySearchQuery(it)
				}
			}

			setTitle("Gatunek ryby")
			addContent(binding.root)
			setBackgroundColor(Color.parseColor("#F1F1F1"))
			setPrimaryButton(R.string.close) { dismiss() }

			lifecycleScope.launch {
				// Resolves the repository through a throwaway Koin component
				val repo = object : KoinComponent {
					val value: FishesRepository by inject()
				}.value
				val fish = repo.getFishes()

				// Passing the filters makes the adapter submit a list; without them no rows would
				// be shown.
				adapter.setFishes(fish, filters)
			}
		}
	}

	private fun applySearchQuery(it: String) {
		// Blank input becomes null, which turns filtering off and shows every fish.
		filters.searchQuery = it.takeIf { v -> v.isNotBlank() }
		adapter.applyFilters(filters)
	}

	override fun onCreateContentView(): ViewGroup = ConstraintLayout(requireContext()).apply {
		layoutParams = ConstraintLayout.LayoutParams(
			ConstraintLayout.LayoutParams.MATCH_PARENT,
			ConstraintLayout.LayoutParams.MATCH_PARENT,
		)
	}

	fun selectFish(fishId: Int) {
		adapter.selectFish(fishId)
	}

	fun setOnSelectListener(listener: (Fish) -> Unit) {
		onSelectListener = listener
	}
}
