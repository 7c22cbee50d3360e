/*
 * Holds sunrise and sunset times for one location.
 */
package pl.nortalor.app.api.geo

import org.threeten.bp.LocalTime
import java.io.Serializable

data class SunInfoDto(
        val location: PointDto,
        val sunrise: LocalTime,
        val sunset: LocalTime) : Serializable
