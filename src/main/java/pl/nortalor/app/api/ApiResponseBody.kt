package pl.nortalor.app.api

/**
 * Generic envelope pairing the payload data with optional response metadata.
 */
data class ApiResponseBody<out T>(val data: T, val metadata: Metadata?)
