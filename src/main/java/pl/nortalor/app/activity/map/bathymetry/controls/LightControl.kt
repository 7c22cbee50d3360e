/*
 * Adds a map control button that opens a dropdown menu with two sliders, one ranging 0 to 360 for
 * azimuth and one 0 to 90 for altitude. Clicking the control shows the inner menu. Moving either
 * slider runs handleChange, which reads both sliders together, writes their whole-number values to
 * text views and passes the pair to one optional listener. Callers use the public menu field to
 * register that listener and to push values in with setValues.
 */
package pl.nortalor.app.activity.map.bathymetry.controls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import com.google.android.material.slider.LabelFormatter
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.map.controls.MapControl
import pl.nortalor.app.databinding.MenuMapLightSettingsBinding
import pl.nortalor.app.view.controls.DropdownMenu

class LightControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MapControl(context, attrs, defStyleAttr) {

    /**
     * Built when the control is constructed, so it already exists before the first click. Because
     * it is an inner class, the menu anchors itself to this control.
     */
    val menu = LightSettingsMenu()

    init {
        setIcon(R.drawable.light)

        setOnClickListener {
            menu.show()
        }
    }

    inner class LightSettingsMenu : DropdownMenu(context, Gravity.TOP or Gravity.END, this@LightControl, DropdownMenu.Position.END, DropdownMenu.Position.CENTER) {
        private val binding = MenuMapLightSettingsBinding.inflate(LayoutInflater.from(context))
        /**
         * Holds only one listener, so a later setOnLightParamsChangeListener call replaces the
         * earlier one. While it is null, slider changes only update the text views.
         */
        private var listener: ((Float, Float) -> Unit)? = null

        init {
            with(binding.azimuthSlider) {
                trackTintList = ColorStateList.valueOf(Color.parseColor("#69C5FF"))
                haloTintList = ColorStateList.valueOf(Color.parseColor("#0080D1"))
                thumbTintList = ColorStateList.valueOf(Color.parseColor("#0080D1"))

                labelBehavior = LabelFormatter.LABEL_GONE

                valueFrom = 0.0f
                valueTo = 360.0f

                // Each slider starts with a single thumb at 0. handleChange reads index 0 of both
                // sliders, so each one must keep exactly one value.
                values = listOf(0f)
                addOnChangeListener { _, _, _ ->
                    handleChange()
                }
            }

            with(binding.altitudeSlider) {
                trackTintList = ColorStateList.valueOf(Color.parseColor("#69C5FF"))
                haloTintList = ColorStateList.valueOf(Color.parseColor("#0080D1"))
                thumbTintList = ColorStateList.valueOf(Color.parseColor("#0080D1"))

                labelBehavior = LabelFormatter.LABEL_GONE

                valueFrom = 0.0f
                valueTo = 90.0f

                values = listOf(0f)
                addOnChangeListener { _, _, _ ->
                    handleChange()
                }
            }

            menuView.setPadding(0, 0, 0, 0)

            setView(binding.root)
        }

        /**
         * Both sliders share this handler, so moving either one reports the current pair. For
         * example, azimuth 123.6 and altitude 45.2 show as 123 and 45, because toInt truncates,
         * while the listener gets the unrounded floats.
         */
        private fun handleChange() {
            val azimuth = binding.azimuthSlider.values[0]
            val altitude = binding.altitudeSlider.values[0]

            binding.azimuthValue.text = azimuth.toInt().toString()
            binding.altitudeValue.text = altitude.toInt().toString()

            listener?.invoke(azimuth, altitude)
        }

        fun setOnLightParamsChangeListener(listener: (Float, Float) -> Unit) {
            this.listener = listener
        }

        /**
         * Unlike ScaleMenu.setValue, this does not clamp the values, so callers must keep them
         * within 0 to 360 and 0 to 90.
         */
        fun setValues(azimuth: Float, altitude: Float) {
            binding.azimuthSlider.values = listOf(azimuth)
            binding.altitudeSlider.values = listOf(altitude)
        }
    }
}
