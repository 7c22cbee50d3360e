/*
 * A Location copy with one extra flag, set at construction and never changed afterwards.
 */
package pl.nortalor.app.activity.base;

import android.location.Location;

/**
 * A position of {@link DeviceLocation}; reliable is true for one set by the app (fallback or fixed),
 * false for one measured by the device.
 */
public class LocationFix extends Location {
    private final boolean reliable;

    public LocationFix(Location location, boolean reliable) {
        // Copies every field of the given location, so later changes to that object do not reach
        // this fix.
        super(location);
        this.reliable = reliable;
    }

    public boolean isReliable() {
        return reliable;
    }
}
