/*
 * Carries a cloud message payload of any type plus an integer type code.
 */
package pl.nortalor.app.service.cloudmessaging.message

class FcmMessage(
    val data: Any?,
    val type: Int
)
