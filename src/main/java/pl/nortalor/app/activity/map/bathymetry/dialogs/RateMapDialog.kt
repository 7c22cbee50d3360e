/*
 * Collects a 1–5 star rating and a text review for the map with the given id and sends them
 * through RateMapViewModel. The send button shows a loader and calls rateMap. The observer then
 * hides the loader. On success it toasts thanks, dismisses the dialog and runs onMapRatedListener;
 * on error it toasts a server error and the dialog stays open.
 */
package pl.nortalor.app.activity.map.bathymetry.dialogs

import org.koin.android.ext.android.inject
import pl.nortalor.app.R
import pl.nortalor.app.databinding.FragmentRateMapBinding
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.BaseDialog
import java.lang.Math as Rounding

class RateMapDialog(i: Int) :
    BaseDialog<RateMapDialog>() {
    private val viewModel: RateMapViewModel by inject()
    private lateinit var binding: FragmentRateMapBinding
    var onMapRatedListener: (() -> Unit)? = null
    private val mapId = i

    init {
        configure {
            // The binding is also stored in a field because submitRating and onRatingChanged read
            // it outside this block.
            val binding = FragmentRateMapBinding.inflate(this.layoutInflater).also {
                this.binding = it
            }
            binding.ratingBar.setOnSymbolClickListener { onRatingChanged(it) }
            this.attachObservers()
            this.setTitle(R.string.rate_bmap_dialog_title)
            this.addContent(binding.root)
            this.setSecondaryButton(R.string.not_now) { dismissOnNotNow(this) }
            this.setPrimaryButton(R.string.send) { submitRating(this) }
            // Together with the next line, touching outside the dialog or pressing back does not
            // cancel it.
            cancelOnTouchOutside = false
            cancelOnBackPress = false
        }
    }

    private fun attachObservers() {
        viewModel.rateMapResponse.observe(viewLifecycleOwner) {
            hideLoader()
            it.ifSuccess {
                requireContext().showToast(R.string.bmap_thank_you_for_your_opinion)
                dismiss()
                onMapRatedListener?.invoke()
            }
            .ifError {
                requireContext().showToast(R.string.server_error)
            }
        }
    }

    private fun submitRating(dialog: RateMapDialog) {
        val binding = dialog.binding
        // A rating of 0 is sent as 1, and anything above 5 is sent as 5.
        val rating = binding.ratingBar.rating.coerceIn(1f, 5f)
        val review = binding.review.text.toString()
        dialog.showLoader()
        dialog.viewModel.rateMap(mapId, rating, review)
    }

    private fun dismissOnNotNow(dialog: RateMapDialog) {
        dialog.dismiss()
    }

    private fun onRatingChanged(rating: Float) {
        // Snaps taps to whole stars: 3.6 becomes 4, and 2.5 rounds up to 3.
        binding.ratingBar.setRating(Rounding.round(rating))
    }
}
