/*
 * Holds a message with optional details, as used in license warnings and errors.
 */
package pl.nortalor.app.api.fishery

data class MessageDto(
    val message: String,
    val details: String?
) : java.io.Serializable
