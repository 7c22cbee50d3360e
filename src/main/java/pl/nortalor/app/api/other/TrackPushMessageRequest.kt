/*
 * Reports a push event for one recipient, identified by id and hash.
 */
package pl.nortalor.app.api.other

class TrackPushMessageRequest(
	val recipientId: Int,
	val recipientHash: String,
	val event: PushEvent
)
