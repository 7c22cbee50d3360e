/*
 * A SwitchCompat that is made clickable and focusable, uses fixed app drawables for its thumb and
 * track, and swaps null labels for empty strings.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import pl.nortalor.app.R

class WhiteSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SwitchCompat(context, attrs, defStyleAttr) {
    init {
        isClickable = true
        isFocusable = true
        // Null texts become empty strings, while values set in XML are kept.
        if (this.text == null) this.text = ""

        if (this.textOn == null) this.textOn = ""

        if (this.textOff == null) this.textOff = ""

        thumbDrawable = context.getDrawable(R.drawable.white_switch_thumb)
        trackDrawable = context.getDrawable(R.drawable.white_switch_track)

    }

}
