/*
 * Approximates a circle on the map as 100 points around a centre, given a radius in meters.
 */
package app.geo;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class CirclePointsKt {

    public static final List<Point> createCirclePoints(LatLng $this$createPointsListAround, double radius) {

        double dx, dy, x, y, distance = radius / 1000;
        List<Point> circlePoints = new ArrayList<>();

        // Converts kilometers to degrees, using about 111.32 km per degree of longitude scaled by
        // cos(latitude) and 110.574 km per degree of latitude. For example, 1000 m at latitude 60
        // gives dx ≈ 0.01797 and dy ≈ 0.00904.
        dx = (distance / (111.320 * Math.cos($this$createPointsListAround.getLatitude() * Math.PI / 180)));
        dy = distance / 110.574;

        // i runs from 1 to 100, so the last point, at angle 2π, lands where angle 0 would, and the
        // ring closes without a repeated point.
        for (int i = 1; i < 101; i++) {
            x = dx * Math.cos((float) i / 100 * (2 * Math.PI));
            y = dy * Math.sin((float) i / 100 * (2 * Math.PI));
            Point point = Point.fromLngLat($this$createPointsListAround.getLongitude() + x, $this$createPointsListAround.getLatitude() + y);
            circlePoints.add(point);
        }
        return circlePoints;
    }
}
