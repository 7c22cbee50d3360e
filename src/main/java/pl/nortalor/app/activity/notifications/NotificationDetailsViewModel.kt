/*
 * Reports to the push message repository that a message was opened, sending the recipient id and
 * hash with the PUSH_OPENED event. The call runs in viewModelScope, so it stops if the view model
 * is cleared, and a failed result is only logged.
 */
package pl.nortalor.app.activity.notifications

import androidx.lifecycle.viewModelScope
import timber.log.Timber as Logger
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.other.PushEvent
import pl.nortalor.app.api.other.PushMessageDto
import pl.nortalor.app.repository.PushMessagesRepository

class NotificationDetailsViewModel(private val pushMessagesRepo: PushMessagesRepository): BaseViewModel() {

    fun markMessageAsOpened(message: PushMessageDto) {
        viewModelScope.launch {
            pushMessagesRepo
                .trackPushMessage(
                    message.recipientId,
                    message.recipientHash,
                    PushEvent.PUSH_OPENED
                )
                .ifError { Logger.e(it) }
        }
    }
}
