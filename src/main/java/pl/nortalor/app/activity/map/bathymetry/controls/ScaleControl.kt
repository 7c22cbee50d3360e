/*
 * Adds a map control button whose dropdown menu holds one slider ranging from 1 to 20. Clicking
 * the control shows the menu, and each slider change passes the slider's first value to the
 * optional scale listener. Callers reach the menu through the public menu field, read the value
 * with getScale and set it with setValue, which clamps to the slider's range.
 */
package pl.nortalor.app.activity.map.bathymetry.controls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.map.controls.MapControl
import pl.nortalor.app.databinding.MenuMapHeightScaleBinding
import pl.nortalor.app.view.controls.DropdownMenu

class ScaleControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MapControl(context, attrs, defStyleAttr) {

    val menu = ScaleMenu()

    init {
        setIcon(R.drawable.height)

        setOnClickListener {
            menu.show()
        }
    }

    inner class ScaleMenu : DropdownMenu(context, Gravity.TOP or Gravity.END, this@ScaleControl, DropdownMenu.Position.END, DropdownMenu.Position.CENTER) {
        private val binding = MenuMapHeightScaleBinding.inflate(LayoutInflater.from(context))
        /**
         * Holds a single listener, so registering again replaces it. While it is null, slider
         * changes go unreported.
         */
        private var listener: ((Float) -> Unit)? = null

        init {
            with(binding.scaleSlider) {
                trackTintList = ColorStateList.valueOf(Color.parseColor("#69C5FF"))
                haloTintList = ColorStateList.valueOf(Color.parseColor("#0080D1"))
                thumbTintList = ColorStateList.valueOf(Color.parseColor("#0080D1"))

                valueFrom = 1f
                valueTo = 20f

                // Starts at the lower bound of 1. getScale and the change listener both read index
                // 0, so the slider must keep exactly one value.
                values = listOf(1f)
                addOnChangeListener { _, _, _ ->
                    listener?.invoke(values[0])
                }
            }

            menuView.setPadding(0, 0, 0, 0)

            setView(binding.root)
        }

        fun getScale() = binding.scaleSlider.values[0]

        fun setOnScaleChangeListener(listener: (scale: Float) -> Unit) {
            this.listener = listener
        }

        /**
         * The value is clamped to valueFrom..valueTo before assignment, so 25 becomes 20 and 0.5
         * becomes 1, which keeps the slider inside its range.
         */
        fun setValue(value: Float) {
            with(binding.scaleSlider) {
                values = listOf(value.coerceIn(valueFrom, valueTo))
            }
        }
    }
}
