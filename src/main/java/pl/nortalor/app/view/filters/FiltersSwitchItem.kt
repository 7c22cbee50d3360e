/*
 * Puts a WhiteSwitch in the shared row's control wrapper and reports each change, together with
 * the row, to the single listener set through setOnSwitchListener, where a new listener replaces
 * the old.
 */
package pl.nortalor.app.view.filters

import android.content.Context
import android.util.AttributeSet
import pl.nortalor.app.view.controls.WhiteSwitch

class FiltersSwitchItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FiltersItem(context, attrs, defStyleAttr) {

    private val switchView = WhiteSwitch(context)

    private var onSwitchListener: ((FiltersSwitchItem, Boolean) -> Unit)? = null

    init {
        binding.controlWrapper.addView(switchView)
        // Reads onSwitchListener when the change happens, so a listener set after construction
        // still receives later changes.
        switchView.setOnCheckedChangeListener { _, isChecked ->
            onSwitchListener?.invoke(this, isChecked)
        }
    }

    var isChecked: Boolean
        get() = switchView.isChecked
        set(value) {
            switchView.isChecked = value
        }

    fun setOnSwitchListener(listener: (FiltersSwitchItem, Boolean) -> Unit) {
        onSwitchListener = listener
    }
}
