/*
 * Request whose Mode picks between creating and getting a share; code and waypointIds are both
 * optional.
 */
package pl.nortalor.app.api.waypoint

import com.google.gson.annotations.SerializedName

data class ShareWaypointsRequest(
    val mode: Mode,
    val code: Int? = null,
    val waypointIds: List<Int>? = null,
) {
    enum class Mode {
        /**
         * SerializedName makes Gson read and write these lowercase strings instead of the enum
         * constant names.
         */
        @SerializedName("create")
        CREATE,

        @SerializedName("get")
        GET,
    }
}
