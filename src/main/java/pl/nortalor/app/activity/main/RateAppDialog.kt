/*
 * Shows a rating dialog that starts at five stars and reveals a review field when the rating drops
 * below five. Submit sends the rating and any non-blank review to the API inside the view
 * lifecycle scope, with the loading overlay shown meanwhile. A call that does not throw sets
 * APP_RATED2 in the prefs. The dialog always dismisses afterwards, and a five-star rating then
 * asks the review manager for review info and launches the in-app review flow with it. Back press
 * and outside taps are disabled, so only the two buttons close it.
 */
package pl.nortalor.app.activity.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch
import timber.log.Timber as AppLogger
import org.koin.android.ext.android.inject
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.other.RateAppRequest
import pl.nortalor.app.databinding.DialogRateAppBinding
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.BaseDialog

class RateAppDialog : BaseDialog<RateAppDialog>() {

    private lateinit var binding: DialogRateAppBinding
    private lateinit var manager: ReviewManager

    private val api: Api by inject()

    /**
     * Holds whole stars only; onRatingChanged truncates the bar's float value into it.
     */
    private var rating = 5

    init {
        configure {
            // The manager and binding are created inside configure because both need the context
            // and the layout inflater.
            manager = ReviewManagerFactory.create(requireContext())
            binding = DialogRateAppBinding.inflate(layoutInflater)

            setTitle(R.string.rate_us)
            addContent(binding.root)

            binding.ratingBar.rating = rating.toFloat()
            binding.ratingBar.setOnSymbolClickListener(onRatingChanged = this@RateAppDialog::onRatingChanged)

            setSecondaryButton(R.string.later, action = RateAppDialog::onLaterClicked)
            setPrimaryButton(R.string.rate, action = RateAppDialog::onSubmitClicked)

            setCancelOnTouchOutside(false)
            setCancelOnBackPress(false)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLaterClicked() {
        dismiss()
    }

    private fun onRatingChanged(newRating: Float) {
        // The value is truncated, e.g. 3.5 gives 3, and the bar is then reset to that whole value.
        rating = newRating.toInt()
        binding.ratingBar.rating = rating.toFloat()

        if (rating == 5) {
            // A hidden field keeps any text typed earlier, and onSubmitClicked still reads it.
            binding.reviewLayout.visibility = View.GONE
        } else {
            binding.reviewLayout.visibility = View.VISIBLE
            binding.reviewLayout.hint = getString(R.string.what_should_we_improve)
        }
    }

    private fun onSubmitClicked() {
        val fiveRating = rating == 5
        val review = binding.review.text.toString()

        // A blank review is sent as null.
        sendAppReview(review.ifBlank { null }, fiveRating)
    }

    private fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo) {
        manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
            if (it.isSuccessful) {
                AppLogger.d("launchReviewFlow success")

                activity.showToast(R.string.thank_you_for_your_opinion)
            } else {
                AppLogger.e(it.exception)
            }
        }
    }

    private fun requestReviewFlow(activity: Activity) {
        // The launch step needs the ReviewInfo this request returns, so the flow can only be
        // launched from this listener.
        manager.requestReviewFlow().addOnCompleteListener {
            if (it.isSuccessful) {
                AppLogger.d("requestReviewFlow success")

                launchReviewFlow(activity, it.result)
            } else {
                AppLogger.e(it.exception)
            }
        }
    }

    private fun sendAppReview(review: String?, fiveRating: Boolean) {
        // The activity is captured before the coroutine starts, so the toasts and the review flow
        // after dismiss still have an Activity.
        val activity = requireActivity()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                dialogBaseBinding.loadingOverlay.show()
                api.rateApp(RateAppRequest(rating, review))

                // A five-star user gets no toast here; launchReviewFlow shows the thank-you after
                // a successful review instead.
                if (!fiveRating) {
                    activity.showToast(R.string.thank_you_for_your_opinion)
                }

                App.prefs.setBoolean(PrefType.APP_RATED2, true)
            } catch (e: Exception) {
                AppLogger.e(e)
                activity.showToast(R.string.server_error)
            }

            // These steps run after both success and failure, so at five stars the review flow is
            // requested even if the API call threw.
            dialogBaseBinding.loadingOverlay.hide()
            dismiss()

            // Top rating also opens the store's in-app review
            if (fiveRating) {
                requestReviewFlow(activity)
            }
        }
    }

    override fun onCreateContentView(): ViewGroup {
        // The content container is a vertical LinearLayout, so views added through addContent
        // stack in the order they were added.
        return LinearLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
        }
    }

    override fun onAddContentChild(content: ViewGroup, child: View) {
        content.addView(child)
    }
}
