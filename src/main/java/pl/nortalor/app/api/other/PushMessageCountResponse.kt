/*
 * Holds the total and unread push-message counts.
 */
package pl.nortalor.app.api.other

data class PushMessageCountResponse(
        val totalMessages: Int,
        val unreadMessages: Int
)
