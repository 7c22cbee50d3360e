/*
 * Serializable record of a license period's start and end plus status fields.
 */
package pl.nortalor.app.model

import java.io.Serializable

data class LicenseDuration(
    val start: String,
    val end: String,
    val datesOk: Int,
    val cropped: Int,
    val error: String,
) : Serializable
