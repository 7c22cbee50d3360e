package pl.nortalor.app.activity.map.bathymetry.modules.colorcurve

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import com.google.android.material.slider.RangeSlider
import timber.log.Timber as Logger
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.map.bottomsheet.MapBottomSheet
import pl.nortalor.app.databinding.ColorCurveEditorBinding
import pl.nortalor.app.model.bathymetry.ColorPalette

/**
 * The color curve editor is a menu allowing to edit the color map
 * along the vertical depth range currently visible.
 *
 * It is updated depending on the currently visible depth range.
 */
class ColorCurveBottomSheet @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : MapBottomSheet(context, attributeSet, defStyleAttr) {

    private lateinit var binding: ColorCurveEditorBinding

    private val depthSlider: RangeSlider
    private val colorCurveSlider: ColorCurveSlider

    private var onChangeListener: OnChangeListener? = null
    private var onCloseButtonClickedListener: OnCloseButtonClickedListener? = null

    private var isDepthSliderInitialized = false
    private var isColorCurveSliderInitialized = false

    init {
        // The layout is inflated into the inherited content container, attached at once.
        binding = ColorCurveEditorBinding.inflate(LayoutInflater.from(context), content, true)

        depthSlider = binding.depthSlider
        colorCurveSlider = binding.colorCurveSlider

        val height = 45

        depthSlider.layoutParams.height = height
        colorCurveSlider.layoutParams.height = height

        val halo = 30

        depthSlider.haloRadius = halo
        colorCurveSlider.haloRadius = halo

        val colorPrimary = ColorStateList.valueOf(Color.parseColor("#0080D1"))
        val colorHalo = ColorStateList.valueOf(Color.parseColor("#0080D1"))

        depthSlider.apply {
            thumbTintList = colorPrimary
            haloTintList = colorHalo
            trackTintList = ColorStateList.valueOf(Color.parseColor("#69C5FF"))
        }
        colorCurveSlider.apply {
            thumbTintList = colorPrimary
            haloTintList = colorHalo
        }

        binding.d0Text.text = resources.getString(R.string.color_curve_d0, "%.1f".format(0f))
        binding.d1Text.text = resources.getString(R.string.color_curve_d1, "%.1f".format(0f))

        attachListeners()
    }

    private fun attachListeners() {
        depthSlider.setLabelFormatter {
            "%.1fm".format(it)
        }
        depthSlider.addOnChangeListener { slider, value, fromUser ->
            onDepthSliderChanged(slider, value, fromUser)
        }
        colorCurveSlider.addOnChangeListener { slider, value, fromUser ->
            onColorCurveSliderChanged(slider, value, fromUser)
        }

        // Accepts a comma as the decimal separator. The value is clamped into the slider range;
        // input that cannot be parsed restores the field to the current slider value. The listener
        // is notified in both cases.
        binding.cutoffDepthInput.setOnEditorActionListener { v, actionId, event ->
            val number = binding.cutoffDepthInput.text
                .toString()
                .replace(",", ".")
                .toFloatOrNull()

            if (number != null) {
                val clampedNumber = number.coerceIn(depthSlider.valueFrom, depthSlider.valueTo)
                binding.cutoffDepthInput.setText("%.1f".format(clampedNumber))
                depthSlider.values = listOf(clampedNumber)
            } else {
                binding.cutoffDepthInput.setText("%.1f".format(depthSlider.values[0]))
            }

            // Hide the keyboard
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            binding.cutoffDepthInput.clearFocus()

            notifyChangeListener()

            true
        }

        binding.resetButton.setOnClickListener {
            reset()
        }
        binding.closeButton.setOnClickListener {
            onCloseButtonClickedListener?.onClick()
        }
    }

    private fun onDepthSliderChanged(
        slider: RangeSlider?, value: Float, fromUser: Boolean
    ) {
        // Update the default value text field, rounded with one decimal digit
        binding.cutoffDepthInput.setText("%.1f".format(depthSlider.values[0]))
        binding.cutoffDepthInput.clearFocus()

        // Only user drags notify here; changes made in code notify through their own callers, so
        // the listener is not called twice.
        if (fromUser) {
            notifyChangeListener()

            binding.cutoffDepthInput.clearFocus()
        }
    }

    private fun onColorCurveSliderChanged(
        slider: RangeSlider?, value: Float, fromUser: Boolean
    ) {
        binding.cutoffDepthInput.clearFocus()

        if (fromUser) {
            notifyChangeListener()
        }
    }

    private fun notifyChangeListener() {
        // Listeners hear nothing until both setMinMaxDepth and setPalette have run at least once,
        // so early slider or input events do not report values against a default range or palette.
        if (onChangeListener != null && isDepthSliderInitialized && isColorCurveSliderInitialized) {
            // Return the current value for the cutoff depth, as a fraction of the total depth range
            val depth =
                (depthSlider.values[0] - depthSlider.valueFrom).div(depthSlider.valueTo - depthSlider.valueFrom)

            onChangeListener?.onChange(
                depth, colorCurveSlider.values[0], colorCurveSlider.values[1]
            )
        }
    }

    /**
     * Reset any settings set by the user.
     */
    fun reset() {
        // Resetting puts the cutoff depth back at the middle of the current range and both curve
        // thumbs back at 0.5.
        depthSlider.values = listOf((depthSlider.valueTo + depthSlider.valueFrom) / 2)
        colorCurveSlider.reset()
        notifyChangeListener()
    }

    /**
     * Sets the range of the color curve editor depth slider and
     * updates the depth labels.
     *
     * @param minDepth Current minimum depth (m)
     * @param maxDepth Current maximum depth (m)
     */
    fun setMinMaxDepth(minDepth: Float, maxDepth: Float) {
        // Equal bounds would give a zero-width slider range and a division by zero in
        // notifyChangeListener, so the call is ignored and the previous range is kept.
        if (minDepth == maxDepth) {
            Logger.e("Min. depth must not be equal to max. depth.")
            return
        }

        depthSlider.valueFrom = minDepth
        depthSlider.valueTo = maxDepth
        // Reset the current depth value
        depthSlider.values = listOf((minDepth + maxDepth) / 2f)

        // Update the labels text
        binding.d0Text.text = resources.getString(R.string.color_curve_d0, "%.1f".format(minDepth))
        binding.d1Text.text = resources.getString(R.string.color_curve_d1, "%.1f".format(maxDepth))

        // Mark the depth slider as initialized and notify the listener
        isDepthSliderInitialized = true
        // The slider change caused by the new values is not from the user, so the listener is
        // notified here.
        notifyChangeListener()
    }

    /**
     * Set a listener to be notified when any setting changes.
     *
     * The callback receives the cutoff depth, as a fraction of the depth
     * range, and the positions of both thumbs of the color curve slider,
     * as numbers ranging from 0 to 1.
     *
     * @param listener Listener
     */
    fun setOnChangeListener(listener: OnChangeListener) {
        onChangeListener = listener
    }

    fun setOnCloseButtonClickListener(listener: OnCloseButtonClickedListener) {
        onCloseButtonClickedListener = listener
    }

    /**
     * Update the color palette used to display colors in the background
     * of the color curve editor
     *
     * @param palette New color palette
     */
    fun setPalette(palette: ColorPalette) {
        this.colorCurveSlider.setPalette(palette)
        isColorCurveSliderInitialized = true
        notifyChangeListener()
    }

    /**
     * Callback when any setting of the color curve editor changed.
     *
     * @param depthFraction The depth value where the color curve should change
     * @param lower The current value of the lower control point
     * @param upper The current value of the upper control point
     */
    fun interface OnChangeListener {
        fun onChange(depthFraction: Float, lower: Float, upper: Float)
    }

    fun interface OnCloseButtonClickedListener {
        fun onClick()
    }
}
