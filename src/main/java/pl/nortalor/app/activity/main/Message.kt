/*
 * Holds one message as three strings, kept in the fields pl, en and uk.
 */
package pl.nortalor.app.activity.main

data class Message(val pl: String, val en: String, val uk: String)
