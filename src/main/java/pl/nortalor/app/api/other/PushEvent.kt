/*
 * The two push message events: received and opened.
 */
package pl.nortalor.app.api.other

enum class PushEvent {
    PUSH_RECEIVED,
    PUSH_OPENED,
}
