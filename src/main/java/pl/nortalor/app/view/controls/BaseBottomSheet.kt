/*
 * A ConstraintLayout that turns itself into a hideable bottom sheet by installing its own
 * BottomSheetBehavior when attached to a CoordinatorLayout. show expands it and enables a
 * back-press callback; hide or a back press moves it to hidden, and reaching hidden by any route
 * disables the callback. Behavior events fade the view and are forwarded to the registered
 * listener lists. Attaching needs CoordinatorLayout.LayoutParams and a FragmentActivity context,
 * or the casts throw.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class BaseBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Called in registration order on every event; nothing here removes entries.
     */
    val onSlideListeners = mutableListOf<(Float) -> Unit>()
    val onStateChangedListeners = mutableListOf<(Int) -> Unit>()
    private val behavior = BottomSheetBehavior<View>()

    /**
     * Starts disabled so back presses pass through until show enables it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            hide()
        }
    }

    init {
        behavior.isHideable = true
        // Hideable with zero peek height, so a collapsed sheet takes no visible space.
        behavior.peekHeight = 0

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Fade the sheet between 35% and full opacity as it slides
                this@BaseBottomSheet.alpha = (0.65f * slideOffset.coerceIn(0f, 1f) + 0.35f)

                onSlideListeners.forEach { listener -> listener(slideOffset) }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Also covers a sheet dragged to hidden, not only hide().
                if (newState == BottomSheetBehavior.STATE_HIDDEN) onBackPressedCallback.isEnabled = false
                onStateChangedListeners.forEach { listener -> listener(newState) }
            }
        })
    }

    /**
     * Hides only sibling BaseBottomSheets within the same parent.
     */
    private fun hideOtherBottomSheets() {
        if (this.parent != null) {
            (getParent() as ViewGroup).children.forEach { child ->
                if (child is BaseBottomSheet && child != this) {
                    child.hide()
                }
            }
        }
    }

    fun addOnSlideListener(listener: (Float) -> Unit) {
        onSlideListeners += listener
    }

    fun addOnStateChangeListener(listener: (Int) -> Unit) {
        this.onStateChangedListeners += listener
    }

    fun hide() {
        onBackPressedCallback.isEnabled = false
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onAttachedToWindow() {
        // Attach the bottom sheet behavior to this view's coordinator layout params
        (this.layoutParams as CoordinatorLayout.LayoutParams).let { layoutParams ->
            layoutParams.behavior = behavior
            // Reassigning layoutParams requests a new layout so the behavior takes effect before
            // super runs.
            this.layoutParams = layoutParams
        }

        val activity = context as FragmentActivity
        // Registered with the activity as lifecycle owner and removed again on detach.
        activity.onBackPressedDispatcher.addCallback(activity, onBackPressedCallback)

        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        onBackPressedCallback.remove()
        super.onDetachedFromWindow()
    }

    fun show(hideOthers: Boolean = true) {
        onBackPressedCallback.isEnabled = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // isShown is false if this view or an ancestor is not visible, so other sheets then stay
        // as they are.
        if (hideOthers && this.isShown) hideOtherBottomSheets()
    }
}
