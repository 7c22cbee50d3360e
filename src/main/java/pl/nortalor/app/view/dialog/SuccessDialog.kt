/*
 * Shows a success animation above an optional text, hides the base dialog header and offers only a
 * Close button. Both views are created in configure and kept in lateinit fields, so setSuccessText
 * works only after that block has created successTextView; before that, the lateinit access
 * throws. The content container is replaced by a vertical LinearLayout, so the views stack in the
 * order they are added.
 */
package pl.nortalor.app.view.dialog

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import pl.nortalor.app.utils.Dimens as Dimensions
import com.airbnb.lottie.LottieAnimationView
import pl.nortalor.app.R

class SuccessDialog(text: String? = null) : BaseDialog<SuccessDialog>() {
    init {
        configure {
            successAnimationView = LottieAnimationView(requireContext()).apply {
                setAnimation("success.json")
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Dimensions.dpToPx(150f)
                )

            }

            successTextView = TextView(requireContext()).apply {
                this.text = text
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // Playback is deferred 200 ms on the main looper. Nothing removes the posted lambda,
            // so it still runs if the dialog is dismissed within that delay.
            Handler(Looper.getMainLooper()).postDelayed({
                playSuccessAnimation()
            }, 200)

            dialogBaseBinding.header.visibility = View.GONE
            addContent(successAnimationView)
            addContent(successTextView)
            setPrimaryButton(R.string.close, onClick = ::onCloseClick)
        }
    }

    /**
     * addView with no params lets each child keep the layout params it was given at creation, such
     * as the 150 dp height of the animation view.
     */
    override fun onAddContentChild(content: ViewGroup, child: View) {
        content.addView(child)
    }

    override fun onCreateContentView(): ViewGroup = LinearLayout(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.VERTICAL
    }

    private lateinit var successTextView: TextView
    private lateinit var successAnimationView: LottieAnimationView

    fun setSuccessText(successText: CharSequence) {
        successTextView.text = successText
    }
    fun setSuccessText(successText: Int) {
        // Resolves the string resource id first, then reuses the CharSequence overload.
        setSuccessText(getString(successText))
    }

    private fun playSuccessAnimation() {
        successAnimationView.playAnimation()
    }


    companion object {
        /**
         * The dialog arrives as a typed parameter, so the handler can be passed as a function
         * reference from configure.
         */
        private fun onCloseClick(dialog: SuccessDialog) {
            dialog.dismiss()
        }
    }
}
