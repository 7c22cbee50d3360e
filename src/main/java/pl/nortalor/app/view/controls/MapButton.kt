/*
 * Inflates the map button layout into this ConstraintLayout and exposes its inner BaseButton, so
 * callers can configure it directly.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.databinding.ButtonMapBinding

class MapButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val button: BaseButton get() = binding.mapButton

    private val binding: ButtonMapBinding = ButtonMapBinding.inflate(LayoutInflater.from(context), this, true)
}
