package pl.nortalor.app.api.other

import datetime.Timestamp

/**
 * Carries the server clock as a single Timestamp.
 */
class ServerTimeResponse(
	val serverTime: Timestamp
)
