/*
 * Id and name pair for one fishery covered by a licence.
 */
package pl.nortalor.app.database.fishinglicense

import java.io.Serializable

data class LicenceFishery(
    val id: Int,
    val name: String
) : Serializable
