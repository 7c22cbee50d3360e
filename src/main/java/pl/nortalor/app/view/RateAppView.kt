/*
 * Collects a one-to-five star app rating and acts on it by value. Star taps store the rating and
 * redraw the stars. handleRatingSubmit then either posts a rating report and hands off to an
 * in-app review or the store listing for five stars, or, for anything lower, first reveals the
 * opinion form and posts the written feedback on the next call. Both report paths use RestClient
 * on an io scheduler and deliver results on the main thread. Once the RATED_APP preference is set,
 * later five-star submits skip the in-app review.
 */
package pl.nortalor.app.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.google.android.play.core.review.ReviewManagerFactory
import app.ui.binding.RateAppViewBinding
import app.location.LocationState
import app.analytics.AnalyticsLogger
import app.analytics.stats.AnalyticsAction
import app.prefs.PrefType
import app.prefs.Prefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.ReportResponse
import pl.nortalor.app.retrofit.RestClient

class RateAppView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Must be set by the owner for the in-app review to be tried. While it is null, five stars go
    // straight to the store listing, and if it is null when the review request completes, nothing
    // further happens.
    var activity: Activity? = null
    // Inflated with attachToParent true, so the layout is already this view's child when the init
    // block wires the stars.
    private val binding = RateAppViewBinding.inflate(LayoutInflater.from(context), this, true)
    // Stays -1 until a star is tapped, and only 1 to 5 are ever stored. A submit at -1 takes the
    // lower-rating path.
    private var rating: Int = -1

    // Each star passes its own position, so tapping star 3 stores 3 and fills stars 1 to 3.
    init {
        binding.apply {

            star1Image.setOnClickListener {
                onStarClicked(1)
            }

            star2Image.setOnClickListener {
                onStarClicked(2)
            }

            star3Image.setOnClickListener {
                onStarClicked(3)
            }

            star4Image.setOnClickListener {
                onStarClicked(4)
            }

            star5Image.setOnClickListener {
                onStarClicked(5)
            }

        }

    }

    private fun onStarClicked(rating: Int) {
        this.rating = rating
        updateStars(rating)
    }

    // Fills stars 1 through rating with star_full and the rest with star_empty_2, so 2 gives two
    // full and three empty. Any value outside 1..5 leaves the images unchanged.
    private fun updateStars(rating: Int) {
        when (rating) {
            1 -> {
                binding.star1Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star2Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_empty_2))
                binding.star3Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_empty_2))
                binding.star4Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_empty_2))
                binding.star5Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_empty_2))
            }
            2 -> {
                binding.star1Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star2Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star3Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_empty_2))
                binding.star4Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_empty_2))
                binding.star5Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_empty_2))
            }
            3 -> {
                binding.star1Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star2Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star3Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star4Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_empty_2))
                binding.star5Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_empty_2))
            }
            4 -> {
                binding.star1Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star2Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star3Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star4Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star5Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_empty_2))
            }
            5 -> {
                binding.star1Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star2Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star3Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star4Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
                binding.star5Image.setImageDrawable(context.resources.getDrawable(R.drawable.star_full))
            }
        }
    }

    // Five stars lead to a store review; lower ratings first reveal the opinion form, then send it.
    fun handleRatingSubmit(): Boolean {
        // Only the step that reveals the opinion form returns false; every submit that sends
        // something returns true.
        var shouldClose = true
        if (rating == 5) {
            AnalyticsLogger.logEvent(context, AnalyticsAction.RATE_RATED_FIVE)
            // The rating report, with empty text, goes out before the review or store hand-off,
            // and its outcome is ignored.
            sendRating("", rating)
            // Once RATED_APP is set, or with no activity to host the flow, the in-app review is
            // skipped.
            if (Prefs.getBoolean(PrefType.RATED_APP) || activity == null) {
                openPlayStore()
            } else {
                requestInAppReview()
            }
        } else {
            if (binding.opinionText.visibility == View.VISIBLE) {
                // A non-blank email is appended after a blank line, so opinion x with email y is
                // sent as x, an empty line, then y.
                val feedbackText: String =
                    if (binding.opinionEmailField.text.isNullOrBlank()) {
                        binding.opinionText.text.toString()
                    } else {
                        binding.opinionText.text.toString() + "\n\n" + binding.opinionEmailField.text.toString()
                    }
                sendFeedback(feedbackText, rating)
                AnalyticsLogger.logEvent(context, AnalyticsAction.RATE_RATED_LOWER)
            } else {
                // INVISIBLE keeps the stars' space in the layout while the opinion field appears.
                // The email field is shown only when LocationState.isUpdating() is false.
                binding.starsList.visibility = View.INVISIBLE
                binding.opinionText.visibility = View.VISIBLE
                if (!LocationState.isUpdating()) {
                    binding.opinionEmailField.visibility = View.VISIBLE
                }
                shouldClose = false
            }
        }

        return shouldClose

    }

    // Shows a sending toast, posts the text with the user's id and session (both null when there
    // is no user), and toasts success or error on the main thread. A submit without a tapped star
    // puts -1 in the subject but passes null as the rating.
    private fun sendFeedback(feedbackText: String, currentRating: Int) {
        Toast.makeText(context, R.string.sending_opinion, Toast.LENGTH_SHORT).show()
        val user = (context.applicationContext as WodyInfoApp).user
        RestClient.get()
            .sendReport(
                "-1",
                "Ocena aplikacji $currentRating/5",
                feedbackText,
                user?.id,
                user?.session,
                if (currentRating > 0) currentRating else null
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverHandlingErrors<ReportResponse>() {

                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(reportData: ReportResponse) {
                    Toast.makeText(
                        this@RateAppView.context,
                        R.string.sending_opinion_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onError(errorText: String) {
                    Toast.makeText(
                        this@RateAppView.context,
                        R.string.sending_opinion_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    // On a successful review request the flow is launched on the activity, and
    // ReviewFlowCompleteListener sets RATED_APP when it ends. On failure the store listing opens
    // instead.
    private fun requestInAppReview() {
        val reviewManager = ReviewManagerFactory.create(context)
        val request = reviewManager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            activity?.let {
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow =
                        reviewManager.launchReviewFlow(it, reviewInfo)
                    flow.addOnCompleteListener(ReviewFlowCompleteListener)
                } else {
                    openPlayStore()
                }
            }
        }
    }

    // Sets RATED_APP before launching, so the flag holds even if no store app opens. The market
    // URI is tried first, and when nothing handles it, the web details page for the same package
    // name is opened.
    private fun openPlayStore() {
        Prefs.putBoolean(PrefType.RATED_APP, true)
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                )
            )
        }
    }

    // Sends the same request as sendFeedback but without toasts, so the user sees nothing of its
    // outcome.
    private fun sendRating(feedbackText: String, currentRating: Int) {
        val user = (context.applicationContext as WodyInfoApp).user
        RestClient.get()
            .sendReport(
                "-1",
                "Ocena aplikacji $currentRating/5",
                feedbackText,
                user?.id,
                user?.session,
                if (currentRating > 0) currentRating else null
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DefaultReportObserver())
    }

}
