/*
 * Recipient identity from a push payload, with its confirmation delay in milliseconds.
 */
package pl.nortalor.app.service.cloudmessaging.messages

data class RecipientData(
    val id: Int,
    val hash: String,
    val confirmDelayMs: Long
)
