/*
 * Converts a GeoPointDto into a Center, passing latitude first and longitude second.
 */
package pl.nortalor.app.retrofit.dto;

import pl.nortalor.app.model.Center;

public final class GeoPointDtoKt {
    public static final Center toCenter(GeoPointDto toCenter) {
        return new Center(toCenter.getLat(), toCenter.getLon());
    }
}
