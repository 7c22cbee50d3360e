/*
 * Renders one push message as a list row, filling its inflated layout's title, body, date and time
 * fields from a PushMessageDto. setData is called once per bind, and its style depends on
 * wasOpened: opened messages get normal weight and the lighter gray #5D5D5D, unopened ones bold
 * and the darker #333333.
 */
package pl.nortalor.app.activity.notifications

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import pl.nortalor.app.api.other.PushMessageDto
import pl.nortalor.app.databinding.ItemNotificationBinding
import pl.nortalor.app.utils.ext.format

class NotificationItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true makes the layout's views children of this RelativeLayout,
     * so the item can be handed to the ViewHolder directly.
     */
    private val binding = ItemNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun setData(notification: PushMessageDto) {
        // A null title or body leaves that field's current text as it is.
        notification.title?.let {
            binding.title.text = it
        }
        notification.body?.let {
            binding.body.text = it
        }

        notification.createdAt.apply {
            binding.date.text = format("dd.MM.yyyy")
            // The hour is not padded and the minute is padded to two digits, so 9 and 5 give
            // "9:05".
            binding.time.text = "${hour}:${minute.toString().padStart(2, '0')}"
        }

        binding.title.setTypeface(null, if (notification.wasOpened) Typeface.NORMAL else Typeface.BOLD)

        val gray5D5D5D = Color.parseColor("#5D5D5D")
        val gray333333 = Color.parseColor("#333333")

        if (notification.wasOpened) {
            binding.title.setTextColor(gray5D5D5D)
            binding.body.setTextColor(gray5D5D5D)
        } else {
            binding.title.setTextColor(gray333333)
            binding.body.setTextColor(gray333333)
        }

    }
}
