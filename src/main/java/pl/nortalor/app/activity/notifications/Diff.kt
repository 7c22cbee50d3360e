/*
 * Lets DiffUtil match push messages by campaignId and treat a matched message as changed if its
 * title, body, opened time, created time or opened flag differ.
 */
package pl.nortalor.app.activity.notifications

import androidx.recyclerview.widget.DiffUtil
import pl.nortalor.app.api.other.PushMessageDto

class Diff : DiffUtil.ItemCallback<PushMessageDto>() {
    /**
     * Messages that share a campaignId are treated as the same row.
     */
    override fun areItemsTheSame(oldItem: PushMessageDto, newItem: PushMessageDto) =
        oldItem.campaignId == newItem.campaignId


    override fun areContentsTheSame(oldItem: PushMessageDto, newItem: PushMessageDto) =
        oldItem.title == newItem.title &&
                oldItem.body == newItem.body &&
                oldItem.openedAt == newItem.openedAt &&
                oldItem.createdAt == newItem.createdAt &&
                oldItem.wasOpened == newItem.wasOpened
}
