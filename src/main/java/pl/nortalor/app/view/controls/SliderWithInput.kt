/*
 * Binds a Material RangeSlider to a text field, using only the slider's first value. Init colours
 * the slider, sets its label format and registers listeners. Each value change writes the first
 * value, with one decimal, into the field and passes it to onChange. Touch start and end pass it
 * to onSlideStart and onSlideEnd. The field is only written, never read back. Callbacks are
 * reached only after setCallbacks.
 */
package pl.nortalor.app.view.controls

import android.content.res.ColorStateList
import android.graphics.Color
import com.google.android.material.slider.RangeSlider
import com.google.android.material.textfield.TextInputEditText

open class SliderWithInput(
    private val slider: RangeSlider,
    private val input: TextInputEditText,
    defaultValue: Float? = null,
) {
    companion object {

        @JvmStatic
        fun formatLabel(x: Float): String {
            // 2.34 becomes "2.3m". The default locale is used, so the decimal separator may be a
            // comma.
            return String.format("%.1fm", x)
        }

        @JvmStatic
        fun onSliderValueChanged(
            this_: SliderWithInput,
            slider: RangeSlider,
            what: RangeSlider,
            value: Float,
            fromUser: Boolean,
        ) {
            // This uses slider.values[0] and not the value argument, so it always shows the first
            // thumb whichever thumb moved.
            this_.input.setText(String.format("%.1f", slider.values[0]))
            this_.sliderCallbacks?.onChange(slider.values[0])
        }
    }

    private var sliderCallbacks: SliderCallbacks? = null

    init {
        this.slider.trackTintList =
            ColorStateList.valueOf(Color.parseColor("#69C5FF"))
        this.slider.haloTintList =
            ColorStateList.valueOf(Color.parseColor("#0080D1"))
        this.slider.thumbTintList =
            ColorStateList.valueOf(Color.parseColor("#0080D1"))

        // The field shows zero until the slider reports a change.
        this.input.setText(String.format("%.1f", 0f))
        this.slider.setLabelFormatter(::formatLabel)
        this.slider.addOnChangeListener { changedSlider, value, fromUser ->
            onSliderValueChanged(this, slider, changedSlider, value, fromUser)
        }
        this.slider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {
                sliderCallbacks?.onSlideStart(slider.values[0])
            }

            override fun onStopTrackingTouch(slider: RangeSlider) {
                sliderCallbacks?.onSlideEnd(slider.values[0])
            }
        })
        // This runs after the listeners are registered, so a change it raises updates the field.
        // No callbacks exist yet, so none are told.
        if (defaultValue != null) setValue(defaultValue)
    }

    fun setIsEnabled(value: Boolean) {
        // Disabled controls are drawn at half opacity.
        val op = if (value) 1f else 0.5f
        slider.isEnabled = value
        input.isEnabled = value
        slider.alpha = op
        input.alpha = op
    }

    fun setValue(value: Float) {
        // Replaces all thumb values with this single one.
        slider.setValues(listOf(value))
    }

    fun getValue(): Float {
        return slider.values[0]
    }

    fun setCallbacks(callbacks: SliderCallbacks) {
        this.sliderCallbacks = callbacks
    }

    /**
     * The methods have empty default bodies, so an implementer overrides only the ones it needs.
     */
    interface SliderCallbacks {
        fun onSlideStart(value: Float) {
        }

        fun onSlideEnd(value: Float) {
        }

        fun onChange(value: Float) {
        }
    }
}
