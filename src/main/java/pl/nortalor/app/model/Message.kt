/*
 * Holds one text as three non-null strings named pl, en and uk.
 */
package pl.nortalor.app.model

data class Message (
    val pl:String,
    val en:String,
    val uk:String
)
