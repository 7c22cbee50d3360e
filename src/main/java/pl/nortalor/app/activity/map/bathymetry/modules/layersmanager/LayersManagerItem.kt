package pl.nortalor.app.activity.map.bathymetry.modules.layersmanager

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import pl.nortalor.app.utils.Dimens as DisplayUtils
import pl.nortalor.app.R
import pl.nortalor.app.databinding.ItemLayersManagerBinding

/**
 * Draws one layer row: a header with a checkbox, name and chevron, and a content area that expands
 * and holds extra controls added by bind listeners. Tapping the header toggles the expanded state,
 * but only when the row is expandable, and expanding also rotates the chevron and bolds the name.
 * While highlighted during a drag, the header cannot be clicked and the card gets a thicker accent
 * stroke. The default stroke is read from the inflated layout, so it can be restored afterwards.
 */
class LayersManagerItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * INVISIBLE rather than GONE keeps the chevron's space, so the header layout stays the same
     * whether or not the row can expand.
     */
    var isExpandable = false
        set(value) {
            field = value
            binding.chevron.visibility = if (field) View.VISIBLE else View.INVISIBLE
        }

    private var isExpanded: Boolean = false
        set(value) {
            // Assignments are ignored until isExpandable is true, so a row that cannot expand
            // stays collapsed.
            if (!isExpandable) return
            field = value
            binding.apply {
                headerSeparator.visibility = if (field) View.VISIBLE else View.GONE
                content.visibility = if (field) View.VISIBLE else View.GONE

                if (field) {
                    chevron.rotation = 180f
                    name.typeface = Typeface.DEFAULT_BOLD
                } else {
                    chevron.rotation = 0f
                    name.typeface = Typeface.DEFAULT
                }
            }
        }

    var isHighlighted: Boolean = false
        set(value) {
            field = value
            // Disabling header clicks during a drag stops the drag gesture from also toggling
            // expansion.
            binding.header.isClickable = !field
            if (field) {
                binding.root.apply {
                    strokeColor = activeStrokeColor
                    strokeWidth = activeStrokeWidth
                }
            } else {
                // Ending a highlight resets the name to normal weight even if the row is still
                // expanded.
                binding.name.typeface = Typeface.DEFAULT
                binding.root.apply {
                    strokeColor = defaultStrokeColor
                    strokeWidth = defaultStrokeWidth
                }
            }
        }

    private val binding = ItemLayersManagerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Read once from the inflated card before any highlight, so clearing a highlight restores the
     * layout's own stroke.
     */
    private val defaultStrokeColor = binding.root.strokeColor

    private val defaultStrokeWidth = binding.root.strokeWidth

    private val activeStrokeColor = context.getColor(R.color.logo_light_blue)
    private val activeStrokeWidth = DisplayUtils.dp(2f)

    /**
     * The header is the handle the adapter attaches its long-press drag start to.
     */
    val draggableView: LinearLayout = binding.header

    init {
        layoutParams = android.widget.RelativeLayout.LayoutParams(
            android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
            android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        binding.apply {
            header.setOnClickListener {
                if (isExpandable) {
                    isExpanded = !isExpanded
                }
            }
        }
    }

    /**
     * The title has width 0 and weight 1, so it takes all the space the control leaves, which
     * pushes the control to the right edge.
     */
    private fun addControl(title: String, view: View) {
        val layout = LinearLayout(context).apply {
            val title = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
                text = title
                textSize = 16f
            }

            addView(title)
            addView(view)
            gravity = Gravity.CENTER_VERTICAL
        }

        binding.content.addView(layout)
    }

    private fun setName(name: String) {
        binding.name.text = name
    }

    fun addControl(@StringRes title: Int, control: View) = addControl(context.getString(title), control)

    /**
     * The name is set before the listener runs, so the listener can add controls or change state
     * on a row that already shows its label.
     */
    fun onBind(config: ItemData) {
        setName(config.name)
        config.onBindListener?.invoke(this)
    }

    fun setIsActive(isActive: Boolean) {
        binding.checkbox.isChecked = isActive
    }

    /**
     * The listener also receives changes made by setIsActive, since both go through the checkbox's
     * checked state.
     */
    fun setOnActivityChangeListener(listener: (Boolean) -> Unit) {
        binding.checkbox.setOnCheckedChangeListener { _, checked ->
            listener(checked)
        }
    }

    /**
     * Holds one layer's name and callbacks; the adapter calls onPositionChangeListener with the
     * bottom-based position after a drag ends.
     */
    class ItemData(
        val name: String,
        val onBindListener: ((LayersManagerItem) -> Unit)?,
        val onPositionChangeListener: ((Int) -> Unit)?,
    )
}
