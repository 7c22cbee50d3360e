/*
 * Puts an empty gap between children by installing an empty drawable of gap by gap pixels as the
 * divider and showing dividers only between children. Orientation is taken from the layout XML,
 * falling back to vertical instead of LinearLayout's horizontal default. The builder-style methods
 * return the layout so calls can be chained.
 */
package pl.nortalor.core.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A LinearLayout (vertical unless android:orientation says otherwise) with an empty gap between
 * its children.
 */
class GapLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // With no attributes, as when built in code, or with no orientation attribute, the layout
        // is vertical.
        orientation = attrs?.getAttributeIntValue(ANDROID_NS, "orientation", VERTICAL) ?: VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    /**
     * The drawable is square, so the same gap works between rows or columns; until this is called
     * there is no gap.
     */
    fun setGap(gap: Int) = apply { dividerDrawable = GradientDrawable().apply { setSize(gap, gap) } }

    fun makeVertical() = apply { orientation = VERTICAL }

    fun addViews(vararg views: View) = apply { views.forEach(::addView) }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
