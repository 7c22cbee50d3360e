/*
 * Shows a bottom sheet with a switch that turns the heading line on or off and a slider paired
 * with a text input for its distance, from 50 to 1500 in steps of 50. User actions leave through
 * Callbacks: toggling the switch first restyles the sheet through setIsEnabled and then reports
 * onEnable, while slider changes report onDistanceChange as a Double. Until setCallbacks is
 * called, these actions only update the sheet itself.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.headingline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import pl.nortalor.app.activity.base.map.bottomsheet.MapBottomSheet
import pl.nortalor.app.databinding.HeadingLineBinding
import pl.nortalor.app.view.controls.SliderWithInput

class HeadingLineBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): MapBottomSheet(context, attrs, defStyleAttr) {

    interface Callbacks {
        fun onEnable(enabled: Boolean)
        fun onDistanceChange(distance: Double)
    }

    private val binding = HeadingLineBinding.inflate(LayoutInflater.from(context), content, true)

    private val slider: SliderWithInput
    private var callbacks: Callbacks? = null
    /**
     * Applies the new state to the sheet before notifying, so the sheet follows the switch even
     * when no callbacks are set.
     */
    private val switchChangeListener = CompoundButton.OnCheckedChangeListener { _, isEnabled ->
        setIsEnabled(isEnabled)
        callbacks?.onEnable(isEnabled)
    }

    init {

        binding.distanceSlider.run{
            valueFrom = 50F
            valueTo = 1500F
            stepSize = 50F
        }

        slider = SliderWithInput(binding.distanceSlider, binding.distanceInput, 250F)
        slider.setCallbacks(object: SliderWithInput.SliderCallbacks {
            override fun onChange(value: Float) {
                callbacks?.onDistanceChange(value.toDouble())
            }
        })

        binding.enableSwitch.setOnCheckedChangeListener(switchChangeListener)

        binding.closeButton.setOnClickListener {
            hide()
        }

        // Reset moves the slider to 50, which is valueFrom, the lowest allowed distance.
        binding.resetButton.setOnClickListener {
            slider.setValue(50F)
        }
    }

    /**
     * Widens the slider's Float value to Double, the same type that onDistanceChange delivers.
     */
    fun getDistance() = slider.getValue().toDouble()

    fun setCallbacks(callbacks: Callbacks){
        this.callbacks = callbacks
    }

    fun setDistance(distance: Float){
        slider.setValue(distance)
    }

    /**
     * Called both from the switch listener and by the owning module. When disabled, it also
     * disables the slider and makes the reset button unclickable at half alpha.
     */
    fun setIsEnabled(enabled: Boolean){
        // Detach the listener so setting the state here does not fire onEnable again
        binding.enableSwitch.setOnCheckedChangeListener(null)
        binding.enableSwitch.isChecked = enabled
        binding.enableSwitch.setOnCheckedChangeListener(switchChangeListener)

        slider.setIsEnabled(enabled)

        binding.resetButton.isClickable = enabled
        binding.resetButton.alpha = if (enabled) 1F else 0.5F
    }
}
