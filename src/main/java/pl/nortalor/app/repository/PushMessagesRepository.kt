/*
 * Reads the push-message count and list, and reports events on a push message, passing each call
 * to Api inside ApiResponse.create. The class keeps no state of its own, so its three methods can
 * be called in any order.
 */
package pl.nortalor.app.repository

import okhttp3.ResponseBody
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.other.PushEvent
import pl.nortalor.app.api.other.PushMessageCountResponse
import pl.nortalor.app.api.other.PushMessageDto
import pl.nortalor.app.api.other.TrackPushMessageRequest

class PushMessagesRepository(private val api: Api) {

    suspend fun getPushMessageCount(): ApiResponse<ApiResponseBody<PushMessageCountResponse>> = ApiResponse.create {
        api.getPushMessageCount()
    }

    suspend fun getPushMessages(): ApiResponse<ApiResponseBody<List<PushMessageDto>>> = ApiResponse.create {
        api.getPushMessages()
    }

    /**
     * recipientId, recipientHash and the event are passed unchanged as one
     * TrackPushMessageRequest.
     */
    suspend fun trackPushMessage(recipientId: Int, recipientHash: String, event: PushEvent): ApiResponse<ResponseBody> = ApiResponse.create {
        api.trackPushMessage(
            TrackPushMessageRequest(
                recipientId,
                recipientHash,
                event
            )
        )
    }
}
