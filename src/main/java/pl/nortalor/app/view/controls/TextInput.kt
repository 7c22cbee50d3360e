/*
 * Assembles a labelled text field from an inflated layout. Init reads the styled attributes for
 * input type, initial text, hint, text size, label, error and optional left and right icons, then
 * recycles them. Label and error rows are hidden when their text is null or blank. getValue and
 * setValue read and write the inner field's text as a String.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.R
import pl.nortalor.app.databinding.InputTextBinding

open class TextInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = InputTextBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setError(value: String?) {
        // For null or blank text the row is GONE and takes no space; the text is still assigned.
        binding.error.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
        binding.error.text = value
    }

    private fun setLabel(label: String?) {
        binding.label.visibility = if (label.isNullOrBlank()) GONE else VISIBLE
        binding.label.text = label
    }

    fun getValue(): String {
        return binding.input.text.toString()
    }

    fun setValue(value: String) {
        binding.input.setText(value)
    }

    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.TextInput, 0, 0
        )

        // Plain text input is used when the attribute is missing.
        binding.input.setInputType(
            styledAttributes.getInt(1, InputType.TYPE_CLASS_TEXT)
        )
        // A missing attribute gives null, which leaves the field empty.
        binding.input.setText(styledAttributes.getText(9))
        binding.input.hint = styledAttributes.getText(0)
        // The default 14 is used as sp by the textSize setter, while a set attribute arrives in
        // pixels and is applied as pixels.
        if (styledAttributes.hasValue(10)) {
            binding.input.setTextSize(TypedValue.COMPLEX_UNIT_PX, styledAttributes.getDimension(10, 0f))
        } else {
            binding.input.textSize = 14f
        }
        this.setLabel(styledAttributes.getString(8))
        this.setError(styledAttributes.getString(6))
        // An icon is made visible only when its drawable is given; otherwise the layout's
        // visibility stays.
        styledAttributes.getDrawable(2)?.let {
            binding.leftIcon.visibility = VISIBLE
            binding.leftIcon.setImageDrawable(it)
        }
        styledAttributes.getDrawable(4)?.let {
            binding.rightIcon.visibility = VISIBLE
            binding.rightIcon.setImageDrawable(it)
        }
        // Comes after the last attribute read, since the array cannot be used afterwards.
        styledAttributes.recycle()
    }

}
