/*
 * Carries an app rating and an optional comment, which defaults to null.
 */
package pl.nortalor.app.api.other

import java.io.Serializable

data class RateAppRequest(
	val rating: Int,
	val comment: String? = null
) : Serializable
