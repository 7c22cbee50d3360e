/*
 * Holds a district's id and name together with its province.
 */
package pl.nortalor.app.api.geo

import java.io.Serializable

data class DistrictDto(
        val id: Int,
        val name: String,
        val province: ProvinceDto) : Serializable
