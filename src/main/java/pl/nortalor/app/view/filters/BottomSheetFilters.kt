/*
 * Builds a filter panel that slides within a CoordinatorLayout through a BottomSheetBehavior it
 * owns and attaches to itself once on a window. Rows added through addItem or addSwitchItem stack
 * in the inflated items list, and show, hide and toggle set the behavior's state, with the close
 * button calling hide. While the sheet moves, the slide callback converts the fraction to pixels
 * for every listener added through addOnSlideListener.
 */
package pl.nortalor.app.view.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import pl.nortalor.app.databinding.BottomSheetFiltersBinding

open class BottomSheetFilters @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val onSlideListeners = mutableListOf<(Int) -> Unit>()
    private val behavior = BottomSheetBehavior<View>()

    val binding = BottomSheetFiltersBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isClickable = true
        isFocusable = true

        behavior.apply {
            isFitToContents = true
            isHideable = false
            // With peek height zero and hiding disabled, the collapsed state is the sheet's closed
            // form, so hide collapses instead of hiding.
            peekHeight = 0
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset runs from 0 collapsed to 1 expanded, so 0.5 on a 400 px sheet
                    // passes 200.
                    val offset = (slideOffset * bottomSheet.height).toInt()
                    onSlideListeners.forEach { it(offset) }
                }
            })
        }

        binding.closeButton.setOnClickListener {
            hide()
        }
    }

    fun <T : FiltersItem> addItem(item: T): T {
        binding.itemsList.addView(item)
        return item
    }

    private fun addSwitchItem(
        @StringRes title: Int,
        checked: Boolean,
        listener: (FiltersSwitchItem, Boolean) -> Unit,
    ): FiltersSwitchItem {
        // The checked state is set before the listener exists, so the initial value never reaches
        // it.
        val item = FiltersSwitchItem(context).apply {
            isChecked = checked
            setTitle(title)
            setOnSwitchListener(listener)
        }
        return addItem(item)
    }

    fun addSwitchItem(
        @StringRes title: Int,
        listener: (FiltersSwitchItem, Boolean) -> Unit,
    ): FiltersSwitchItem = addSwitchItem(title, false, listener)

    fun addOnSlideListener(listener: (offset: Int) -> Unit) {
        onSlideListeners.add(listener)
    }

    fun hide() {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun show() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun toggle() {
        // Any state other than expanded, including dragging or settling, opens the sheet.
        when (behavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> hide()
            else -> show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The parent must be a CoordinatorLayout or this cast throws; assigning layoutParams back
        // requests a layout so the behavior takes effect.
        val params = layoutParams
        (params as CoordinatorLayout.LayoutParams).behavior = behavior
        layoutParams = params
    }
}
