/*
 * Maps true to 1 and false to 0, and keeps null as null.
 */
package app.repository

fun Boolean?.toInt(): Int? = this?.let { if (it) 1 else 0 }
