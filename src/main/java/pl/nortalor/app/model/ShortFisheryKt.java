/*
 * Adds two helpers for a ShortFishery passed as first argument: distance from a location to its
 * center, and its image address.
 */
package pl.nortalor.app.model;

import android.location.Location;

import com.google.common.hash.Hashing;

import java.nio.charset.Charset;

import modules.app.main.AppConfig;

public final class ShortFisheryKt {

    public static final Float distanceTo(ShortFishery $this$distanceTo, Location location) {
        if (location != null) {
            // Copying the location keeps its other properties; only the coordinates change, and
            // the distance is in meters.
            Location fisheryLocation = new Location(location);
            fisheryLocation.setLatitude($this$distanceTo.getCenter().getLat());
            fisheryLocation.setLongitude($this$distanceTo.getCenter().getLon());
            return Float.valueOf(location.distanceTo(fisheryLocation));
        }

        return null;
    }

    // The image file is named after the hashed fishery id
    public static final String getImageUrl(ShortFishery $this$imageUrl) {
        // Guava's SHA-1 hash prints as lowercase hex; the id is encoded with the platform default
        // charset.
        return AppConfig.baseUrl + "district_img/" + Hashing.sha1()
                .hashString( $this$imageUrl.getId(), Charset.defaultCharset()) + ".png";
    }
}
