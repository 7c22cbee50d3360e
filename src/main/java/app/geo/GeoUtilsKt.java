/*
 * Two helpers around a Position. createBounds builds an R-tree Rectangle from the points a given
 * distance away due north, south, east and west. offsetLocation shifts a position by meters along
 * an angle, using flat per-degree approximations.
 */
package app.geo;

import com.github.davidmoten.grumpy.core.Position;
import com.github.davidmoten.rtree.geometry.Geometries;
import com.github.davidmoten.rtree.geometry.Rectangle;

public final class GeoUtilsKt {

    public static final Rectangle createBounds(Position $this$createBounds, double distanceKm) {
        Position north = $this$createBounds.predict(distanceKm, 0.0);
        Position south = $this$createBounds.predict(distanceKm, 180.0);
        Position east = $this$createBounds.predict(distanceKm, 90.0);
        Position west = $this$createBounds.predict(distanceKm, 270.0);
        // Rectangle takes (x1, y1, x2, y2), and here x is latitude and y is longitude, so searches
        // against these bounds must use the same latitude-first order.
        return Geometries.rectangle(south.getLat(), west.getLon(), north.getLat(), east.getLon());
    }

    public static final Position offsetLocation(Position $this$newLocation, double distance, int angle) {
        Position position;
        double y, x;

        double distanceInKm = distance / 1000;

        // Uses the same per-degree constants as the circle helper. The angle is in degrees from
        // east toward north, so 1000 m at angle 90 raises latitude by about 0.00904 and barely
        // changes longitude.
        x = distanceInKm / (111.320 * Math.cos($this$newLocation.getLat() * Math.PI / 180));
        x *= Math.cos((float) angle * Math.PI / 180);

        y = distanceInKm / 110.574;
        y *= Math.sin((float) angle * Math.PI / 180);

        position = Position.create($this$newLocation.getLat() + y, $this$newLocation.getLon() + x);

        return position;
    }
}
