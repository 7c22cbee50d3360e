/*
 * Immutable longitude and latitude pair with value-based equals, a matching hashCode and a
 * readable toString.
 */
package app.geo;

public final class Coordinate {

    public final double longitude;
    public final double latitude;

    public Coordinate(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final double getLatitude() {
        return latitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Coordinate)) return false;
        Coordinate that = (Coordinate) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        return Double.compare(this.longitude, that.longitude) == 0 &&
                Double.compare(this.latitude, that.latitude) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31·h(lon) + h(lat), so swapped coordinates usually hash
        // differently.
        return Double.hashCode(longitude) * 31 + Double.hashCode(latitude);
    }

    @Override
    public String toString() {
        return "Coordinate(" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ')';
    }
}
