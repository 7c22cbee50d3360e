/*
 * Lets the user choose a depth offset, keeping a slider and a text field in step and writing the
 * value into the map's user data on save. Every change goes through setOffset, which clamps the
 * value to the slider range, rounds it to one decimal, and refreshes the chosen controls.
 * setMapContext only seeds the offset field. The setOffset(offset) call inside the configure block
 * pushes whatever offset holds at that moment into both controls.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.depthoffset

import android.content.res.ColorStateList
import android.graphics.Color

import com.google.android.material.slider.RangeSlider

import en.setOnSubmitAction

import kotlin.math.round

import pl.nortalor.app.R
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext
import pl.nortalor.app.database.bathymetry.BathymetryMapUserData
import pl.nortalor.app.databinding.DialogOffsetBinding
import pl.nortalor.app.view.dialog.BaseDialog

class DepthOffsetDialog : BaseDialog<DepthOffsetDialog>() {

    private lateinit var binding: DialogOffsetBinding
    private var mapContext: BathymetryMapContext? = null

    init {
        configure {
            binding = DialogOffsetBinding.inflate(layoutInflater)

            binding.slider.apply {
                trackTintList = ColorStateList.valueOf(Color.parseColor("#69C5FF"))
                haloTintList = ColorStateList.valueOf(Color.parseColor("#0080D1"))
                thumbTintList = ColorStateList.valueOf(Color.parseColor("#0080D1"))
                stepSize = .1f

                // The slider itself is only updated when the change did not come from the user
                addOnChangeListener(RangeSlider.OnChangeListener { _, value, fromUser ->
                    setOffset(value, !fromUser)
                })
            }

            val offsetInput = binding.offsetInput
            offsetInput.setOnSubmitAction {
                offsetInput.clearFocus()
                // A comma is taken as the decimal point, so "1,5" becomes 1.5; text that does not
                // parse leaves the offset unchanged.
                val offset = offsetInput.text?.toString()?.replace(",", ".")?.toFloatOrNull()
                if (offset !== null) {
                    setOffset(offset)
                }
            }

            binding.zeroLevelLine.setOnClickListener { reset() }

            setTitle(R.string.map_change_offset)
            addContent(binding.root)
            setNeutralButton(R.string.reset) {
                reset()
            }
            setSecondaryButton(R.string.cancel) {
                dismiss()
            }
            setPrimaryButton(R.string.save) {
                // Save depth offset value into the map user data
                if (mapContext !== null) {
                    // The !! throws if the context holds no user data. The stored value is the
                    // rounded offset, written into the same object that is then passed back.
                    val userData: BathymetryMapUserData = mapContext!!.userData.value!!
                    userData.depthOffset = offset
                    mapContext?.setUserData(userData)
                }
                dismiss()
            }

            setOffset(offset)
            // With both cancel routes off, the dialog closes only through its buttons.
            cancelOnBackPress = false
            cancelOnTouchOutside = false
        }
    }

    /**
     * @see setOffset
     */
    private fun reset() {
        setOffset(0f)
    }

    /**
     * Set new offset, round it to required decimal places and then require
     * - "slider" to set it's value to it
     * - "text" to set it's value to it
     */
    private fun setOffset(offset: Float, slider: Boolean = true, text: Boolean = true) {
        // kotlin.math.round rounds halves to even: 1.26 gives 12.6, then 13, then 1.3, while 0.25
        // gives 2.5, then 2, then 0.2.
        this.offset = round(offset.coerceIn(binding.slider.valueFrom, binding.slider.valueTo) * 10) / 10.toFloat()
        if (slider) {
            binding.slider.values = listOf(this.offset)
        }
        if (text) {
            binding.offsetInput.setText("%.1f".format(offset))
        }
    }

    /**
     * No views are touched here, only the offset field.
     */
    fun setMapContext(mapContext: BathymetryMapContext) {
        this.mapContext = mapContext
        val userData = mapContext.userData.value
        this.offset = userData?.depthOffset ?: 0f
    }

    /**
     * The value can be read from outside but is written only inside the dialog, and it reflects
     * edits that have not been saved.
     */
    var offset: Float = 0f
        private set
}
