package pl.nortalor.app.model

import java.io.Serializable

/** [type] is a [DurationDateType] id. */
data class DurationDate(val type: Int) : Serializable
