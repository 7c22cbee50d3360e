/*
 * Province id and name, Serializable so it fits Java serialization.
 */
package pl.nortalor.app.api.geo

import java.io.Serializable

data class ProvinceDto(
        val id: Int,
        val name: String) : Serializable
