package app.geo;

import h.a.a.c.u.g_2;

public final class GeoUtilsKt {

    public static final g_2 createBounds(h.a.a.a.a.a $this$createBounds, double distanceKm) {
        // Offsets taken at bearings 0, 180, 90 and 270 give the north, south, east and west edges
        // of the box.
        h.a.a.a.a.a north = $this$createBounds.f(distanceKm, 0.0);
        h.a.a.a.a.a south = $this$createBounds.f(distanceKm, 180.0);
        h.a.a.a.a.a east = $this$createBounds.f(distanceKm, 90.0);
        h.a.a.a.a.a west = $this$createBounds.f(distanceKm, 270.0);
        return h.a.a.c.u.a.d(south.c(), west.d(), north.c(), east.d());
    }

    /**
     * distance is in metres and angle is in degrees. Angle 0 moves along the second coordinate and
     * angle 90 along the first. Kilometres are turned into degrees using 110.574 km per degree on
     * the first axis and 111.320·cos(first) on the second. Example: 1000 m at angle 90 adds about
     * 0.00904.
     */
    public static final h.a.a.a.a.a offsetLocation(h.a.a.a.a.a $this$newLocation, double distance, int angle) {
        h.a.a.a.a.a position;
        double y, x;

        double distanceInKm = distance / 1000;

        x = distanceInKm / (111.320 * Math.cos($this$newLocation.c() * Math.PI / 180));
        x *= Math.cos((float) angle * Math.PI / 180);

        y = distanceInKm / 110.574;
        y *= Math.sin((float) angle * Math.PI / 180);

        position = h.a.a.a.a.a.b($this$newLocation.c() + y, $this$newLocation.d() + x);

        return position;
    }
}
