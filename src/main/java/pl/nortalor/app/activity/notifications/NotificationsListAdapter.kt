/*
 * Binds push messages to NotificationItem rows through ListAdapter, so submitList diffs the new
 * list with Diff. Tapping a row marks the message opened in place, rebinds that row and opens the
 * details screen.
 */
package pl.nortalor.app.activity.notifications

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.api.other.PushMessageDto
import org.threeten.bp.LocalDateTime

class NotificationsListAdapter : ListAdapter<PushMessageDto, NotificationsListAdapter.ViewHolder>(Diff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(NotificationItem(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        currentList[position].let { notification ->
            holder.item.setData(notification)
            holder.item.rootView.setOnClickListener {
                // The copy is taken before openedAt is set, so the details screen receives the
                // message as it was before the tap.
                val tmp = notification.copy()
                notification.openedAt = LocalDateTime.now()
                // The position captured at bind time is rebound so the row redraws with its new
                // state.
                notifyItemChanged(position)
                NotificationDetailsActivity.startActivity(it.context, tmp)
            }
        }
    }

    inner class ViewHolder(val item: NotificationItem) : RecyclerView.ViewHolder(item)


}
