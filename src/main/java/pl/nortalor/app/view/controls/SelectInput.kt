/*
 * Shows, in a read-only field, a text summary of what is picked in a SelectDialog, and opens that
 * dialog when tapped. Setup inflates the layout, stops the inner field from taking focus, sends
 * its taps to this view's own click, and applies hint, error and text size from the styled
 * attributes. attachDialog creates a Mediator. The Mediator's init connects the dialog's close and
 * item-change events to setValue and makes a click open the dialog, so taps do nothing until
 * attachDialog has run.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.R
import pl.nortalor.app.databinding.InputSelectBinding
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog

open class SelectInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = InputSelectBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Without focus the field cannot be typed into, so a tap only counts as a click.
        binding.input.isFocusable = false
        // Clicks on the inner field are forwarded to this view's own listener
        binding.input.setOnClickListener {
            performClick()
        }
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.SelectInput, 0, 0
        )
        binding.inputLayout.hint = attributes.getText(0)
        setError(attributes.getString(1))
        // The size is overridden only when the attribute is set; otherwise the layout's size
        // stays. It is read and applied in pixels.
        if (attributes.hasValue(2)) {
            binding.input.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                attributes.getDimensionPixelSize(2, 0).toFloat()
            )
        }
        // This must come after the last attribute read, because the array cannot be used once
        // recycled.
        attributes.recycle()
    }

    /**
     * Set by attachDialog; a later call replaces it.
     */
    private var mediator: Mediator<*>? = null

    private fun setError(value: String?) {
        binding.input.error = value
    }

    private fun setValues(values: List<String>) {
        // For ["A", "B", "C"] this shows "A, +2"; a single value is shown as is. The list must
        // hold at least one value.
        binding.input.setText(if (values.size == 1) values[0] else "${values[0]}, +${values.size - 1}")
    }

    fun <T> attachDialog(dialog: SelectDialog<T>, barText: ((List<SelectDialog.Item<T>>) -> String)? = null) {
        this.mediator = object : Mediator<T>(this, dialog) {
            override fun getBarText(selection: List<SelectDialog.Item<T>>): String {
                // A null barText falls back to the comma-joined default.
                return barText?.invoke(selection) ?: super.getBarText(selection)
            }
        }
    }

    fun setValue(value: String) {
        setValues(listOf(value))
    }

    open class Mediator<T>(
        val input: SelectInput,
        val dialog: SelectDialog<T>,
    ) {
        open fun getBarText(selection: List<SelectDialog.Item<T>>): String {
            // Items "A" and "B" give "A, B".
            return selection.joinToString(", ") { it.text }
        }

        init {
            // The close event passes the selection in, while the item-change listener below reads
            // it back from the dialog.
            dialog.addOnCloseListener { selection ->
                input.setValue(getBarText(selection))
            }
            dialog.addOnItemsChangeListener {
                input.setValue(getBarText(dialog.getSelectedItems()))
            }
            // This replaces any click listener on the input, so it also catches clicks forwarded
            // from the inner field.
            input.setOnClickListener { dialog.show(input.context) }
        }
    }
}
