/*
 * Holds a status constant and a check that a status string reads ok in any letter case, e.g. "OK"
 * passes and null fails.
 */
package pl.nortalor.app.retrofit

import java.util.Locale

object ResponseStatus {
    const val SUCCESS = "1"

    fun isOk(status: String?): Boolean {
        return status?.lowercase(Locale.getDefault()) == "ok"
    }
}
