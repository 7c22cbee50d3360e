/*
 * loadDetails starts false and changes only through loadOwnerDetails, since its setter is private.
 */
package common.owner

/** Whether the fishery owner details are loaded with the fishery data; set at start. */
object OwnerDetails {
    @JvmStatic
    var loadDetails = false
        private set

    @JvmStatic
    fun loadOwnerDetails(load: Boolean) {
        loadDetails = load
    }
}
