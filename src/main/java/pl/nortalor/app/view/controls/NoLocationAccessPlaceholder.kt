/*
 * Bar that inflates the location list title layout and hides itself (GONE) when its close button
 * is tapped. Nothing here shows it again.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import pl.nortalor.app.databinding.LocationListTitleBinding

class NoLocationAccessPlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout (context, attrs, defStyleAttr) {
    private var binding : LocationListTitleBinding= LocationListTitleBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        binding.closeButton.setOnClickListener {
            this.visibility = GONE
        }
    }
}
