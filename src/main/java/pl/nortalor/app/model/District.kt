/*
 * District identified by an Int id and a name.
 */
package pl.nortalor.app.model

data class District(val id: Int, val name: String)
