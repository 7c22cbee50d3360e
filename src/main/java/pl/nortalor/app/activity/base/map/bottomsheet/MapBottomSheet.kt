/*
 * Inflates a shared layout into the sheet itself and exposes its inner container, so subclasses
 * add their views there.
 */
package pl.nortalor.app.activity.base.map.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import pl.nortalor.app.databinding.MapBottomSheetBinding
import pl.nortalor.app.view.controls.BaseBottomSheet

open class MapBottomSheet @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseBottomSheet(context, attributeSet, defStyleAttr) {
    private val baseBinding = MapBottomSheetBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Subclasses inflate their own layouts into this container.
     */
    val content: ConstraintLayout get() = baseBinding.content
}
