/*
 * Bottom sheet panel that edits two circle radii, an on/off switch and a depth-label checkbox, and
 * reports each change through its Callbacks listener instead of drawing anything itself. Two
 * SliderWithInput wrappers, each built on a RangeSlider limited to 5–50 in 0.5 steps, send radius
 * pairs to onRadiiChange. During a drag, labels are hidden and updateLabels is false; only at
 * slide end are labels restored and recomputed. setIsEnabled greys out the controls and syncs the
 * switch without echoing the change back. setCallbacks must be called before user input, since
 * callback events are dropped while callbacks is null.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.depthrangecircles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import com.google.android.material.slider.RangeSlider
import com.google.android.material.textfield.TextInputEditText
import pl.nortalor.app.activity.base.map.bottomsheet.MapBottomSheet
import pl.nortalor.app.databinding.DepthRangeCirclesBinding
import pl.nortalor.app.view.controls.SliderWithInput

class DepthRangeCirclesBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MapBottomSheet(context, attrs, defStyleAttr) {

    /**
     * Inflated into the base class's content container and attached at once; it must be declared
     * before the slider properties, because Kotlin runs property initializers in declaration order
     * and those read the binding.
     */
    private val binding = DepthRangeCirclesBinding
        .inflate(LayoutInflater.from(context), content, true)

    private var callbacks: Callbacks? = null

    /**
     * Kept as one shared instance so setIsEnabled can detach and reattach this exact listener; a
     * user toggle first updates the other controls locally, then notifies the listener.
     */
    private val switchChangeListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        setIsEnabled(checked)
        callbacks?.onEnable(checked)
    }

    /**
     * Starts at 15, matching the reset value below; slider2 starts at 30.
     */
    private val slider1 = binding.distance1Slider
        .let { configureSlider(it, binding.distance1Input, 15f) }

    private val slider2 = binding.distance2Slider
        .let { configureSlider(it, binding.distance2Input, 30f) }

    init {
        slider1.setCallbacks(object : SliderWithInput.SliderCallbacks {
            override fun onChange(value: Float) {
                // Each report carries both radii, reading the other slider's current value;
                // updateLabels is false mid-drag so labels are not recomputed on every step.
                callbacks?.onRadiiChange(value.toDouble(), slider2.getValue().toDouble(), false)
            }

            override fun onSlideStart(value: Float) {
                callbacks?.onDepthLabelsVisibilityChange(false)
            }

            // Label visibility returns to the checkbox state, then the radii are sent again with
            // updateLabels equal to it, so labels are rebuilt once per drag and only when shown.
            override fun onSlideEnd(value: Float) {
                callbacks?.onDepthLabelsVisibilityChange(depthLabelsEnabled)
                callbacks?.onRadiiChange(value.toDouble(), slider2.getValue().toDouble(), depthLabelsEnabled)
            }
        })

        slider2.setCallbacks(object : SliderWithInput.SliderCallbacks {
            override fun onChange(value: Float) {
                callbacks?.onRadiiChange(slider1.getValue().toDouble(), value.toDouble(), false)
            }

            override fun onSlideStart(value: Float) {
                callbacks?.onDepthLabelsVisibilityChange(false)
            }

            override fun onSlideEnd(value: Float) {
                callbacks?.onDepthLabelsVisibilityChange(depthLabelsEnabled)
                callbacks?.onRadiiChange(slider1.getValue().toDouble(), value.toDouble(), depthLabelsEnabled)
            }
        })

        binding.enableSwitch
            .setOnCheckedChangeListener(switchChangeListener)

        binding.depthLabelsCheckbox
            .setOnCheckedChangeListener { _, checked ->
                callbacks?.onDepthLabelsVisibilityChange(checked)
            }

        binding.closeButton
            .setOnClickListener { hide() }

        // Restores the same starting values the sliders were built with.
        binding.resetButton
            .setOnClickListener {
                slider1.setValue(15f)
                slider2.setValue(30f)
            }
    }

    /**
     * Read live from the checkbox each time, so it reflects the latest user choice.
     */
    val depthLabelsEnabled: Boolean
        get() = binding.depthLabelsCheckbox.isChecked

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    fun setIsEnabled(enabled: Boolean) {
        // The listener is removed while isChecked is set, so a programmatic change does not loop
        // back through switchChangeListener into onEnable and this method again.
        binding.enableSwitch.setOnCheckedChangeListener(null)
        binding.enableSwitch.isChecked = enabled
        binding.enableSwitch.setOnCheckedChangeListener(switchChangeListener)

        binding.depthLabelsCheckbox.isEnabled = enabled

        slider1.setIsEnabled(enabled)
        slider2.setIsEnabled(enabled)

        // Clickability is switched off instead of isEnabled, and half alpha stands in for the
        // disabled look.
        binding.resetButton.isClickable = enabled
        binding.resetButton.alpha = if (enabled) 1f else 0.5f
    }

    private fun configureSlider(
        slider: RangeSlider,
        input: TextInputEditText,
        initialValue: Float
    ): SliderWithInput {
        // Both sliders share the 5 to 50 range with 0.5 steps; initialValue should lie in it and
        // on a step, as the 15 and 30 used here do.
        slider.run {
            stepSize = 0.5f
            valueFrom = 5.0f
            valueTo = 50.0f
        }

        return SliderWithInput(slider, input, initialValue)
    }

    interface Callbacks {
        /**
         * Called when the user toggles the switch on or off.
         */
        fun onEnable(enabled: Boolean)

        /**
         * Called when the user changes this module's circle(s) radius.
         */
        fun onRadiiChange(radius1: Double, radius2: Double, updateLabels: Boolean)

        /**
         * Called when the depth labels visibility should change.
         */
        fun onDepthLabelsVisibilityChange(visible: Boolean)
    }
}
