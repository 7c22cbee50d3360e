/*
 * Wraps the server's current time as a date-time with no zone.
 */
package pl.nortalor.app.api.other

import org.threeten.bp.LocalDateTime as Timestamp

class ServerTimeResponse(
	val serverTime: Timestamp
)
