/*
 * Exposes PermitTypes.permitLabels as resStrings, reading it afresh on each access.
 */
package pl.nortalor.app.utils

import app.analytics.PermitTypes

object TranslateMap {
    val resStrings: Map<String, Int> get() = PermitTypes.permitLabels
}
