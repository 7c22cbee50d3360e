/*
 * Placeholder that inflates the offline layout and forwards taps on its refresh button to a
 * listener, passing this placeholder.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.databinding.PlaceholderOfflineBinding

class OfflinePlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding : PlaceholderOfflineBinding= PlaceholderOfflineBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call replaces the previous click listener on the refresh button.
     */
    fun setOnRefreshButtonClickListener(listener: OnRefreshButtonClickListener) {
        binding.refreshButton.setOnClickListener {
            listener.onClick(this)
        }
    }

    fun interface OnRefreshButtonClickListener {
        fun onClick(view: OfflinePlaceholder)
    }
}
