/*
 * Loads push messages from the repository and exposes the latest response as LiveData. The
 * activity observes it and triggers each load.
 */
package pl.nortalor.app.activity.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.other.PushMessageDto
import pl.nortalor.app.repository.PushMessagesRepository

class NotificationsListViewModel(private val pushMessagesRepo: PushMessagesRepository) : BaseViewModel() {

    private val _notifications = MutableLiveData<ApiResponse<ApiResponseBody<List<PushMessageDto>>>>()
    val notifications: MutableLiveData<ApiResponse<ApiResponseBody<List<PushMessageDto>>>> get() = _notifications

    fun loadNotifications() {
        viewModelScope.launch {
            // postValue hands the result to the main thread. If several values are posted before
            // it runs, only the last one is delivered.
            _notifications.postValue(pushMessagesRepo.getPushMessages())
        }
    }
}
