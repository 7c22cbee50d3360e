/*
 * Builds the default map center from the latitude and longitude of Const.POLAND_CENTER.
 */
package pl.nortalor.app.utils

import pl.nortalor.app.Const
import pl.nortalor.app.model.Center

object LocationUtil {
    fun getDefaultCenter() = Center(Const.POLAND_CENTER.latitude, Const.POLAND_CENTER.longitude)
}
