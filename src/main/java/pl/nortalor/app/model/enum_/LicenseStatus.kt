/*
 * Maps integer license status ids to enum constants, with UNKNOWN as the fallback.
 */
package pl.nortalor.app.model.enum_

enum class LicenseStatus(val id: Int){
    UNPAID(-1),
    UNACTIVE(0),
    ACTIVE(1),
    UNKNOWN(-10100);

    companion object{
        fun valueOf(id: Int): LicenseStatus{
            for (status in values()) {
                if(status.id == id)
                    return status
            }
            // Reached when no constant matches, for example id 5.
            return UNKNOWN
        }
    }
}
