/*
 * An exception type with no message, cause or data of its own.
 */
package pl.nortalor.app.activity.fishinglicense.purchase

class InvalidTokenException : Exception()
