/*
 * Composite view that pairs a checkbox with a text label and exposes checked state, error and text
 * as properties forwarding to the inner views. Taps on the wrapper or the label flip the same
 * checked state. XML attributes seed the label, its size and the initial state during
 * construction.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.R
import pl.nortalor.app.databinding.CheckboxBinding
import pl.nortalor.app.utils.ext.view.setTextWithLink

class Checkbox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding = CheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    var error: CharSequence?
        get() = binding.text.error
        set(value) {
            binding.text.error = value
        }

    var isChecked: Boolean
        get() = binding.checkbox.isChecked
        set(value) {
            binding.checkbox.isChecked = value
        }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.checkbox.setOnCheckedChangeListener(listener)
    }

    fun setText(@StringRes resId: Int) {
        binding.text.setText(resId)
    }

    fun setTextWithLink(template: String, linkText: String, onLinkClick: () -> Unit) {
        binding.text.setTextWithLink(template, linkText, onLinkClick)
    }

    fun setText(text: CharSequence?) {
        binding.text.text = text
    }

    init {
        // Both toggles go through the isChecked setter, so a listener set via
        // setOnCheckedChangeListener also fires for taps on the label.
        binding.checkboxWrapper.setOnClickListener { isChecked = !isChecked }
        binding.text.setOnClickListener { isChecked = !isChecked }

        // Indices into R.styleable.Checkbox: 0 = checked state, 1 = text, 2 = text size
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Checkbox, 0, 0)
        binding.text.text = attributes.getString(1) ?: ""
        if (attributes.hasValue(2)) {
            // getDimensionPixelSize already yields pixels, so PX units keep the size from being
            // scaled a second time.
            binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimensionPixelSize(2, 0).toFloat())
        }

        if (attributes.hasValue(0)) {
            binding.checkbox.isChecked = attributes.getBoolean(0, false)
        }

        // The TypedArray must not be read after recycle, so this stays after every read.
        attributes.recycle()
    }
}
