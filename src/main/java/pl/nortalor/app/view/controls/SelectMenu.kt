/*
 * Builds a dropdown menu whose content is a vertical GapLayout of rows. Each row has a text, an
 * optional icon, an optional checkbox and a typed data slot. Every addItem overload creates a row,
 * appends it to the container and also to the list behind items, so rows in items keep the order
 * they were added. addView puts any view into the container without recording it in items. A row's
 * click listener returns a Boolean that decides whether the popup closes.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import pl.nortalor.app.databinding.DropdownMenuItemBinding
import pl.nortalor.core.view.GapLayout

open class SelectMenu<T>(
    context: Context,
    gravity: Int = Gravity.TOP or Gravity.START,
    anchorView: View? = null,
    anchorPosX: DropdownMenu.Position = DropdownMenu.Position.END,
    anchorPosY: DropdownMenu.Position = DropdownMenu.Position.END,
) : DropdownMenu(context, gravity, anchorView, anchorPosX, anchorPosY) {

    /**
     * Declared inner so that row clicks can reach the enclosing menu's popupWindow.
     */
    inner class DropdownMenuItem<T> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) :
        LinearLayout(context, attrs, defStyleAttr) {
        val binding = DropdownMenuItemBinding.inflate(LayoutInflater.from(context), this, true)
        /**
         * A caller-chosen payload for the row; it stays null until assigned.
         */
        var data: T? = null
        val isChecked: Boolean
            get() = binding.checkBox.isChecked
        fun setChecked(checked: Boolean) {
            binding.checkBox.isChecked = checked
        }

        /**
         * With a null id the icon is GONE and takes no space. Otherwise the resource id is loaded
         * as a drawable.
         */
        fun setIcon(icon: Int?) {
            if (icon == null) {
                binding.icon.visibility = GONE
            } else {
                binding.icon.visibility = VISIBLE
                binding.icon.setImageDrawable(context.getDrawable(icon))
            }
        }

        fun setIsCheckable(isCheckable: Boolean) {
            // A hidden checkbox is GONE, so it leaves no gap in the row.
            binding.checkBox.visibility = if (isCheckable) VISIBLE else GONE
        }

        /**
         * When the listener returns true the popup is dismissed; false keeps it open. Calling this
         * again replaces the earlier listener.
         */
        fun setOnItemClickListener(listener: (DropdownMenuItem<T>) -> Boolean) {
            setOnClickListener {
                if (listener(this@DropdownMenuItem)) popupWindow.dismiss()
            }
        }

        fun setText(text: Int) {
            binding.text.setText(text)
        }

        fun setText(text: String) {
            binding.text.text = text
        }

    }

    private val menuItemsContainer = GapLayout(context).apply {
        makeVertical()
    }

    /**
     * Because this is a getter over the backing list, it sees later additions, and declaring it
     * before that list does not matter.
     */
    val items: List<DropdownMenuItem<T>>
        get() = mutableItems
    private val mutableItems = ArrayList<DropdownMenuItem<T>>()

    init {
        // Makes the row container the menu's content at construction.
        setView(menuItemsContainer)
    }

    fun addItem(text: Int): DropdownMenuItem<T> {
        val item = DropdownMenuItem<T>(context).apply { setText(text) }
        menuItemsContainer.addView(item)
        this.mutableItems.add(item)
        return item
    }

    fun addItem(text: Int, icon: Int): DropdownMenuItem<T> {
        val item = DropdownMenuItem<T>(context).apply { setText(text);setIcon(icon) }
        menuItemsContainer.addView(item)
        this.mutableItems.add(item)
        return item
    }

    fun addItem(text: String, icon: Int? = null): DropdownMenuItem<T> {
        val item = DropdownMenuItem<T>(context).apply { setText(text);setIcon(icon) }
        menuItemsContainer.addView(item)
        this.mutableItems.add(item)
        return item
    }

    /**
     * Views added here are not listed in items.
     */
    fun addView(view: View) {
        menuItemsContainer.addView(view)
    }
}
