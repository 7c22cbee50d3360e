/*
 * Form-field validators for text inputs and checkboxes. Each one reads the field and runs a check.
 * On success it clears the field's error and returns true; on failure it sets an error message and
 * returns false, so callers can decide from the results whether to submit. Every text-input check
 * funnels into the string-message validate.
 */
package pl.nortalor.app.utils.ext.view

import android.widget.CheckBox
import androidx.annotation.CheckResult
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import pl.nortalor.app.R
import pl.nortalor.app.utils.ext.isEmailValid

fun TextInputEditText.getString(defString: String = ""): String {
    // A null text gives defString, which is empty by default, so checks never see null.
    return text?.toString() ?: defString
}

fun TextInputEditText.requireNotBlank(): Boolean {
    return validate(R.string.this_field_is_required) { !it.isBlank() }
}

fun TextInputEditText.requireValidEmail(): Boolean {
    return validate(R.string.invalid_email_address) { it.isEmailValid() }
}

fun TextInputEditText.requireEqualTo(other: String, errorMessage: String): Boolean {
    return validate(errorMessage) { it == other }
}

fun TextInputEditText.requireExactLength(size: Int, error: String? = null): Boolean {
    return validate(error ?: context.getString(R.string.exact_length_error, size.toString())) { it.length == size }
}

fun TextInputEditText.requireLength(size: Int, errorMessage: String): Boolean {
    // This is a minimum length, not an exact one: with size 8, a 10-character entry passes.
    return validate(errorMessage) { it.length >= size }
}

fun CheckBox.requireChecked(error: String? = null): Boolean {
    if (isChecked) {
        setError(null)
        return true
    }

    val text = error ?: context.getString(R.string.this_field_is_required)
    setError(text)
    return false
}

@CheckResult
fun TextInputEditText.validate(@StringRes error: Int, func: (String) -> Boolean): Boolean {
    val errorMessage = context.getString(error)
    return validate(errorMessage, func)
}

@CheckResult
fun TextInputEditText.validate(errorMessage: String, func: (String) -> Boolean): Boolean {
    // The check sees the whole untrimmed text, including any surrounding spaces.
    return if (func.invoke(getString())) {
        setError(null)
        true
    } else {
        setError(errorMessage)
        false
    }
}
