package pl.nortalor.app.model.bathymetry.mapfile

/**
 * File version model.
 */
class FileVersion(versionString: String) : Comparable<FileVersion> {

    // Version numbers
    private val major: Int
    private val minor: Int

    init {
        // Check string validity
        val versionNumbers = versionString.split(".")
        // Only the form "major.minor" is accepted; "1" or "1.0.2" throws, and a non-numeric part
        // makes toInt throw NumberFormatException.
        if (versionNumbers.size != 2) {
            throw IllegalArgumentException("Invalid version string.")
        }
        // Save version numbers
        major = versionNumbers[0].toInt()
        // Negative numbers such as "1.-2" still parse, since toInt accepts a sign.
        minor = versionNumbers[1].toInt()
    }

    /**
     * Get version number/
     * @return Version number
     */
    private fun asNumber() =
        major * 100 + minor * 10

    /**
     * Compare object with another of same type
     * @param other The other object to compare with
     * @return The result of comparison
     */
    override fun compareTo(other: FileVersion) =
        asNumber().compareTo(other.asNumber())
}
